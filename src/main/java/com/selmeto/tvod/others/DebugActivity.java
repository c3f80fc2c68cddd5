package com.selmeto.tvod.others;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.Constants;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.databinding.ActivityDebugBinding;

/**
 * Debug screen opened through VodApplication's DebugNavigator: shows the loaded config and
 * switches the theme template (stored as an override, or back to the server's choice).
 */
public class DebugActivity extends AppCompatActivity {

    private ActivityDebugBinding binding;
    private PreferenceManager preferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebugBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferenceManager = PreferenceManager.getInstance(this);
        binding.tvHeading.setText("Debug");
        binding.btnShowConfig.setOnClickListener(v -> binding.tvContent.setText(
                FeatureHandler.getInstance(this).getConfigJSON() + "\n" + ConfigHandler.getConfigJSONPretty()));
        binding.btnSwitchPhoenix.setOnClickListener(v -> overrideTemplate(Constants.PHOENIX));
        binding.btnSwitchMuviOne.setOnClickListener(v -> overrideTemplate(Constants.RAIDEN));
        binding.btnSetTemplate.setOnClickListener(v -> {
            preferenceManager.setOverrideTemplate(false);
            binding.tvContent.setText("Template: as the server sets it");
        });
    }

    private void overrideTemplate(String template) {
        preferenceManager.setCurTemplate(template);
        preferenceManager.setOverrideTemplate(true);
        binding.tvContent.setText("Template: " + template);
    }
}
