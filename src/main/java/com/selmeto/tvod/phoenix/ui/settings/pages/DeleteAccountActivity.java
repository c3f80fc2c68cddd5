/*
 * Hosts an account-closing confirmation screen. onCreate sets the content view through data
 * binding, focuses the check box, then wires listeners so the close button's enabled state follows
 * the check box and the cancel button goes back.
 */
package com.selmeto.tvod.phoenix.ui.settings.pages;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityDeleteAccountBinding;

public class DeleteAccountActivity extends BaseActivity {
    PhoenixActivityDeleteAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        offsetProgressBar(0, 400);
        binding = DataBindingUtil.setContentView(this, R.layout.phoenix_activity_delete_account);
        updateUi();
        setListener();
    }

    private void updateUi() {
        binding.checkBox.requestFocus();
    }

    private void setListener() {
        // Each check change copies the checked state to the close button's enabled flag.
        binding.checkBox.setOnCheckedChangeListener((compoundButton, b) ->
                binding.closeAccount.setEnabled(b));
        binding.closeAccount.setOnClickListener(view -> {

        });
        binding.cancelBtn.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
