/*
 * Holds one ad break for the player: a roll type, an ad time and the AdRoll list. The fields are
 * final and carry Gson names for JSON mapping.
 */
package com.selmeto.tvod.common.model;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.Constants;
import com.selmeto.tvapi.data.AdRoll;

import java.util.List;

public class AdPlaybackData {

    @SerializedName("roll_type")
    private final int rollType;

    @SerializedName("ad_time")
    private final int adTime;

    @SerializedName("ad_rolls")
    private final List<AdRoll> adRolls;

    /**
     * Sets adTime to -1 to mark that no time was given.
     */
    public AdPlaybackData(int rollType, List<AdRoll> adRolls) {
        this.rollType = rollType;
        this.adRolls = adRolls;
        this.adTime = -1;
    }

    public AdPlaybackData(int rollType, int adTime, List<AdRoll> adRolls) {
        this.rollType = rollType;
        this.adTime = adTime;
        this.adRolls = adRolls;
    }

    public int getRollType() {
        return rollType;
    }

    public int getAdTime() {
        return adTime;
    }

    public List<AdRoll> getAdRolls() {
        return adRolls;
    }

    // roll type 2 is a mid-roll
    public static AdPlaybackData buildMidRollData(int adTime, List<AdRoll> adRolls) {
        // Takes the roll type from Constants.MID_ROLL, so callers pass only the time and the
        // rolls.
        return new AdPlaybackData(Constants.MID_ROLL, adTime, adRolls);
    }
}
