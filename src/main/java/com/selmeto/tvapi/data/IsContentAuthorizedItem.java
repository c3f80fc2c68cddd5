/*
 * Reports whether content may be played as an integer status, together with the monetization
 * methods offered for each content uuid. The status uses the three constants declared at the top
 * and defaults to UN_AUTHORIZED. The list getters substitute empty lists for missing JSON arrays.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class IsContentAuthorizedItem {
    /**
     * Status codes stored in `authorized`: 0 means not authorized, 1 authorized, 2 expired.
     */
    public static final int UN_AUTHORIZED = 0;
    public static final int AUTHORIZED = 1;
    public static final int EXPIRED = 2;

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }

    /**
     * Returns the int status rather than a boolean, so callers compare it with the constants; for
     * example, a JSON value of 2 makes this return EXPIRED.
     */
    public int isAuthorized() {
        return authorized;
    }


    /**
     * A null list yields a new empty list that is not stored, so a missing
     * monetization_details_list reads as zero entries.
     */
    public List<MonetizationDetails> getMonetizationDetailsList() {
        if(monetizationDetailsList == null) {
            return new ArrayList<>();
        }
        return monetizationDetailsList;
    }

    public void setMonetizationDetailsList(List<MonetizationDetails> monetizationDetailsList) {
        this.monetizationDetailsList = monetizationDetailsList;
    }

    @SerializedName("authorized")
    private int authorized = UN_AUTHORIZED;
    @SerializedName("monetization_details_list")
    private List<MonetizationDetails> monetizationDetailsList;

    /**
     * A non-static inner class holding, for one content uuid, the monetization methods available
     * for it.
     */
    public class MonetizationDetails {
        public String getContentUUID() {
            return contentUUID;
        }

        public void setContentUUID(String contentUUID) {
            this.contentUUID = contentUUID;
        }

        public List<MonetizationMethodsItem> getMonetizationMethodsItems() {
            if(monetizationMethodsItems == null) {
                return new ArrayList<>();
            }
            return monetizationMethodsItems;
        }

        public void setMonetizationMethodsItems(List<MonetizationMethodsItem> monetizationMethodsItems) {
            this.monetizationMethodsItems = monetizationMethodsItems;
        }

        @SerializedName("content_uuid")
        private String contentUUID;
        @SerializedName("monetization_methods")
        private List<MonetizationMethodsItem> monetizationMethodsItems;
    }

}
