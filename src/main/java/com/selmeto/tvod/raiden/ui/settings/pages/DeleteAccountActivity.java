/*
 * Confirmation screen for closing an account. The close button is usable only while the checkbox
 * is ticked, and cancel returns to the previous screen. onCreate sets the content, moves focus to
 * the checkbox and then wires the listeners.
 */
package com.selmeto.tvod.raiden.ui.settings.pages;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityDeleteAccountBinding;

public class DeleteAccountActivity extends BaseActivity {

    RaidenActivityDeleteAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        offsetProgressBar(0, 400);

        binding = DataBindingUtil.setContentView(this, R.layout.raiden_activity_delete_account);

        updateUi();
        setListener();
    }

    private void updateUi() {

        binding.checkBox.requestFocus();
    }

    private void setListener() {
        // Ties the close button's enabled state directly to the checkbox, so unticking it disables
        // the button again.
        binding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            binding.closeAccount.setEnabled(isChecked);
        });

        binding.closeAccount.setOnClickListener(view -> {
        });

        binding.cancelBtn.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
