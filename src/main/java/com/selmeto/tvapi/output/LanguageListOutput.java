/*
 * Reads the language_list array inside data into GetLanguageListItem objects. getData supplies a
 * new Data when data is null.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.GetLanguageListItem;

import java.util.ArrayList;
import java.util.List;

public class LanguageListOutput extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        if (data == null) {
            return new Data();
        }
        return data;
    }

    public class Data {

        @SerializedName("language_list")
        private List<GetLanguageListItem> languageListItems;

        public List<GetLanguageListItem> getGetLanguageList() {
            // Stores the empty list on first access, so this accessor never returns null and later
            // calls share that list. On a fallback Data from getData, the stored list is discarded
            // along with that Data.
            if (languageListItems == null){
                languageListItems = new ArrayList<>();
            }
            return languageListItems;
        }

        public void setGetLanguageList(List<GetLanguageListItem> languageListItems) {
            this.languageListItems = languageListItems;
        }
    }

}
