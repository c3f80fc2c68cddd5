/*
 * Carries three geo-blocking switches: whether geo-blocking applies at all, and whether it applies
 * at state level or at city level. All three default to false.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class GeoBlockConfiguration {

    public boolean isGeoBlock() {
        return geoBlock;
    }

    public void setGeoBlock(boolean geoBlock) {
        this.geoBlock = geoBlock;
    }

    public boolean isStateLevel() {
        return stateLevel;
    }

    public void setStateLevel(boolean stateLevel) {
        this.stateLevel = stateLevel;
    }

    public boolean isCityLevel() {
        return cityLevel;
    }

    public void setCityLevel(boolean cityLevel) {
        this.cityLevel = cityLevel;
    }

    /**
     * The state and city switches are stored independently of geo_block, so the class does not tie
     * them together.
     */
    @SerializedName("geo_block")
    private boolean geoBlock = false;

    @SerializedName("state_level")
    private boolean stateLevel = false;

    @SerializedName("city_level")
    private boolean cityLevel = false;
}
