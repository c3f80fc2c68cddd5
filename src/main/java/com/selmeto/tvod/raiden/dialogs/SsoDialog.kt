/*
 * Shows a full-screen AlertDialog that asks for a country code and mobile number, and hands the
 * entries back through ExtraInputDialogListener. showDialog inflates the layout, sets translated
 * texts, wires the button's focus and click handlers, then creates and shows the dialog. It keeps
 * the dialog in alertDialog so the click handler can dismiss it later. The mobile input group is
 * made visible and validated only when FeatureHandler reports auth type "auth_type_mobile". For
 * any other auth type, the button passes the fields on without checks.
 */
package com.selmeto.tvod.raiden.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog

import com.selmeto.tvod.common.FeatureHandler
import com.selmeto.tvod.common.LanguagePreference
import com.selmeto.tvod.raiden.R
import com.selmeto.tvod.raiden.databinding.RaidenSsoDialogLayoutBinding
import com.selmeto.tvod.raiden.util.RaidenUtil

class SsoDialog(
    val mContext: Context,
    val listener: ExtraInputDialogListener?
) {
    private val languagePreference = LanguagePreference.getInstance(mContext)
    private val featureHandler = FeatureHandler.getInstance(mContext)
    /**
     * Assigned in showDialog just before show. The click handler's dismiss depends on this, and
     * does nothing while it is still null.
     */
    var alertDialog: AlertDialog? = null

    fun showDialog(){
        val builder = AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val mBinding = RaidenSsoDialogLayoutBinding.inflate(LayoutInflater.from(mContext))
        builder.setView(mBinding.root)

        // Set Language translations & specific features visibility.
        mBinding.tvHeading.text = languagePreference.getTranslatedText("Add Mobile Number")
        mBinding.mobileEditText.hint = languagePreference.getTranslatedText("Enter Mobile Number")
        if(featureHandler.getAuthType() == "auth_type_mobile") {
            mBinding.mobileViewGroup.visibility = View.VISIBLE
            mBinding.btnGetOtp.text = languagePreference.getTranslatedText("Get OTP")
        }

        // Whenever the button gains focus, the soft keyboard is hidden so it is not left open over
        // the dialog.
        mBinding.btnGetOtp.setOnFocusChangeListener { view, hasFocus ->
            if(hasFocus){
                val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        mBinding.btnGetOtp.setOnClickListener {
            val countryCode = mBinding.countryCodeEditText.text.toString()
            val mobile = mBinding.mobileEditText.text.toString()
            var validationMsg = ""

            // check for mobile based authentication.
            if(featureHandler.getAuthType() == "auth_type_mobile") {
                // The checks run in order and only the first failure counts. It moves focus to the
                // offending field and sets the message. For example, country code "12345678" has 8
                // characters, more than 6, so it is rejected. Mobile "12345" has 5 characters and
                // is rejected. Lengths 6 through 15 pass.
                if(countryCode == ""){
                    mBinding.countryCodeEditText.requestFocus()
                    validationMsg = languagePreference.getTranslatedText("Country code field is required")
                }else if(countryCode.length > 6){
                    mBinding.countryCodeEditText.requestFocus()
                    validationMsg = languagePreference.getTranslatedText("Oops! invalid country code.")
                }else if(mobile == ""){
                    mBinding.mobileEditText.requestFocus()
                    validationMsg = languagePreference.getTranslatedText("Mobile field is required")
                }else if(mobile.length < 6 || mobile.length >= 16){
                    mBinding.mobileEditText.requestFocus()
                    validationMsg = languagePreference.getTranslatedText("Oops! invalid mobile number")
                }

                // An empty message means every check passed. Otherwise the user sees a toast, and
                // the early return keeps the dialog open so the field can be corrected.
                if(validationMsg != ""){
                    RaidenUtil.showToast(mContext, validationMsg)
                    return@setOnClickListener
                }
            }

            // The LinkedHashMap keeps the order country_code, then mobile_no. Values are passed as
            // typed, without trimming. Outside mobile auth they may be empty strings.
            val extraInputs = LinkedHashMap<String,String>().apply {
                this["country_code"] = countryCode
                this["mobile_no"] = mobile
            }
            listener?.setExtraInput(extraInputs)
            // The listener gets the inputs before the dialog is dismissed.
            alertDialog?.dismiss()
        }

        alertDialog = builder.create()
        // The background is set on the created dialog's window before show.
        alertDialog?.window?.setBackgroundDrawableResource(R.color.raiden_background)

        alertDialog?.show()
    }

    interface ExtraInputDialogListener {
        fun setExtraInput(inputs: Map<String,String>)
    }
}
