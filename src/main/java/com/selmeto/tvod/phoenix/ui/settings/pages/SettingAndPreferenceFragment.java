/*
 * Shows a translated preferences title. When ConfigHandler.isAutoPlayEnabled is set, it also shows
 * a one-item grid with the auto-play setting built from translated text. When the flag is off, no
 * adapter is attached, so the grid stays empty.
 */
package com.selmeto.tvod.phoenix.ui.settings.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.model.PreferenceItem;
import com.selmeto.tvod.phoenix.adaptor.SettingAndPreferenceAdapter;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentSettingAndPreferenceBinding;

import java.util.ArrayList;
import java.util.List;

public class SettingAndPreferenceFragment extends BaseFragment {
    private static final String TAG = "SettingAndPreferenceFragment";
    PhoenixFragmentSettingAndPreferenceBinding binding;

    /**
     * The list lives as long as the fragment instance and can outlast a recreated view, so it is
     * cleared before the item is added to keep a single entry.
     */
    List<PreferenceItem> preferenceItems = new ArrayList<>();
    SettingAndPreferenceAdapter adapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = PhoenixFragmentSettingAndPreferenceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.title.setText(languagePreference.getTranslatedText("Preferences"));
        if (ConfigHandler.isAutoPlayEnabled) {
            String settingName = languagePreference.getTranslatedText("Auto Play");
            String settingDesc = languagePreference.getTranslatedText("When you finish watching a video, another plays automatically");
            // Ties the row to CommonUtils.SettingId.auto_play with the translated name and
            // description.
            PreferenceItem preferenceItem = new PreferenceItem(CommonUtils.SettingId.auto_play, settingName, settingDesc);
            preferenceItems.clear();
            preferenceItems.add(preferenceItem);
            // A new adapter over the shared list is set each time the view is created.
            adapter = new SettingAndPreferenceAdapter(preferenceItems);
            binding.preferenceGrid.setAdapter(adapter);

        }
    }
}
