/*
 * Describes a content hierarchy: a named structure with a display style, a maximum allowed level
 * and a list of per-level details. Each detail gives a level number, its own uuid and a display
 * name. Strings default to empty and ints to 0.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LevelStructure {

    public String getStructureUUID() {
        return structureUUID;
    }

    public void setStructureUUID(String structureUUID) {
        this.structureUUID = structureUUID;
    }

    public String getStructureName() {
        return structureName;
    }

    public void setStructureName(String structureName) {
        this.structureName = structureName;
    }

    public String getDisplayStyle() {
        return displayStyle;
    }

    public void setDisplayStyle(String displayStyle) {
        this.displayStyle = displayStyle;
    }

    /**
     * Holds the int from allowed_level, which is 0 when the key is absent.
     */
    public int getAllowedLevel() {
        return allowedLevel;
    }

    public void setAllowedLevel(int allowedLevel) {
        this.allowedLevel = allowedLevel;
    }

    /**
     * Unlike ContentSettings.getLevelStructures, this getter has no fallback and returns null when
     * level_structure_detail was absent or explicitly set to null.
     */
    public List<LevelStructureDetail> getLevelStructureDetails() {
        return levelStructureDetails;
    }

    public void setLevelStructureDetails(List<LevelStructureDetail> levelStructureDetails) {
        this.levelStructureDetails = levelStructureDetails;
    }

    @SerializedName("structure_uuid")
    private String structureUUID = "";

    @SerializedName("structure_name")
    private String structureName = "";

    @SerializedName("display_style")
    private String displayStyle = "";

    @SerializedName("allowed_level")
    private int allowedLevel;

    @SerializedName("level_structure_detail")
    private List<LevelStructureDetail> levelStructureDetails;

    /**
     * A static nested class, so a detail can be constructed without an enclosing LevelStructure,
     * unlike the inner classes elsewhere in this package.
     */
    public static class LevelStructureDetail {
        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelStructureDetailUUID() {
            return levelStructureDetailUUID;
        }

        public void setLevelStructureDetailUUID(String levelStructureDetailUUID) {
            this.levelStructureDetailUUID = levelStructureDetailUUID;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        /**
         * Starts at 0. The shown code does not check this number against the structure's
         * allowedLevel.
         */
        @SerializedName("level")
        private int level = 0;

        @SerializedName("level_structure_detail_uuid")
        private String levelStructureDetailUUID = "";

        @SerializedName("level_name")
        private String levelName = "";
    }

}
