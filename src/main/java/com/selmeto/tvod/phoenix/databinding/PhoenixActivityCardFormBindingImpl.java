/*
 * Builds the card-form binding from an inflated view tree. A static table maps each view id to a
 * slot in an array of 21 entries, mapBindings fills that array from the hierarchy, and the private
 * constructor casts each slot to its field type. The root RelativeLayout sits in slot 0. The
 * layout has no variables and no expressions, so the dirty-flag machinery only records whether a
 * rebind is pending, and executeBindings just clears that state without touching any view.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmeto.tvod.phoenix.R;

public class PhoenixActivityCardFormBindingImpl extends PhoenixActivityCardFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. For example,
        // R.id.add_card_btn maps to 20, which the constructor casts to Button for addCardBtn. Slot
        // 0 is left out because it holds the root view.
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
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PhoenixActivityCardFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root in slot 0 plus the 20 mapped slots 1 through 20. A slot
        // index of 21 or higher in sViewsWithIds would fall outside this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PhoenixActivityCardFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The root layout is kept apart from the public fields because the abstract parent class
        // has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, so no layout tag is left on the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // Marks a full rebind as pending before the first frame. This replaces the all-ones
        // starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that later runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a scheduled pass has not yet run, including the all-ones
            // initial value.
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
        // The flags are read and reset under the same lock that invalidateAll uses, so a request
        // that arrives during this pass sets a fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
