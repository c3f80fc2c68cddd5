/*
 * Concrete binding for the card list screen. The constructor maps the layout's views into numbered
 * slots, casts each slot to the parent's field type, and then starts the data-binding base class's
 * dirty-flag cycle. The layout binds no variables and observes no fields, so setVariable,
 * onFieldChange and executeBindings have nothing to apply; only the flag state changes.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public class PhoenixFragmentCardBindingImpl extends PhoenixFragmentCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slot indexes into the array that mapBindings fills. Slot 0 is the root, so
        // seven ids need eight slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_list_grid, 1);
        sViewsWithIds.put(R.id.btn_linear, 2);
        sViewsWithIds.put(R.id.primary_btn, 3);
        sViewsWithIds.put(R.id.delete_card_btn, 4);
        sViewsWithIds.put(R.id.pay_now_btn, 5);
        sViewsWithIds.put(R.id.no_card_found, 6);
        sViewsWithIds.put(R.id.add_card, 7);
    }

    public PhoenixFragmentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and stores each view that has a listed id in its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PhoenixFragmentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parent constructor's parameter order; for example,
        // slot 7 (add_card) becomes addCard and slot 0 becomes rootViewGroup.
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
        // Clears the layout tag that was on the root, then records this binding on the root so
        // lookups from that view return this object.
        this.rootViewGroup.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0 and asks for a rebind, so the first frame runs executeBindings once.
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
            // A nonzero value means a rebind was requested but executeBindings has not yet cleared
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set, but stores nothing.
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
        // Reads and clears the flags under the same lock that invalidateAll uses. An invalidate
        // that races this call is either seen here or left set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
