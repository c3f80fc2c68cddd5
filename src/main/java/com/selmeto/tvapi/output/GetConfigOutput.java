/*
 * Parses a nested config response: Data holds sections, each SectionsItem holds groups, each
 * ConfigGroup holds ConfigNode entries, and each section and group carries a code. Any getter
 * whose data or list is null returns a new empty object that is not stored. Repeated calls on a
 * missing level therefore each build a fresh one, and adding to the result changes nothing.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.ConfigNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings as data.sections[].groups[].nodes[], in the shape Util.getConfigQuery asks
 * for. Missing lists read as empty, so callers can iterate them directly.
 */
public class GetConfigOutput extends BaseResponse {

    @SerializedName("data")
    private Data data;

    /**
     * A missing data gives an empty Data whose getSections returns an empty list, so a walk down
     * sections and groups ends with no items instead of a null.
     */
    public Data getData() {
        if (data == null)
            return new Data();
        return data;
    }

    public static class Data {
        @SerializedName("sections")
        private List<SectionsItem> sections;

        public List<SectionsItem> getSections() {
            if (sections == null)
                return new ArrayList<>();
            return sections;
        }

        /**
         * A code missing from the response leaves an empty string, never null.
         */
        public static class SectionsItem {
            @SerializedName("code")
            private String code = "";

            @SerializedName("groups")
            private List<ConfigGroup> groups;

            public String getCode() {
                return code;
            }

            public List<ConfigGroup> getGroups() {
                if (groups == null)
                    return new ArrayList<>();
                return groups;
            }

            public static class ConfigGroup {
                @SerializedName("code")
                private String code = "";

                @SerializedName("nodes")
                private List<ConfigNode> nodes;

                public String getCode() {
                    return code;
                }

                public List<ConfigNode> getNodes() {
                    if (nodes == null)
                        return new ArrayList<>();
                    return nodes;
                }
            }
        }
    }
}
