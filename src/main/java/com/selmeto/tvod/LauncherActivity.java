/*
 * Runs the startup chain one request at a time: each SDK callback stores what it got and then
 * starts the next step, from the geo check through config, content settings and maturity ratings
 * to the template. Later steps can therefore rely on the earlier results already being saved. Only
 * a geo block cuts the chain short; a failed config, settings, ratings or template request is
 * passed over and the chain goes on. The last step picks either the update screen or the theme's
 * main screen, and open() closes this activity in both cases.
 */
package com.selmeto.tvod;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selmeto.tvapi.controller.CheckGeoBlock;
import com.selmeto.tvapi.controller.GetConfig;
import com.selmeto.tvapi.controller.GetContentSettings;
import com.selmeto.tvapi.controller.GetMaturityRatings;
import com.selmeto.tvapi.controller.GetTvTemplates;
import com.selmeto.tvapi.data.LocationDetails;
import com.selmeto.tvapi.input.CheckGeoBlockInput;
import com.selmeto.tvapi.input.ContentSettingsInput;
import com.selmeto.tvapi.input.GetConfigInput;
import com.selmeto.tvapi.output.CheckGeoBlockOutput;
import com.selmeto.tvapi.output.ContentSettingsOutput;
import com.selmeto.tvapi.output.GetConfigOutput;
import com.selmeto.tvapi.output.TvTemplateResponse;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.ConfigHandler;
import com.selmeto.tvod.common.FeatureHandler;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.database.APIData;
import com.selmeto.tvod.database.DatabaseManager;
import com.selmeto.tvod.database.DatabaseUtil;
import com.selmeto.tvod.ui.UpdateActivity;
import com.selmeto.tvod.util.TemplateUtils;

/**
 * The program's start: points the SDK at the backend, checks the viewer's location, loads config,
 * content settings, maturity ratings and the template, then opens the theme's first screen.
 */
public class LauncherActivity extends AppCompatActivity {

    /**
     * The section names sent with the config request in loadConfig.
     */
    private static final String[] CONFIG_SECTIONS = {"player", "user_management", "content_one", "app_dashboard", "elearning"};

