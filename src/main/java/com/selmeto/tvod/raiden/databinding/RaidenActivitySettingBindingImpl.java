/*
 * Concrete settings binding. At construction, mapBindings walks the inflated tree once and
 * collects the views into an array indexed by the slots in sViewsWithIds. The constructor passes
 * those entries to the superclass as the typed fields. The layout declares no variables or
 * expressions, so the dirty flag is the only state: invalidateAll sets it and requests a rebind,
 * executeBindings just clears it, and setVariable and onFieldChange change nothing.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmeto.tvod.raiden.R;

public class RaidenActivitySettingBindingImpl extends RaidenActivitySettingBinding  {

    /**
     * Null because this layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to a slot in the bindings array. Slot 0 is reserved for the root,
        // so the 13 ids fill slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_view_frame, 1);
        sViewsWithIds.put(R.id.setting_list_view, 2);
        sViewsWithIds.put(R.id.setting_frame, 3);
        sViewsWithIds.put(R.id.menuContainer, 4);
        sViewsWithIds.put(R.id.top_menu_linear, 5);
        sViewsWithIds.put(R.id.menuSearch, 6);
        sViewsWithIds.put(R.id.menuHome, 7);
        sViewsWithIds.put(R.id.menuLiveTv, 8);
        sViewsWithIds.put(R.id.menuCategory, 9);
        sViewsWithIds.put(R.id.menuLibrary, 10);
        sViewsWithIds.put(R.id.bottom_menu_linear, 11);
        sViewsWithIds.put(R.id.menuSettings, 12);
        sViewsWithIds.put(R.id.imageViewProfile, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RaidenActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root in slot 0 plus the 13 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RaidenActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 is the local field count, meaning there are no observable fields.
        // Each index must match sViewsWithIds; for example, slot 11 holds bottom_menu_linear and
        // becomes bottomMenuLinear, and slot 13 becomes imageViewProfile.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (com.selmeto.tvod.raiden.util.RaidenMenuItem) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.selmeto.tvod.raiden.util.RaidenMenuItem) bindings[7]
            , (com.selmeto.tvod.raiden.util.RaidenMenuItem) bindings[10]
            , (com.selmeto.tvod.raiden.util.RaidenMenuItem) bindings[8]
            , (com.selmeto.tvod.raiden.util.RaidenMenuItem) bindings[6]
            , (com.selmeto.tvod.raiden.util.RaidenMenuItem) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ListView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view so the
        // library can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there are no variables whose changes need separate
                // flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock invalidateAll uses, so a concurrent
        // invalidation is not lost; with no expressions, nothing is applied afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
