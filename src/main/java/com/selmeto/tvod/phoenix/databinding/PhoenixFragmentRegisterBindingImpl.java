/*
 * Concrete binding for phoenix_fragment_register that resolves the layout's views into the fields
 * of the abstract class. A static table maps each view ID to a slot in a 21-entry array filled by
 * mapBindings. Slots 0, 1 and 2 are not in that table: the constructor reads them as the root
 * RelativeLayout and the roots of a background layout and a top navigation layout. Rebinding is
 * tracked by one dirty-flag word guarded by the instance lock: invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings takes and clears it. setRegisterInput only
 * stores the value.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.BR;
import com.selmeto.tvod.phoenix.R;

public class PhoenixFragmentRegisterBindingImpl extends PhoenixFragmentRegisterBinding  {

    /**
     * Null, so mapBindings receives no include descriptors for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view IDs and values are indices into the bindings array; for example
        // R.id.btn_register maps to 16, so bindings[16] becomes btnRegister in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_view_group, 3);
        sViewsWithIds.put(R.id.register_title_text_view, 4);
        sViewsWithIds.put(R.id.ssoContainer, 5);
        sViewsWithIds.put(R.id.ivGoogleSso, 6);
        sViewsWithIds.put(R.id.name_view_group, 7);
        sViewsWithIds.put(R.id.name_edit_text, 8);
        sViewsWithIds.put(R.id.mobile_view_group, 9);
        sViewsWithIds.put(R.id.country_code_edit_text, 10);
        sViewsWithIds.put(R.id.mobile_edit_text, 11);
        sViewsWithIds.put(R.id.email_edit_text, 12);
        sViewsWithIds.put(R.id.password_view_group, 13);
        sViewsWithIds.put(R.id.password_edit_text, 14);
        sViewsWithIds.put(R.id.confirm_password, 15);
        sViewsWithIds.put(R.id.btn_register, 16);
        sViewsWithIds.put(R.id.privacy_text_view, 17);
        sViewsWithIds.put(R.id.login_user_view_group, 18);
        sViewsWithIds.put(R.id.new_user_text_view, 19);
        sViewsWithIds.put(R.id.login_text_view, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * Null when slot 1 was empty in the inflated tree.
     */
    private final PhoenixBackgroundBinding mboundView0;
    /**
     * Null when slot 2 was empty in the inflated tree.
     */
    private final PhoenixTopNavBinding mboundView02;

    public PhoenixFragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length: the highest index used, 20 for login_text_view, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PhoenixFragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Bound only when the slot holds a view, so a layout without that part leaves the field
        // null instead of failing.
        this.mboundView0 = bindings[1] != null ? PhoenixBackgroundBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root RelativeLayout before setRootTag associates this binding with
        // root.
        this.mboundView01.setTag(null);
        this.mboundView02 = bindings[2] != null ? PhoenixTopNavBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Replaces the field's initial all-ones value with the single dirty flag and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only flag this binding sets, so any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x2L;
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
     * Returns true only for BR.registerInput; any other ID is ignored and reported as not set. A
     * value that is not a RegisterUserInput throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.registerInput == variableId) {
            setRegisterInput((com.selmeto.tvapi.input.RegisterUserInput) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisterInput(@Nullable com.selmeto.tvapi.input.RegisterUserInput RegisterInput) {
        this.mRegisterInput = RegisterInput;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting in one locked step keeps an invalidateAll on another thread from
        // being lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
