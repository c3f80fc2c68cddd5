/*
 * Builds the profile binding: it gathers the inflated views into an indexed array, then keeps them
 * in step with the UserDetails and ProfileViewModel variables through a bitmask of dirty flags.
 * Bit 0x1 stands for userDetails, bit 0x2 for profileViewModel and bit 0x4 for setting up
 * listeners, which invalidateAll requests. The setters set a bit and ask for a rebind;
 * executeBindings takes and clears the mask under a lock, then writes the user details into the
 * email hint, the profile image and the name field. An inverse listener copies edits to the name
 * back into UserDetails, and the update-profile button passes the current name and mobile to the
 * view model.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmeto.tvod.phoenix.BR;
import com.selmeto.tvod.phoenix.R;

/**
 * Implements the generated Listener interface, so the click listener built in the constructor with
 * source id 1 calls back into _internalCallbackOnClick.
 */
public class PhoenixFragmentProfileBindingImpl extends PhoenixFragmentProfileBinding implements com.selmeto.tvod.phoenix.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array. Slots 0 to 4 are left for the views that carry expressions, which the library
        // finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_information_view_group, 5);
        sViewsWithIds.put(R.id.account_info_text_view, 6);
        sViewsWithIds.put(R.id.linear_view_group, 7);
        sViewsWithIds.put(R.id.phone_edit_text, 8);
        sViewsWithIds.put(R.id.change_profile, 9);
        sViewsWithIds.put(R.id.delete_account, 10);
        sViewsWithIds.put(R.id.change_password_iew_group, 11);
        sViewsWithIds.put(R.id.change_password_text_view, 12);
        sViewsWithIds.put(R.id.current_password, 13);
        sViewsWithIds.put(R.id.password_linear_view_group, 14);
        sViewsWithIds.put(R.id.new_password, 15);
        sViewsWithIds.put(R.id.confirm_password, 16);
        sViewsWithIds.put(R.id.update_password, 17);
        sViewsWithIds.put(R.id.login_linear, 18);
        sViewsWithIds.put(R.id.sign_in_msg, 19);
        sViewsWithIds.put(R.id.sign_in_btn, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public PhoenixFragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array: slots 0 to 20, matching the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PhoenixFragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since no observable fields are watched; onFieldChange agrees by
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[4]
            );
        // Clears the binding tags on the views that were found by tag, once mapBindings has used
        // them. This holds for the root too.
        this.emailEditText.setTag(null);
        this.imageViewProfile.setTag(null);
        // The root LinearLayout in slot 0. It is kept here only so its tag can be cleared, and is
        // not a public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEditText.setTag(null);
        this.updateProfile.setTag(null);
        // Links this binding to the root view, so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.selmeto.tvod.phoenix.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which also installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the constructor's all-ones start value. For
                // example, after this the mask is 0x4, and 0x4 & 0x5 is 0x4, which is non-zero, so
                // executeBindings runs both the user-details block and the listener block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means some setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares against the generated BR ids. An unknown id returns false and stores nothing.
        if (BR.userDetails == variableId) {
            setUserDetails((com.selmeto.tvapi.data.UserDetails) variable);
        }
        else if (BR.profileViewModel == variableId) {
            setProfileViewModel((com.selmeto.tvod.architecture.user.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserDetails(@Nullable com.selmeto.tvapi.data.UserDetails UserDetails) {
        this.mUserDetails = UserDetails;
        synchronized(this) {
            // The OR keeps any other bits that are still pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about the change. The views themselves update later, through
        // requestRebind.
        notifyPropertyChanged(BR.userDetails);
        super.requestRebind();
    }
    public void setProfileViewModel(@Nullable com.selmeto.tvod.architecture.user.profile.ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x2 on its own. The view model is read only when
            // the button is clicked, so this bit updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profileViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the same lock the setters use. A setter that runs
            // during this pass sets bits for the next pass and does not lose them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userDetailsProfileImageUrl = null;
        com.selmeto.tvapi.data.UserDetails userDetails = mUserDetails;
        com.selmeto.tvod.architecture.user.profile.ProfileViewModel profileViewModel = mProfileViewModel;
        java.lang.String userDetailsName = null;
        java.lang.String userDetailsEmail = null;

        // 0x5 matches either the userDetails bit 0x1 or the invalidateAll bit 0x4. When
        // userDetails is null, the three strings stay null and are written as null, which clears
        // the views.
        if ((dirtyFlags & 0x5L) != 0) {

                if (userDetails != null) {
                    // read userDetails.profileImageUrl
                    userDetailsProfileImageUrl = userDetails.getProfileImageUrl();
                    // read userDetails.name
                    userDetailsName = userDetails.getName();
                    // read userDetails.email
                    userDetailsEmail = userDetails.getEmail();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The email is set as a hint, so the field itself starts empty.
            this.emailEditText.setHint(userDetailsEmail);
            // Passes the image URL to the custom adapter; it is null when no user details are set.
            com.selmeto.tvod.phoenix.ui.CustomBindingAdapter.updateProfileImage(this.imageViewProfile, userDetailsProfileImageUrl);
            // The library's setText skips the update when the text is unchanged, so edits echoed
            // back through the inverse listener do not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, userDetailsName);
        }
        // Only invalidateAll sets 0x4, so the watcher and the click listener are installed on the
        // first pass and again after each invalidateAll, not after every setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            // Adds an after-change watcher that calls nameEditTextandroidTextAttrChanged, which
            // writes each edit back into userDetails.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            this.updateProfile.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // profileViewModel != null
        boolean profileViewModelJavaLangObjectNull = false;
        // profileViewModel
        com.selmeto.tvod.architecture.user.profile.ProfileViewModel profileViewModel = mProfileViewModel;
        // userDetails
        com.selmeto.tvapi.data.UserDetails userDetails = mUserDetails;
        // userDetails != null
        boolean userDetailsJavaLangObjectNull = false;

        // The click does nothing unless both the view model and the user details are set.
        profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
        if (profileViewModelJavaLangObjectNull) {

            userDetailsJavaLangObjectNull = (userDetails) != (null);
            if (userDetailsJavaLangObjectNull) {

                // The name comes from userDetails, which the inverse listener keeps current with
                // edits to the name field. The mobile also comes from userDetails, not from
                // phoneEditText.
                profileViewModel.updateUserProfile(userDetails.getName(), userDetails.getMobile());
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text into userDetails.name. It sets no dirty bit, so writing
        // the value back schedules no rebind.
        @Override
        public void onChange() {
            // Inverse of userDetails.name
            java.lang.String nameEditTextandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // userDetails != null
            boolean userDetailsJavaLangObjectNull1 = false;
            // userDetails
            com.selmeto.tvapi.data.UserDetails userDetails = mUserDetails;

            // With no user details set, the edit stays only in the view.
            userDetailsJavaLangObjectNull1 = (userDetails) != (null);
            if (userDetailsJavaLangObjectNull1) {

                // The text is stored as it is, including an empty string when the field is
                // cleared.
                userDetails.setName(((java.lang.String) (nameEditTextandroidTextAttrChanged)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
