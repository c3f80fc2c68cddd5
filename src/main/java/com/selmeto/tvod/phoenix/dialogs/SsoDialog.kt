/*
 * Shows a fullscreen dialog that collects a country code and mobile number and hands them to a
 * listener as a string map. When the feature handler's auth type is mobile, the input group is
 * made visible and the fields are checked before anything is sent. A failed check shows a toast
 * and keeps the dialog open. After a passing or unchecked submit, the listener gets the map and
 * the dialog is dismissed.
 */
package com.selmeto.tvod.phoenix.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.selmeto.tvod.common.FeatureHandler
import com.selmeto.tvod.common.LanguagePreference
import com.selmeto.tvod.phoenix.R
import com.selmeto.tvod.phoenix.databinding.PhoenixSsoDialogLayoutBinding
import com.selmeto.tvod.phoenix.util.PhoenixUtil

class SsoDialog(val mContext: Context, val listener: ExtraInputDialogListener?) {
    private val languagePreference = LanguagePreference.getInstance(mContext)
    var alertDialog: AlertDialog? = null
    private val featureHandler = FeatureHandler.getInstance(mContext)

    fun showDialog() {
        val builder = AlertDialog.Builder(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val binding =
            PhoenixSsoDialogLayoutBinding.inflate(LayoutInflater.from(mContext))
        builder.setView(binding.root)

        // Language Translation
        binding.tvHeading.text = languagePreference.getTranslatedText("Add Mobile Number")
        binding.mobileEditText.hint = languagePreference.getTranslatedText("Enter Mobile Number")

        if (featureHandler.authType == "auth_type_mobile") {
            binding.mobileViewGroup.visibility = View.VISIBLE
            binding.btnGetOtp.text = languagePreference.getTranslatedText("Get OTP")
        }

        // Hides the on-screen keyboard as soon as the button takes focus, so moving off the edit
        // fields with the remote does not leave the keyboard over the button.
        binding.btnGetOtp.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        binding.btnGetOtp.setOnClickListener {
            val countryCode = binding.countryCodeEditText.text.toString()
            val mobileNumber = binding.mobileEditText.text.toString()
            var msg = ""

            if (featureHandler.authType == "auth_type_mobile") {
                // Checks run in order and only the first failure is reported. For country code
                // "1234567" (7 characters), the code error shows and the mobile number is not
                // looked at. A mobile number of 5 or 16 digits fails the 6..15 range.
                when {
                    countryCode == "" -> {
                        binding.countryCodeEditText.requestFocus()
                        msg = languagePreference.getTranslatedText("Country code field is required")
                    }

                    countryCode.length > 6 -> {
                        binding.countryCodeEditText.requestFocus()
                        msg = languagePreference.getTranslatedText("Oops! invalid country code.")
                    }

                    mobileNumber.isEmpty() -> {
                        binding.mobileEditText.requestFocus()
                        msg = languagePreference.getTranslatedText("Mobile field is required")
                    }

                    mobileNumber.length !in 6..15 -> {
                        binding.mobileEditText.requestFocus()
                        msg =
                            languagePreference.getTranslatedText("Oops! invalid mobile number")
                    }
                }

                if (msg != "") {
                    PhoenixUtil.showToast(mContext, msg)
                    return@setOnClickListener
                }
            }

            // Outside mobile auth no check runs, so both entries are sent as typed, possibly
            // empty.
            val inputMap = mutableMapOf<String, String>()
            inputMap["country_code"] = countryCode
            inputMap["mobile_no"] = mobileNumber
            listener?.setExtraInput(inputMap)
            alertDialog?.dismiss()
        }

        // alertDialog is set only here, after the click listener was attached; the listener reads
        // it at click time, so the dismiss reaches this dialog.
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawableResource(R.color.phoenix_background)
        alertDialog?.show()
    }

    interface ExtraInputDialogListener {
        fun setExtraInput(inputs: Map<String, String>)
    }
}
