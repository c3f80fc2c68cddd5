/*
 * Represents one choice within a ConfigNode's options, mapped by Gson. It carries the option's
 * value, its display label, an ordering number, its own uuid and the uuid of the node it belongs
 * to. No field has an initializer, so absent string keys leave null and an absent sequence leaves
 * 0.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class ConfigNodeOption {
    @SerializedName("option_value")
    private String optionValue;

    /**
     * A primitive, so a missing or null key gives 0. Nothing in this class orders options by it.
     */
    @SerializedName("sequence")
    private int sequence;

    @SerializedName("option_label")
    private String optionLabel;

    @SerializedName("option_uuid")
    private String optionUuid;

    @SerializedName("config_node_uuid")
    private String configNodeUuid;

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return sequence;
    }

    public void setOptionLabel(String optionLabel) {
        this.optionLabel = optionLabel;
    }

    public String getOptionLabel() {
        return optionLabel;
    }

    public void setOptionUuid(String optionUuid) {
        this.optionUuid = optionUuid;
    }

    public String getOptionUuid() {
        return optionUuid;
    }

    public void setConfigNodeUuid(String configNodeUuid) {
        this.configNodeUuid = configNodeUuid;
    }

    public String getConfigNodeUuid() {
        return configNodeUuid;
    }
}
