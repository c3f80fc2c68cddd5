package com.selmeto.tvod.common.model;

import com.selmeto.tvod.common.CommonUtils;

/**
 * One row of the preferences page: which setting it is, its name and its description.
 */
public class PreferenceItem {

    private final CommonUtils.SettingId settingId;
    private final String settingName;
    private final String settingDescription;

    public PreferenceItem(CommonUtils.SettingId settingId, String settingName, String settingDescription) {
        this.settingId = settingId;
        this.settingName = settingName;
        this.settingDescription = settingDescription;
    }

    public String getSettingName() {
        return settingName;
    }

    public String getSettingDescription() {
        return settingDescription;
    }
}
