/*
 * Preferences page that shows settings in a grid, built only when auto play is enabled in the
 * config. onViewCreated sets the translated title. If the flag is on, it fills the list with a
 * single Auto Play item and attaches a new adapter; otherwise the grid gets no adapter.
 */
package com.selmeto.tvod.raiden.ui.settings.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.model.PreferenceItem;
import com.selmeto.tvod.raiden.adaptor.SettingAndPreferenceAdapter;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentSettingAndPreferenceBinding;

import java.util.ArrayList;
import java.util.List;

public class SettingAndPreferenceFragment extends BaseFragment {
    private static final String TAG = "SettingAndPreferenceFragment";
    SettingAndPreferenceAdapter adapter;
    RaidenFragmentSettingAndPreferenceBinding binding;
    /**
     * Created with the fragment, so it outlives view recreation. onViewCreated clears it before
     * adding, so repeated view creation does not stack duplicate items.
     */
    List<PreferenceItem> preferenceItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RaidenFragmentSettingAndPreferenceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.title.setText(languagePreference.getTranslatedText("Preferences"));


        // The static flag is read at view creation, so a later change shows only once the view is
        // rebuilt.
        if (ConfigHandler.isAutoPlayEnabled) {
            String settingName = languagePreference.getTranslatedText("Auto Play");
            String settingDesc = languagePreference.getTranslatedText("When you finish watching a video, another plays automatically");

            PreferenceItem preferenceItem = new PreferenceItem(CommonUtils.SettingId.auto_play, settingName, settingDesc);
            preferenceItems.clear();
            preferenceItems.add(preferenceItem);

            adapter = new SettingAndPreferenceAdapter(preferenceItems);
            binding.preferenceGrid.setAdapter(adapter);
        }
    }
}
