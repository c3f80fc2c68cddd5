/*
 * Concrete data binding for the delete-profile dialog. It collects the layout's views into an
 * eleven-slot array and hands nine of them to the parent type's fields. It keeps the root
 * RelativeLayout and an optional bound background for itself. mDirtyFlags tracks pending work:
 * construction marks it dirty and requests a rebind, and executeBindings clears it. No variables
 * or observed fields feed into it.
 */
package com.selmeto.tvod.raiden.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvod.raiden.R;

public class RaidenDeleteProfileDialogBindingImpl extends RaidenDeleteProfileDialogBinding {

  /**
   * Null because the dialog binding passes no included-layout table to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 are not
    // filled through this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parent_frame, 2);
    sViewsWithIds.put(R.id.profile_view_group, 3);
    sViewsWithIds.put(R.id.text_view_title, 4);
    sViewsWithIds.put(R.id.imgView, 5);
    sViewsWithIds.put(R.id.user_name, 6);
    sViewsWithIds.put(R.id.cta_view_group, 7);
    sViewsWithIds.put(R.id.textView_desc, 8);
    sViewsWithIds.put(R.id.btnKeepProfile, 9);
    sViewsWithIds.put(R.id.btnDeleteProfile, 10);
  }
  /**
   * Starts at -1 with every bit set. The constructor narrows it to 0x1 through invalidateAll, and
   * 0 means nothing is pending.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  @Nullable
  private final RaidenBackgroundBinding boundBackground;

  public RaidenDeleteProfileDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the slot count: the root at 0, the background view at 1, and the nine id-mapped views
    // at 2 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private RaidenDeleteProfileDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed. Arguments are picked by index: for
    // example, btnDeleteProfile takes bindings[10] because sViewsWithIds maps
    // R.id.btnDeleteProfile to 10.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[10]
      , (android.widget.Button) bindings[9]
      , (android.widget.LinearLayout) bindings[7]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6]
      );
    // Slot 1 is bound through RaidenBackgroundBinding only when mapBindings found a view for it.
    // Otherwise the field stays null.
    this.boundBackground = bindings[1] != null ? RaidenBackgroundBinding.bind((android.view.View) bindings[1]) : null;
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag on the root view. setRootTag then stores this binding on root, so
    // DataBindingUtil.getBinding can find it later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules executeBindings, so hasPendingBindings reports true
    // until that runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from invalidateAll until the next executeBindings resets the flags to 0.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports every variable id as accepted.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the same lock invalidateAll uses, so an invalidation made
      // in between is not lost. No view is updated from them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
