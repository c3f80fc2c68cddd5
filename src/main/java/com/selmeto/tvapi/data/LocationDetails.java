/*
 * Holds five location strings mapped from JSON keys and offers getters only, so outside code sees
 * each value as parsed. Any key missing from the response leaves its field an empty string rather
 * than null.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

/**
 * Where the viewer is, as the geo-block check reports it.
 */
public class LocationDetails {
    /**
     * Kept as a plain string; nothing here parses or checks the address.
     */
    @SerializedName("ip")
    private String ip = "";
    @SerializedName("country_code")
    private String countryCode = "";
    @SerializedName("country_name")
    private String countryName = "";
    @SerializedName("city_name")
    private String cityName = "";
    @SerializedName("region_name")
    private String regionName = "";

    public String getIp() {
        return ip;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRegionName() {
        return regionName;
    }
}
