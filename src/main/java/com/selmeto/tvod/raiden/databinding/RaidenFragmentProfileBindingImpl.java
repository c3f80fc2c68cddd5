/*
 * Pushes UserDetails values into the email hint, the name field and the profile image, writes
 * edits of the name field back into UserDetails, and forwards taps on updateProfile to the view
 * model. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views the set bits affect. The
 * bit 0x4, set by invalidateAll from the constructor, installs the text watcher and the click
 * listener on the first pass. Both the inverse listener and the click callback read the fields
 * when the event happens, so they see values set after they were installed.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmeto.tvod.raiden.BR;
import com.selmeto.tvod.raiden.R;

public class RaidenFragmentProfileBindingImpl extends RaidenFragmentProfileBinding implements com.selmeto.tvod.raiden.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so there is nothing nested to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID reached only by ID to its slot in the bindings array, slots 5 to 20;
        // slots 0 to 4 hold the views whose tags the constructor clears.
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
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the name text changes and copies it into userDetails; while no UserDetails is
        // set, the edit stays only in the EditText.
        @Override
        public void onChange() {
            // Inverse of userDetails.name
            //         is userDetails.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // localize variables for thread safety
            com.selmeto.tvapi.data.UserDetails userDetails = mUserDetails;
            // userDetails != null
            boolean userDetailsJavaLangObjectNull = false;
            userDetailsJavaLangObjectNull = (userDetails) != (null);
            if (userDetailsJavaLangObjectNull) {
                // The model is updated on every text change, so the click handler later reads the
                // typed name from here.
                userDetails.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public RaidenFragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 21 slots, indices 0 through 20, the highest being sign_in_btn at
        // 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RaidenFragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because no observable fields are tracked, matching
        // onFieldChange; the casts are positional, for example slot 2 becomes nameEditText and
        // slot 4 becomes updateProfile.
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
        // Clears the tags on the views in slots 0 to 4, leaving their tag free for other use.
        this.emailEditText.setTag(null);
        this.imageViewProfile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEditText.setTag(null);
        this.updateProfile.setTag(null);
        // Stores this binding on the root so DataBindingUtil can retrieve it from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.selmeto.tvod.raiden.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, so the first executeBindings both fills the user fields and installs
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: it replaces the initial all-ones value and any pending
                // bits with 0x4, which matches both masks in executeBindings and so forces a full
                // refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable IDs this layout does not declare, so callers can tell an
        // unknown variable was ignored.
        boolean variableSet = true;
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
        // The field is written before the flag, so the rebind reads the new value.
        this.mUserDetails = UserDetails;
        synchronized(this) {
            // Bit 0x1 falls in the 0x5 mask, so the next pass refreshes the email hint, the name
            // and the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userDetails);
        super.requestRebind();
    }
    public void setProfileViewModel(@Nullable com.selmeto.tvod.architecture.user.profile.ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings: 0x2 & 0x5 and 0x2 & 0x4 are both 0,
            // so no view changes; the view model is only read when updateProfile is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profileViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside UserDetails show only after
        // setUserDetails or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared together under the lock, so a setter running at this
            // moment gets its bit into the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userDetailsProfileImageUrl = null;
        java.lang.String userDetailsName = null;
        java.lang.String userDetailsEmail = null;
        com.selmeto.tvapi.data.UserDetails userDetails = mUserDetails;
        com.selmeto.tvod.architecture.user.profile.ProfileViewModel profileViewModel = mProfileViewModel;

        // When bit 0x1 or 0x4 is set the getters run; a null userDetails leaves all three strings
        // null, and the views receive null values.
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

            this.emailEditText.setHint(userDetailsEmail);
            com.selmeto.tvod.raiden.ui.CustomBindingAdapter.updateProfileImage(this.imageViewProfile, userDetailsProfileImageUrl);
            // setText skips the update when the new text equals the current text, so the name
            // written back from an edit does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, userDetailsName);
        }
        // Only invalidateAll sets 0x4, so the watcher and click listener are installed on the
        // first pass and again after any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is attached; the three null handlers mean no other text
            // callbacks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            this.updateProfile.setOnClickListener(mCallback1);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // profileViewModel != null
        boolean profileViewModelJavaLangObjectNull = false;
        // Reads both fields when the click happens, so the view model and details present now are
        // used, not those from the last rebind.
        com.selmeto.tvapi.data.UserDetails userDetails = mUserDetails;
        com.selmeto.tvod.architecture.user.profile.ProfileViewModel profileViewModel = mProfileViewModel;
        profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
        // A tap does nothing unless both a view model and user details are set.
        if (profileViewModelJavaLangObjectNull) {



            // userDetails != null
            boolean userDetailsJavaLangObjectNull = false;
            userDetailsJavaLangObjectNull = (userDetails) != (null);
            if (userDetailsJavaLangObjectNull) {


                // profileViewModel.updateUserProfile(userDetails.name, userDetails.mobile)
                java.lang.String userDetailsName = userDetails.getName();
                java.lang.String userDetailsMobile = userDetails.getMobile();


                // Passes only name and mobile; the name reflects typing through the inverse
                // listener, while mobile is whatever UserDetails holds, because this binding
                // writes back only the name.
                profileViewModel.updateUserProfile(userDetailsName, userDetailsMobile);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userDetails
        flag 1 (0x2L): profileViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
