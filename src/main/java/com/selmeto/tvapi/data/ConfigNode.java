/*
 * Models one configuration node parsed from JSON: a code, a label and a current value as strings,
 * plus a list of ConfigNodeOption choices. The three strings default to empty when their keys are
 * absent, and getOptions never returns null.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConfigNode {
    @SerializedName("node_code")
    private String nodeCode = "";

    @SerializedName("node_label")
    private String nodeLabel = "";

    @SerializedName("node_value")
    private String nodeValue = "";

    @SerializedName("options")
    private List<ConfigNodeOption> options;

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getNodeLabel() {
        return nodeLabel;
    }

    public void setNodeLabel(String nodeLabel) {
        this.nodeLabel = nodeLabel;
    }

    public String getNodeValue() {
        return nodeValue;
    }

    public void setNodeValue(String nodeValue) {
        this.nodeValue = nodeValue;
    }

    /**
     * When options is null, this returns a new empty list on each call and does not store it, so
     * additions to it are lost. Otherwise it returns the live list.
     */
    public List<ConfigNodeOption> getOptions() {
        if( options == null ) {
            return new ArrayList<>();
        }
        return options;
    }

    public void setOptions(List<ConfigNodeOption> options) {
        this.options = options;
    }
}
