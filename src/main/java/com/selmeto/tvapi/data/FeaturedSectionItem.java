/*
 * Describes one featured section: the request identity (app token, product key, language), the
 * section's type, criteria and uuid, and its paged list of content. String fields default to
 * empty, except languageCode, which defaults to "en". getSectionContent, and the getters of the
 * nested SectionContent class, replace a missing page info or content list with a new empty object
 * on each call. These defaults are not stored, so they never change this instance.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeaturedSectionItem {

    /**
     * A no-argument constructor, so the field initializers run when an instance is built with
     * `new`.
     */
    public FeaturedSectionItem() {

    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getFeatureSectionType() {
        return featureSectionType;
    }

    public void setFeatureSectionType(String featureSectionType) {
        this.featureSectionType = featureSectionType;
    }

    public String getFeatureCriteriaUuid() {
        return featureCriteriaUuid;
    }

    public void setFeatureCriteriaUuid(String featureCriteriaUuid) {
        this.featureCriteriaUuid = featureCriteriaUuid;
    }

    public String getFeatureSectionUUID() {
        return featureSectionUUID;
    }

    public void setFeatureSectionUUID(String featureSectionUUID) {
        this.featureSectionUUID = featureSectionUUID;
    }

    public String getFeatureSectionName() {
        return featureSectionName;
    }

    public void setFeatureSectionName(String featureSectionName) {
        this.featureSectionName = featureSectionName;
    }

    /**
     * A null section yields an unstored SectionContent with no page info and no items. Its own
     * getters then fall back again, so getSectionContent().getContentList() is an empty list
     * rather than null.
     */
    public SectionContent getSectionContent() {
        if(sectionContent == null) {
            return new SectionContent();
        }
        return sectionContent;
    }

    public void setSectionContent(SectionContent sectionContent) {
        this.sectionContent = sectionContent;
    }

    @SerializedName("app_token")
    private String appToken = "";
    @SerializedName("product_key")
    private String productKey = "";
    /**
     * Defaults to "en" when no language is supplied. Every other string here defaults to "".
     */
    @SerializedName("language_code")
    private String languageCode = "en";
    @SerializedName("feature_section_type")
    private String featureSectionType = "";
    @SerializedName("feature_criteria_uuid")
    private String featureCriteriaUuid = "";
    @SerializedName("feature_section_uuid")
    private String featureSectionUUID = "";
    @SerializedName("feature_section_name")
    private String featureSectionName = "";
    @SerializedName("section_content_list")
    private SectionContent sectionContent;

    /**
     * A non-static inner class, so each instance needs an enclosing FeaturedSectionItem; the
     * getter above creates one implicitly from `this`.
     */
    public class SectionContent {

        public PageInfo getPageInfo() {
            return pageInfo == null ? new PageInfo() : pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * Returns the stored list itself when present, so changes to it are visible through this
         * object. A null field gives a throwaway empty list, and additions to that list are lost.
         */
        public List<ContentDetailsItem> getContentList() {
            if(contentList != null) {
                return contentList;
            }
            return new ArrayList<>();
        }

        public void setContentList(List<ContentDetailsItem> contentList) {
            this.contentList = contentList;
        }

        @SerializedName("page_info")
        private PageInfo pageInfo;
        @SerializedName("content_list")
        private List<ContentDetailsItem> contentList;
    }


}
