/*
 * Lets the user pick an app language from a list fetched from the server, then loads translations
 * for the chosen code. onViewCreated starts the list request, wires the item click and sets the
 * translated headings. The list callback fills the adapter. A click on a different language saves
 * its code, requests the translation data, parses it and tells the hosting SettingsActivity to
 * apply the change. The host is always cast to SettingsActivity, so the fragment must be placed
 * there.
 */
package com.selmeto.tvod.raiden.ui.settings.pages;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selmeto.tvapi.SDKUtils;
import com.selmeto.tvapi.controller.GetLanguageList;
import com.selmeto.tvapi.controller.GetTranslation;
import com.selmeto.tvapi.data.GetLanguageListItem;
import com.selmeto.tvapi.input.LanguageListInput;
import com.selmeto.tvapi.output.LanguageListOutput;
import com.selmeto.tvod.common.LanguageParser;
import com.selmeto.tvod.raiden.adaptor.LanguageListAdapter;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentLanguageBinding;
import com.selmeto.tvod.raiden.ui.settings.SettingsActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguageFragment extends BaseFragment implements GetLanguageList.LanguageListener {
    private static final String TAG = "LanguageFragment";
    private RaidenFragmentLanguageBinding binding;
    /**
     * Holds the list last given to setAdapter; click positions index into it, so it must match
     * what the adapter shows.
     */
    private List<GetLanguageListItem> languageListItems;
    private LanguageListAdapter languageListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RaidenFragmentLanguageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetProgressBar(280, 450);
        getLanguageList();

        listener();
        updateTranslation();

    }

    private void listener() {

        binding.langListView.setOnItemClickListener((adapterView, view, position, id) -> {
            // Clicking the active language does nothing. Otherwise the code is stored first,
            // because getTranslation reads it back from preferences to build its request.
            if (!preferenceManager.getLanguageCode().equals(languageListItems.get(position).getLanguageCode())) {
                preferenceManager.setLanguageCode(languageListItems.get(position).getLanguageCode());
                languageListAdapter.setSelectedIndex();
                showProgressDialog();
                getTranslation();
            }
        });

    }

    private void updateTranslation() {
        binding.heading.setText(languagePreference.getTranslatedText("Language Preferences"));
        binding.subHeading.setText(languagePreference.getTranslatedText("Choose Your Preferred Language"));
        binding.langDesc.setText(languagePreference.getTranslatedText("This language will be used throughout the app."));
    }

    public void getLanguageList() {
        String queryOutputPayload = SDKUtils.getQueryOutputPayload(requireContext(), "LanguageList");

        // The dialog opened here is closed in onGetLanguageListPostExecuted, whatever the result
        // code.
        showProgressDialog();
        GetLanguageList getLanguageList = new GetLanguageList(preferenceManager.getAccessToken(), new LanguageListInput(), queryOutputPayload, this);
        getLanguageList.execute();
    }

    @Override
    public void onGetLanguageListPostExecuted(LanguageListOutput languageListOutput, String response) {
        dismissProgressDialog();

        // Only code 200 counts as success. An empty list shows a translated "No Data" toast and
        // leaves the list without an adapter, and any other code shows the server's message.
        if (languageListOutput.getCode() == 200) {
            final List<GetLanguageListItem> languageList = languageListOutput.getData().getGetLanguageList();
            if (languageList.isEmpty()) {
                showToast(languagePreference.getTranslatedText("No Data"));
            } else {
                setAdapter(languageList);
            }
        } else {
            showToast(languageListOutput.getMessage());
        }
    }

    private void getTranslation() {
        LinkedHashMap<String, Object> translationData = new LinkedHashMap<>();
        translationData.put("lang_code", preferenceManager.getLanguageCode());
        // The response arrives in handleTranslateData, which also dismisses the dialog opened by
        // the click handler.
        new GetTranslation(translationData, preferenceManager.getAccessToken(), this::handleTranslateData).execute();
    }

    private void handleTranslateData(String response) {
        dismissProgressDialog();
        try {
            final JSONObject jsonObject = new JSONObject(response);
            // The parsed response is handed to LanguageParser as text and then
            // SettingsActivity.languageChange is called. If the response is not valid JSON, the
            // exception is only printed and the activity is not notified.
            if (!jsonObject.toString().trim().equals("")) {
                LanguageParser.parseLanguage(requireContext(), jsonObject.toString());

                // A single-thread executor runs one more parse off the calling thread; shutdown
                // lets that queued task finish but accepts no new ones.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(() -> {
                    LanguageParser.parseLanguage(requireContext(), jsonObject.toString());
                });
                executorService.shutdown();

                ((SettingsActivity) requireActivity()).languageChange();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter(List<GetLanguageListItem> languageListItems) {
        this.languageListItems = languageListItems;
        if (!languageListItems.isEmpty()) {
            languageListAdapter = new LanguageListAdapter(languageListItems);
            binding.langListView.setAdapter(languageListAdapter);
            // The back arrow shows only for more than four languages: 5 items make it visible and
            // 4 hide it.
            binding.backArrow.setVisibility(languageListItems.size() > 4 ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * Returns true only for DPAD_LEFT while the list has focus, after handing focus back to the
     * activity. Any other key returns false and is left unhandled here.
     */
    public boolean onKeyDown(int keyCode) {
        if (binding.langListView.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((SettingsActivity) requireActivity()).requestFocus();
            return true;
        } else return false;
    }
}
