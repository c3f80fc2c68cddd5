/*
 * Maps a geo-block check reply whose "data" object says whether content is available and gives
 * location details. getLocationData and getLocationDetails each return a new empty object for a
 * null field, so callers can chain them without null checks.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.LocationDetails;

/**
 * JSON Response Class for checking geo block
 */
public class CheckGeoBlockOutput extends BaseResponse {
    @SerializedName("data")
    private LocationData locationData;

    public LocationData getLocationData() {
        if (locationData == null) {
            return new LocationData();
        }
        return locationData;
    }

    public void setLocationData(LocationData locationData) {
        this.locationData = locationData;
    }

    public static class LocationData {
        /**
         * Defaults to false, so a reply without this key, or without a data object at all, reports
         * the content as unavailable.
         */
        @SerializedName("available")
        private boolean isAvailable;

        @SerializedName("location_details")
        private LocationDetails locationDetails;

        public boolean isAvailable() {
            return isAvailable;
        }

        public void setAvailable(boolean available) {
            isAvailable = available;
        }

        public LocationDetails getLocationDetails() {
            if (locationDetails == null) {
                return new LocationDetails();
            }
            return locationDetails;
        }

        public void setLocationDetails(LocationDetails locationDetails) {
            this.locationDetails = locationDetails;
        }
    }


}
