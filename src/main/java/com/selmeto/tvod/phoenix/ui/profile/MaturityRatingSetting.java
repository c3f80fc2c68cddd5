/*
 * Shows a grid of maturity ratings so the user can pick one, and returns the choice to the caller.
 * The ratings come from JSON cached in preferences and parsed with Gson. The current choice
 * arrives as a UUID extra and decides which cell starts active. Tapping a cell ends the activity
 * with RESULT_OK and the picked rating serialized back to JSON under "Extra.Maturity.Rating".
 */
package com.selmeto.tvod.phoenix.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.selmeto.tvapi.output.MaturityRating;
import com.selmeto.tvapi.output.MaturityRatingOutput;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.phoenix.adaptor.MaturitySettingAdapter;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityMaturityRatingSettingBinding;

import java.util.List;

public class MaturityRatingSetting extends BaseActivity {

    private PhoenixActivityMaturityRatingSettingBinding binding;
    private List<MaturityRating> maturityRatingSettings;
    private String selectedMaturityUuid;
    /**
     * Index of the rating to highlight. It stays 0 when no UUID is passed or when none of the
     * ratings matches it.
     */
    private int activePos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PhoenixActivityMaturityRatingSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        selectedMaturityUuid = getIntent().getStringExtra("Extra.Maturity.Rating.Uuid");
        String maturitySettingsData = preferenceManager.getMaturitySettingsJSONData();
        MaturityRatingOutput maturityRatingOutput = CommonUtils.getGSON().fromJson(maturitySettingsData, MaturityRatingOutput.class);
        this.maturityRatingSettings = maturityRatingOutput.getData().getMaturityRatings();

        // With no ratings there is nothing to pick, so the screen closes at once without calling
        // setResult, and the caller gets the default canceled result.
        if (maturityRatingSettings == null || maturityRatingSettings.isEmpty()) {
            showDebugToast(languagePreference.getTranslatedText("Something went wrong..."));
            finishAfterTransition();
            return;
        }

        updateUi();
        setMaturityGridView();

    }

    private void updateUi() {
        binding.tvTitle.setText(languagePreference.getTranslatedText("Maturity Settings"));
        binding.tvSubTitle.setText(languagePreference.getTranslatedText("The kinds of videos that are offered in the app depend on your choice."));
    }

    private void setMaturityGridView() {
        // Linear search by UUID where the first match wins: a UUID matching the third entry gives
        // activePos 2.
        if (selectedMaturityUuid != null) {
            for (int i = 0; i < maturityRatingSettings.size(); i++) {
                if (maturityRatingSettings.get(i).getMaturityRatingUuid().equals(selectedMaturityUuid)) {
                    activePos = i;
                    break;
                }
            }
        }

        // The adapter gets activePos to mark the current choice. Its click callback sends the
        // whole rating object back as JSON.
        MaturitySettingAdapter maturitySettingAdapter = new MaturitySettingAdapter(maturityRatingSettings, activePos, maturityRating -> {
            Intent intent = new Intent();
            intent.putExtra("Extra.Maturity.Rating", CommonUtils.getGSON().toJson(maturityRating));
            setResult(RESULT_OK, intent);
            finishAfterTransition();
        });

        binding.gridViewMaturity.setAdapter(maturitySettingAdapter);
        // The scroll is posted to the main thread 500 ms after the adapter is attached, rather
        // than run at once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> binding.gridViewMaturity.smoothScrollToPosition(activePos), 500);
    }
}
