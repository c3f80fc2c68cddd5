/*
 * Fills the email-login binding from an inflated view tree and keeps the email and password fields
 * in two-way sync with a UserLoginInput model. The constructor gathers nineteen view slots through
 * mapBindings, keeps bindings for two nested views and calls invalidateAll, so the first pass runs
 * with flag 0x2. Flag bits record what changed: setLoginInput sets 0x1 and invalidateAll sets 0x2.
 * executeBindings copies model values into both fields when either bit is set, but installs the
 * text watchers only for 0x2, and those watchers send each edit back through the model's setters.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmeto.tvod.phoenix.BR;
import com.selmeto.tvod.phoenix.R;

public class PhoenixFragmentEmailLoginBindingImpl extends PhoenixFragmentEmailLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps resource ids to slots 5 through 18 of the bindings array; mapBindings locates slots
        // 0 to 4 without this table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_group, 5);
        sViewsWithIds.put(R.id.login_title_text_view, 6);
        sViewsWithIds.put(R.id.ssoContainer, 7);
        sViewsWithIds.put(R.id.ivGoogleSso, 8);
        sViewsWithIds.put(R.id.formContainer, 9);
        sViewsWithIds.put(R.id.mobile_view_group, 10);
        sViewsWithIds.put(R.id.country_code_edit_text, 11);
        sViewsWithIds.put(R.id.mobile_edit_text, 12);
        sViewsWithIds.put(R.id.forgot_text, 13);
        sViewsWithIds.put(R.id.btn_login, 14);
        sViewsWithIds.put(R.id.privacy_text_view, 15);
        sViewsWithIds.put(R.id.new_user_view_group, 16);
        sViewsWithIds.put(R.id.new_user_text_view, 17);
        sViewsWithIds.put(R.id.register_text_view, 18);
    }
    /**
     * Bindings for the nested views in slots 3 and 4, null when that slot is empty; slot 0 is the
     * root RelativeLayout itself.
     */
    @Nullable
    private final PhoenixBackgroundBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @Nullable
    private final PhoenixTopNavBinding mboundView02;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Installed on emailEditText during executeBindings; it reads mLoginInput at each change,
        // so edits made after setLoginInput replaces the model reach the new model, and with no
        // model the text is dropped.
        @Override
        public void onChange() {
            // Inverse of loginInput.email
            //         is loginInput.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEditText);
            // loginInput != null
            boolean loginInputJavaLangObjectNull = false;
            // loginInput
            com.selmeto.tvapi.input.UserLoginInput loginInput = mLoginInput;
            // loginInput != null
            loginInputJavaLangObjectNull = (loginInput) != (null);
            if (loginInputJavaLangObjectNull) {
                loginInput.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the password field, writing through setPassword.
     */
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginInput.password
            //         is loginInput.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEditText);
            // loginInput != null
            boolean loginInputJavaLangObjectNull = false;
            // loginInput
            com.selmeto.tvapi.input.UserLoginInput loginInput = mLoginInput;
            // loginInput != null
            loginInputJavaLangObjectNull = (loginInput) != (null);
            if (loginInputJavaLangObjectNull) {
                loginInput.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * -1 sets every bit, but the constructor's invalidateAll overwrites it with 0x2 before any
     * pass runs; every later access happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public PhoenixFragmentEmailLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the length of the bindings array, one slot for each index from 0 through 18 that
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PhoenixFragmentEmailLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 hold the email and password fields; 0 local fields matches onFieldChange,
        // which ignores every change by returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.emailEditText.setTag(null);
        this.mboundView0 = (bindings[3] != null) ? PhoenixBackgroundBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (bindings[4] != null) ? PhoenixTopNavBinding.bind((android.view.View) bindings[4]) : null;
        this.passwordEditText.setTag(null);
        // Stores this binding on the root view so it can be found from the root later, before the
        // first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already satisfies both the 0x3 check
                // and the 0x2 check in executeBindings, so a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings takes the flags and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.loginInput is accepted; any other id returns false so the caller learns the
        // variable is unknown, and a value of the wrong class fails in the cast.
        if (BR.loginInput == variableId) {
            setLoginInput((com.selmeto.tvapi.input.UserLoginInput) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginInput(@Nullable com.selmeto.tvapi.input.UserLoginInput LoginInput) {
        // The field is written before the flag is set, so the pass that sees 0x1 reads the new
        // model.
        this.mLoginInput = LoginInput;
        synchronized(this) {
            // ORed so that a pending 0x2 from invalidateAll survives and the watchers still get
            // installed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginInput);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under the lock means a change made while this pass
            // runs leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // loginInput != null
        boolean loginInputJavaLangObjectNull = false;
        // loginInput.email
        java.lang.String loginInputEmail = null;
        // loginInput.password
        java.lang.String loginInputPassword = null;
        // loginInput
        com.selmeto.tvapi.input.UserLoginInput loginInput = mLoginInput;

        // Example: after construction the flags are 0x2, so 0x2&0x3 and 0x2&0x2 are both non-zero
        // and both the text and the watchers are set; after a later setLoginInput the flags are
        // 0x1, so 0x1&0x3 refreshes the text while 0x1&0x2 is 0 and the watchers are not
        // reinstalled.
        if ((dirtyFlags & 0x3L) != 0) {
                // loginInput != null
                loginInputJavaLangObjectNull = (loginInput) != (null);
                if (loginInputJavaLangObjectNull) {
                    loginInputEmail = loginInput.getEmail();
                    loginInputPassword = loginInput.getPassword();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves both strings null, which blanks the fields; setText skips text
            // equal to what is already shown, so the watcher writing back the same value does not
            // start a loop.
            TextViewBindingAdapter.setText(this.emailEditText, loginInputEmail);
            TextViewBindingAdapter.setText(this.passwordEditText, loginInputPassword);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
        }
    }
}
