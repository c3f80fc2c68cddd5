/*
 * Concrete binding for the registration layout. It maps the inflated view tree into an index
 * array, casts each slot into the parent's typed fields, and attaches bindings for two included
 * layouts. The static table sViewsWithIds assigns the views with ids to slots 3 to 20. Slots 0, 1
 * and 2 hold the root RelativeLayout and the roots of the background and top navigation includes.
 * mDirtyFlags, guarded by synchronizing on this, records whether bindings are pending.
 * executeBindings only clears those flags and writes to no view.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmeto.tvod.raiden.BR;
import com.selmeto.tvod.raiden.R;

public class RaidenFragmentRegisterBindingImpl extends RaidenFragmentRegisterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. The constructor reads fixed
        // indexes, so renumbering an entry here must be matched there; for example, btn_register
        // at 16 is read as bindings[16].
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Null when slot 1 of the bindings array is empty.
     */
    @Nullable
    private final com.selmeto.tvod.raiden.databinding.RaidenBackgroundBinding backgroundBinding;
    @Nullable
    private final com.selmeto.tvod.raiden.databinding.RaidenTopNavBinding topNavBinding;

    public RaidenFragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length, covering slots 0 to 20, which matches the highest index, 20, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RaidenFragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared. Each slot is cast to the type of the matching
        // parent parameter; for example, slot 15 (confirm_password) becomes the EditText
        // confirmPassword.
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
        // An included layout is bound through its own binding class only when its slot was filled.
        this.backgroundBinding = bindings[1] != null ? com.selmeto.tvod.raiden.databinding.RaidenBackgroundBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        this.topNavBinding = bindings[2] != null ? com.selmeto.tvod.raiden.databinding.RaidenTopNavBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any previous flags with the single bit 0x2 instead of OR-ing into
                // them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. The pending state of the two included bindings
            // is not consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.registerInput is handled; any other id returns false so the caller knows the
        // variable was not taken.
        if (BR.registerInput == variableId) {
            // An object that is not a RegisterUserInput makes this cast throw ClassCastException.
            setRegisterInput((com.selmeto.tvapi.input.RegisterUserInput) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterInput(@Nullable com.selmeto.tvapi.input.RegisterUserInput RegisterInput) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mRegisterInput = RegisterInput;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0 was passed to super), so every change is
        // reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the same lock that invalidateAll uses, so a
        // concurrent invalidation is seen either before or after the swap, never half-applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
