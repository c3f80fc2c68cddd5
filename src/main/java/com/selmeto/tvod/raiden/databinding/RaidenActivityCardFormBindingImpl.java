/*
 * Builds the card form binding by walking the inflated tree once, placing each identified view
 * into an array slot, and handing those slots to the parent constructor in field order. The layout
 * binds no variables or expressions, so its only state is a dirty flag. The constructor's call to
 * invalidateAll sets that flag and schedules a pass, and executeBindings just clears it.
 * hasPendingBindings reports whether that flag is still set, and both setVariable and
 * onFieldChange leave the binding unchanged.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmeto.tvod.raiden.R;

public class RaidenActivityCardFormBindingImpl extends RaidenActivityCardFormBinding  {

    /**
     * With no included layouts, mapBindings receives null and treats every view as belonging to
     * this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so ids
     * use 1 through 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_bar, 1);
        sViewsWithIds.put(R.id.linear_view_group, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.title_sub_heading, 4);
        sViewsWithIds.put(R.id.edit_linear_one, 5);
        sViewsWithIds.put(R.id.card_name, 6);
        sViewsWithIds.put(R.id.card_name_validation, 7);
        sViewsWithIds.put(R.id.card_number, 8);
        sViewsWithIds.put(R.id.card_number_validation, 9);
        sViewsWithIds.put(R.id.edit_linear_two, 10);
        sViewsWithIds.put(R.id.exp_date, 11);
        sViewsWithIds.put(R.id.exp_date_validation, 12);
        sViewsWithIds.put(R.id.cvv, 13);
        sViewsWithIds.put(R.id.cvv_validation, 14);
        sViewsWithIds.put(R.id.add_details_title, 15);
        sViewsWithIds.put(R.id.add_title_sub_heading, 16);
        sViewsWithIds.put(R.id.add_details_linear, 17);
        sViewsWithIds.put(R.id.cta_btn_view_group, 18);
        sViewsWithIds.put(R.id.dismiss_btn, 19);
        sViewsWithIds.put(R.id.add_card_btn, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RaidenActivityCardFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 slots are the root plus the 20 ids above; a view whose id is missing from the
        // tree leaves its slot null, which the casts below pass on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RaidenActivityCardFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parameter type it fills, e.g. slot 20 (add_card_btn) becomes
        // addCardBtn and slot 1 (scroll_bar) becomes scrollBar.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[19]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag this binding uses,
                // rather than merging into it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings returns true.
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
        // No variables exist for this layout, so the id and value are ignored and true is returned
        // for every call.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
