package com.selmeto.tvod.common.model;

/**
 * One entry of the settings menu.
 */
public class SettingsItem {

    private final String title;

    public SettingsItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
