/*
 * Concrete binding for the card-list layout, which has no bound variables. The constructor
 * resolves every view in one pass through mapBindings, then tags the root and calls invalidateAll,
 * which marks the binding dirty and requests a rebind. executeBindings later clears the dirty
 * flags, and hasPendingBindings reports whether that has happened yet. mDirtyFlags is read and
 * written only inside blocks synchronized on the instance.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.R;

public class RaidenFragmentCardBindingImpl extends RaidenFragmentCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, which
        // is why the array has 8 slots for 7 IDs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_list_grid, 1);
        sViewsWithIds.put(R.id.btn_linear, 2);
        sViewsWithIds.put(R.id.primary_btn, 3);
        sViewsWithIds.put(R.id.delete_card_btn, 4);
        sViewsWithIds.put(R.id.pay_now_btn, 5);
        sViewsWithIds.put(R.id.no_card_found, 6);
        sViewsWithIds.put(R.id.add_card, 7);
    }

    public RaidenFragmentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RaidenFragmentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.leanback.widget.HorizontalGridView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the layout tag on the root now that the views are mapped; setRootTag then ties
        // the root view to this binding.
        this.rootViewGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reading and zeroing under the same lock keeps an invalidateAll running at the same time
        // from being lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but invalidateAll in the constructor sets it to 0x1 straight
     * away.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
