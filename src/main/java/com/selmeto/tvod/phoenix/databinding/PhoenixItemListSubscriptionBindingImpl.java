/*
 * Fills in the subscription row binding. It finds each child view by resource id, places it in a
 * fixed slot, and passes the slots in the order the base constructor expects. No variables or
 * observables are declared, so the dirty-flag word has only the invalidate-all bit. setVariable
 * and executeBindings do no view work, and a binding pass only clears the flags. The static id
 * table is built once per class and shared by every instance.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public class PhoenixItemListSubscriptionBindingImpl extends PhoenixItemListSubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child's resource id to its slot in the bindings array. Slot 0 is left for the
        // root, which is found without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_relative, 1);
        sViewsWithIds.put(R.id.view_group_one, 2);
        sViewsWithIds.put(R.id.plan_name, 3);
        sViewsWithIds.put(R.id.price_text_view, 4);
        sViewsWithIds.put(R.id.duration, 5);
        sViewsWithIds.put(R.id.free_trial_text_view, 6);
        sViewsWithIds.put(R.id.description_text_view, 7);
        sViewsWithIds.put(R.id.active, 8);
        sViewsWithIds.put(R.id.plan_status_text_view, 9);
        sViewsWithIds.put(R.id.view_group_two, 10);
        sViewsWithIds.put(R.id.linear_view_group, 11);
        sViewsWithIds.put(R.id.subs_img_view, 12);
        sViewsWithIds.put(R.id.movies_img_view, 13);
        sViewsWithIds.put(R.id.live_tv_img_view, 14);
        sViewsWithIds.put(R.id.cancel_plan, 15);
        sViewsWithIds.put(R.id.upgrade_plan, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PhoenixItemListSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots hold the root at index 0 plus the sixteen ids from sViewsWithIds at indexes 1
        // through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PhoenixItemListSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave that id. For example, R.id.active maps
        // to 8, so bindings[8] becomes the active parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // The root is a FrameLayout held only by this class; the base class does not expose it as
        // a field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag on the root. The children were located by id and need no tag
        // cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so this is the whole dirty state.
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

    /**
     * Returns true for any id without storing anything, since this layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only takes and clears the flags; no view is written during a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
