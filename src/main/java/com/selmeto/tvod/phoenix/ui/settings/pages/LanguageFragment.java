/*
 * Lets the user pick the app language from a list fetched from the server. onViewCreated starts
 * the list request, attaches the click listener and sets translated labels, and the list callback
 * stores the items and builds the adapter. Choosing a different code saves it, updates the adapter
 * selection and requests translations for it. The response is parsed into language data before
 * SettingsActivity is told to apply the change. D-pad left on the list hands focus back to
 * SettingsActivity.
 */
package com.selmeto.tvod.phoenix.ui.settings.pages;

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
import com.selmeto.tvod.phoenix.adaptor.LanguageListAdapter;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentLanguageBinding;
import com.selmeto.tvod.phoenix.ui.settings.SettingsActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguageFragment extends BaseFragment implements GetLanguageList.LanguageListener {
    private static final String TAG = "LanguageFragment";
    private PhoenixFragmentLanguageBinding binding;
    private LanguageListAdapter languageListAdapter;
    /**
     * Set only in setAdapter. The click listener indexes into it by list position, so it must be
     * the same list the adapter shows.
     */
    private List<GetLanguageListItem> languageListItems;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = PhoenixFragmentLanguageBinding.inflate(inflater, container, false);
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
            // Choosing the language that is already selected is ignored, so no progress dialog or
            // translation request is started.
            if (!preferenceManager.getLanguageCode().equals(languageListItems.get(position).getLanguageCode())) {
                // The new code is saved first because getTranslation reads it back from
                // preferences as the request's lang_code.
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

        String query = SDKUtils.getQueryOutputPayload(requireContext(), "LanguageList");
        showProgressDialog();

        GetLanguageList getLanguageList = new GetLanguageList(preferenceManager.getAccessToken(),
                new LanguageListInput(), query, this);
        getLanguageList.execute();
    }

    @Override
    public void onGetLanguageListPostExecuted(LanguageListOutput languageListOutput, String response) {
        dismissProgressDialog();

        // Only HTTP 200 reaches the list; any other code shows the server's message as a toast.
        if (languageListOutput.getCode() == HttpsURLConnection.HTTP_OK) {
            List<GetLanguageListItem> languageList = languageListOutput.getData().getGetLanguageList();
            // An empty list shows a translated "No Data" toast and leaves the list view without an
            // adapter.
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
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        hashMap.put("lang_code", preferenceManager.getLanguageCode());

        new GetTranslation(hashMap,
                preferenceManager.getAccessToken(),
                this::handleTranslateData).execute();
    }


    private void handleTranslateData(String response) {
        // Dismisses the dialog opened by the item click before parsing, so it also closes when the
        // JSON is invalid.
        dismissProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Parsing and the activity notification run only for non-blank JSON text; a
            // JSONException skips both and is only printed.
            if (!jsonObject.toString().trim().equals("")) {
                LanguageParser.parseLanguage(requireContext(), jsonObject.toString());
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(() -> {
                    LanguageParser.parseLanguage(requireContext(), jsonObject.toString());
                });
                executor.shutdown();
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
            // The back arrow is shown only for more than four languages: five items make it
            // visible, four hide it.
            binding.backArrow.setVisibility(languageListItems.size() > 4 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns true when the key is consumed: D-pad left on the focused list moves focus back to
     * SettingsActivity. Any other key or focus state returns false so the caller handles it.
     */
    public boolean onKeyDown(int keyCode) {
        if (binding.langListView.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((SettingsActivity) requireActivity()).requestFocus();
            return true;
        }
        return false;
    }
}
