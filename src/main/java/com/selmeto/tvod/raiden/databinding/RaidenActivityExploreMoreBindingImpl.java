/*
 * Implements the explore-more binding with no bound variables. The static table maps seven view
 * IDs to slots 1 to 7. mapBindings fills an eight-slot array from the view tree, with slot 0 as
 * the root RelativeLayout, and the constructor hands the slots to the parent fields. mDirtyFlags,
 * guarded by synchronizing on this, records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import com.selmeto.tvod.raiden.R;

public class RaidenActivityExploreMoreBindingImpl extends RaidenActivityExploreMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are indices into the array from mapBindings; they must match the bindings[]
        // indices read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noContentFrame, 1);
        sViewsWithIds.put(R.id.castLinear, 2);
        sViewsWithIds.put(R.id.tvCastHeading, 3);
        sViewsWithIds.put(R.id.castGridView, 4);
        sViewsWithIds.put(R.id.relatedLinear, 5);
        sViewsWithIds.put(R.id.tvRelatedHeading, 6);
        sViewsWithIds.put(R.id.relatedGridview, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RaidenActivityExploreMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slot 0 for the root and slots 1 to 7 for the IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RaidenActivityExploreMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. Slot 1 holds an included layout, so it is wrapped with
        // RaidenNoContentLayoutBinding.bind instead of being cast.
        super(bindingComponent, root, 0
            , (HorizontalGridView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (bindings[1] != null) ? com.selmeto.tvod.raiden.databinding.RaidenNoContentLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (HorizontalGridView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 1 marks that one rebind is pending; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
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
        // The flags are read and cleared under the lock; with no variables declared, nothing else
        // needs updating.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
