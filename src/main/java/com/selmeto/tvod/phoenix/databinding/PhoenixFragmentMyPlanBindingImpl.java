/*
 * Binds a layout whose root LinearLayout holds two LinearLayouts, three TextViews, a leanback
 * VerticalGridView and a FrameLayout, found by id. The constructor maps the views, hands them to
 * the base class, and calls invalidateAll. With no variables or observed fields, executeBindings
 * only resets mDirtyFlags, which is read and written under the instance lock.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public class PhoenixFragmentMyPlanBindingImpl extends PhoenixFragmentMyPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets slots 1 to 7 in this order. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLinear, 1);
        sViewsWithIds.put(R.id.planTitle, 2);
        sViewsWithIds.put(R.id.planTypeLinear, 3);
        sViewsWithIds.put(R.id.subscriptionTextView, 4);
        sViewsWithIds.put(R.id.noPlanAvail, 5);
        sViewsWithIds.put(R.id.ppvListGrid, 6);
        sViewsWithIds.put(R.id.subscription_frame, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PhoenixFragmentMyPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is one root slot and seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PhoenixFragmentMyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (R.id.ppvListGrid) is cast to the leanback VerticalGridView, so the layout must
        // use that class or a subclass there. Slot 5 comes second because the arguments follow the
        // base constructor, not the numbering.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.leanback.widget.VerticalGridView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be retrieved later from its root view.
        setRootTag(root);
        // Dirties the binding with flag 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules the pass that runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, such as 0x1 after invalidateAll or all ones before it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns true and keeps nothing, since there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this reset, no rebind is pending until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
