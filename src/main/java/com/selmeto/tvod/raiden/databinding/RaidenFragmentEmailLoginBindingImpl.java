/*
 * Keeps the email and password fields in two-way sync with a UserLoginInput. The constructor
 * collects the layout's views into a 19-slot array, passes them to the base class, binds the two
 * included layouts when present and marks everything dirty. setLoginInput and invalidateAll record
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * copies email and password into the edit texts and, on full invalidation, installs text watchers
 * whose listeners write user edits back into the current mLoginInput. Every read and write of
 * mDirtyFlags is done under the instance lock.
 */
package com.selmeto.tvod.raiden.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.BR;
import com.selmeto.tvod.raiden.R;

public class RaidenFragmentEmailLoginBindingImpl extends RaidenFragmentEmailLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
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
    @Nullable
    private final com.selmeto.tvod.raiden.databinding.RaidenBackgroundBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @Nullable
    private final com.selmeto.tvod.raiden.databinding.RaidenTopNavBinding mboundView02;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each change of the email field's text and copies the whole current text into
        // whatever object mLoginInput holds at that moment.
        @Override
        public void onChange() {
            // Inverse of loginInput.email
            //         is loginInput.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            com.selmeto.tvapi.input.UserLoginInput loginInput = mLoginInput;
            // loginInput != null
            boolean loginInputJavaLangObjectNull = false;

            // With no loginInput set, the typed text stays only in the view and is not recorded
            // anywhere.
            loginInputJavaLangObjectNull = (loginInput) != (null);
            if (loginInputJavaLangObjectNull) {




                loginInput.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirror of the email listener for the password field, writing through setPassword under the
     * same null rule.
     */
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginInput.password
            //         is loginInput.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // loginInput != null
            boolean loginInputJavaLangObjectNull = false;
            com.selmeto.tvapi.input.UserLoginInput loginInput = mLoginInput;

            loginInputJavaLangObjectNull = (loginInput) != (null);
            if (loginInputJavaLangObjectNull) {




                loginInput.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public RaidenFragmentEmailLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: indexes 0 to 18, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RaidenFragmentEmailLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tag that was used to locate this view in the array, so the view's own tag is
        // free once binding is set up; the same is done for the root and the password field.
        this.emailEditText.setTag(null);
        // Include slots may be empty when the inflated layout lacks that include, in which case
        // the field stays null.
        this.mboundView0 = bindings[3] != null ? com.selmeto.tvod.raiden.databinding.RaidenBackgroundBinding.bind((View) bindings[3]) : null;
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = bindings[4] != null ? com.selmeto.tvod.raiden.databinding.RaidenTopNavBinding.bind((View) bindings[4]) : null;
        this.passwordEditText.setTag(null);
        // Stores this binding on the root so a later lookup on the same view finds this instance
        // instead of building a new one.
        setRootTag(root);
        // Starts with the full-invalidation bit so the first executeBindings both pushes values
        // and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x2 alone satisfies both checks in
                // executeBindings: 0x2 & 0x3 and 0x2 & 0x2 are both non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work even before the
            // constructor's invalidateAll narrows it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only loginInput belongs to this layout; any other id returns false so the caller can
        // tell the variable was not taken.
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
        this.mLoginInput = LoginInput;
        synchronized(this) {
            // Bit 0x1 triggers a text push but not a watcher reinstall: with flags 0x1, 0x1 & 0x3
            // is 1 so setText runs, while 0x1 & 0x2 is 0 so the watchers stay as they are.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that its loginInput property changed.
        notifyPropertyChanged(BR.loginInput);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter that runs while bindings execute sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // loginInput.email
        java.lang.String loginInputEmail = null;
        // loginInput.password
        java.lang.String loginInputPassword = null;
        com.selmeto.tvapi.input.UserLoginInput loginInput = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read loginInput
                loginInput = mLoginInput;


                // A null loginInput leaves both strings null, and those nulls are passed on to
                // setText for both fields.
                if (loginInput != null) {
                    // read loginInput.email
                    loginInputEmail = loginInput.getEmail();
                    // read loginInput.password
                    loginInputPassword = loginInput.getPassword();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, loginInputEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, loginInputPassword);
        }
        // Runs only on full invalidation, so the watchers are installed at construction and again
        // after each invalidateAll, not on every setLoginInput.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginInput
        flag 1 (0x2L): null
    flag mapping end*/
}