    private PreferenceManager preferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        preferenceManager = PreferenceManager.getInstance(this);
        // A language code already stored is kept; on a first run "en" is saved before the SDK
        // starts, so LocaleLanguageHelper finds a code from then on.
        if (preferenceManager.getLanguageCode() == null) preferenceManager.setLanguageCode("en");
        // The SDK is pointed at the backend before checkGeoBlock builds the first request.
        VodApplication.getInstance().initSdk(getString(R.string.api_base_url));
        checkGeoBlock();
    }

    private void checkGeoBlock() {
        new CheckGeoBlock(preferenceManager.getAccessToken(), new CheckGeoBlockInput(":ip"), new CheckGeoBlock.CheckGeoBlockListener() {
            @Override
            public void onCheckGeoBlockPreExecuted() {
            }

            @Override
            public void onCheckGeoBlockPostExecuted(CheckGeoBlockOutput output, String response) {
                // Only a 200 reply is read. On any other code data is null, nothing is stored, and
                // the flow goes on to loadConfig as though the viewer were allowed.
                CheckGeoBlockOutput.LocationData data = output.getCode() == 200 ? output.getLocationData() : null;
                if (data != null && data.getLocationDetails() != null) {
                    LocationDetails location = data.getLocationDetails();
                    preferenceManager.setLocationDetails(CommonUtils.getGSON().toJson(location));
                    preferenceManager.setCountryCode(location.getCountryCode());
                    preferenceManager.setCountryName(location.getCountryName());
                    preferenceManager.setIpAddress(location.getIp());
                }
                // A block needs a 200 reply that marks the content as not available here. The
                // launcher then opens the intent that TemplateUtils resolves for this case and
                // finishes without loading anything else.
                if (data != null && !data.isAvailable()) {
                    open(TemplateUtils.resolveGeoBlockIntent(LauncherActivity.this));
                } else {
                    loadConfig();
                }
            }
        }).execute();
    }

    private void loadConfig() {
        GetConfigInput input = new GetConfigInput();
        input.setSections(CONFIG_SECTIONS);
        new GetConfig(this, preferenceManager.getAccessToken(), input, new GetConfig.GetConfigListener() {
            @Override
            public void onGetConfigPreExecuted() {
            }

            @Override
            public void onGetConfigPostExecuted(GetConfigOutput output, String response) {
                DatabaseManager databaseManager = new DatabaseManager(LauncherActivity.this);
                // A good reply is saved as the cached config, with the same string as both uuid
                // and name, so that a later start can fall back to it.
                if (output.getCode() == 200 && output.getData() != null) {
                    APIData apiData = new APIData(DatabaseUtil.API_NAME_GET_CONFIG, DatabaseUtil.API_NAME_GET_CONFIG);
                    apiData.setResponse(response);
                    databaseManager.insertOrUpdate(apiData);
                } else {
                    // When the request fails, the last saved reply is parsed again. With nothing
                    // cached, output becomes null and the handlers keep whatever they held, yet
                    // the chain still continues.
                    APIData cached = databaseManager.getCachedConfig();
                    output = cached == null ? null : CommonUtils.getGSON().fromJson(cached.response, GetConfigOutput.class);
                }
                if (output != null && output.getData() != null) {
                    // ConfigHandler and FeatureHandler must take this data before isUpdateNeeded
                    // reads the force-update versions and flag at the end of the chain.
                    ConfigHandler.handleConfigData(output.getData());
                    FeatureHandler.getInstance(LauncherActivity.this).setConfigData(output.getData());
                }
                loadContentSettings();
            }
        }).execute();
    }

    private void loadContentSettings() {
        new GetContentSettings(this, preferenceManager.getAccessToken(), new ContentSettingsInput(), new GetContentSettings.GetContentSettingsListener() {
            @Override
            public void onGetContentSettingsPreExecuted() {
            }

            @Override
            public void onGetContentSettingsPostExecuted(ContentSettingsOutput output, String response) {
                if (output.getCode() == 200 && output.getData() != null) {
                    ConfigHandler.handleContentConfig(output.getData());
                    // Only the contentSettings part is saved as JSON. CommonUtils parses it back
                    // as ContentSettings for level names and counts, so those fall back to their
                    // defaults when this request fails.
                    preferenceManager.setContentSettingsJSONData(CommonUtils.getGSON().toJson(output.getData().getContentSettings()));
                }
                loadMaturityRatings();
            }
        }).execute();
    }

    private void loadMaturityRatings() {
        new GetMaturityRatings(this, preferenceManager.getAccessToken(), (response, output) -> {
            // The whole raw reply is stored, and CommonUtils parses it back as
            // MaturityRatingOutput, so the stored text must keep that shape. A failed request
            // leaves the earlier stored ratings in place.
            if (output != null && output.getCode() == 200) preferenceManager.setMaturitySettingsJSONData(response);
            loadTemplate();
        }).execute();
    }

    private void loadTemplate() {
        new GetTvTemplates(preferenceManager.getAccessToken(), new GetTvTemplates.GetTvTemplatesListener() {
            @Override
            public void onGetTvTemplatesPreExecuted() {
            }

            @Override
            public void onGetTvTemplatesPostExecuted(TvTemplateResponse output, String response) {
                // A stored override leaves the current template untouched. Otherwise each active
                // theme is written in turn, so with several active the last one in the list wins;
                // with none active the stored template stays.
                if (output.getCode() == 200 && output.getTemplateData() != null && !preferenceManager.shouldOverrideTemplate()) {
                    for (TvTemplateResponse.TemplateData template : output.getTemplateData()) {
                        if (template.isIsactive()) preferenceManager.setCurTemplate(template.getThemename());
                    }
                }
                // The update check runs only here, after config has been handled, because it reads
                // values that loadConfig set.
                open(isUpdateNeeded() ? new Intent(LauncherActivity.this, UpdateActivity.class)
                        : TemplateUtils.resolveMainActivityIntent(LauncherActivity.this));
            }
        }).execute();
    }

    /** The config names, for this kind of device, an app version newer than the one installed. */
    private boolean isUpdateNeeded() {
        FeatureHandler featureHandler = FeatureHandler.getInstance(this);
        // Fire TV and Android TV each have their own required version in the config.
        String required = featureHandler.isAmazonFireTV() ? ConfigHandler.forceUpdateAppVerFireTv : ConfigHandler.forceUpdateAppVerAndroidTv;
        // No check is made when force update is off or when no version is set for this device
        // kind.
        if (!featureHandler.isForceUpdateEnabled() || required == null || required.trim().isEmpty()) return false;
        try {
            // Versions are compared part by part as numbers, with a missing part counting as 0.
            // Required 2.10 against installed 2.9.5 stops at 10 > 9 and asks for the update, while
            // 1.0 against 1 is equal and does not. Compared as text, 2.10 would sort below 2.9.
            String[] need = required.trim().split("\\."), have = getPackageManager().getPackageInfo(getPackageName(), 0).versionName.split("\\.");
            for (int i = 0; i < Math.max(need.length, have.length); i++) {
                int n = i < need.length ? Integer.parseInt(need[i]) : 0, h = i < have.length ? Integer.parseInt(have[i]) : 0;
                if (n != h) return n > h;
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            // A part that is not a plain integer, such as "1.2-beta" in either version, ends the
            // check with no update asked.
            return false;
        }
        // Every part matched, so the installed version already meets the requirement.
        return false;
    }

    private void open(Intent intent) {
        if (intent != null) startActivity(intent);
        // finish() runs even when there is no intent, so the launcher never stays in the back
        // stack; a null intent simply closes it.
        finish();
    }
}
