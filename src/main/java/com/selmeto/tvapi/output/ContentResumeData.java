/*
 * Holds one resumable content entry as read by Gson, with each field bound to the JSON key named
 * in its @SerializedName annotation. Callers read or overwrite the fields through plain getters
 * and setters. No getter here substitutes a default, so an absent key leaves object fields null,
 * int flags 0 and booleans false. Posters, video details and categories use the data package
 * classes, while audio details stay untyped.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.data.CategoryItem;
import com.selmeto.tvapi.data.PosterDetails;
import com.selmeto.tvapi.data.VideoDetails;

import java.util.List;

/**
 * Extends no response base class, so it carries only the content fields below and none of the
 * status fields the response wrappers inherit.
 */
public class ContentResumeData {

    @SerializedName("content_name")
    private String contentName;

    /**
     * Kept as a raw int; nothing here maps it to a MaturityRating entry, so any lookup by rating
     * is up to the caller.
     */
    @SerializedName("maturity_rating")
    private int maturityRating;

    @SerializedName("file_url")
    private String fileUrl;

    @SerializedName("root_parent_uuid")
    private String rootParentUuid;

    /**
     * An int rather than a boolean, so Gson binds numeric JSON values such as 0 or 1. Gson's int
     * adapter rejects a JSON true or false here with a parse error.
     */
    @SerializedName("is_drm")
    private int isDrm;

    /**
     * A real boolean, unlike the int flags around it, so the JSON value must be true or false, not
     * a number.
     */
    @SerializedName("is_free_content")
    private boolean isFreeContent;

    @SerializedName("content_asset_type")
    private int contentAssetType;

    @SerializedName("posters")
    private PosterDetails posters;

    @SerializedName("description")
    private String description;

    @SerializedName("show_play_btn")
    private boolean showPlayBtn;

    @SerializedName("content_parent_uuid")
    private String contentParentUuid;

    @SerializedName("content_created_by")
    private String contentCreatedBy;

    /**
     * Same numeric flag convention as isDrm, reading 0 when the key is absent.
     */
    @SerializedName("autoplay")
    private int autoplay;

    /**
     * Held as the raw JSON string; nothing here parses it into a number or time unit, so its
     * format is whatever the server sends.
     */
    @SerializedName("duration")
    private String duration;

    @SerializedName("content_permalink")
    private String contentPermalink;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("content_uuid")
    private String contentUuid;

    /**
     * Another int flag, 0 when absent, so callers test it numerically rather than as a boolean.
     */
    @SerializedName("is_resume")
    private int isResume;

    @SerializedName("encoded_video_details")
    private VideoDetails encodedVideoDetails;

    @SerializedName("content_asset_uuid")
    private String contentAssetUuid;

    @SerializedName("categories")
    private List<CategoryItem> categories;

    /**
     * Typed as Object, so Gson fills it with its generic representation (a map, list, string,
     * number or boolean), and callers must check the runtime type before using it.
     */
    @SerializedName("encoded_audio_details")
    private Object encodedAudioDetails;

    public void setContentName(String contentName){
        this.contentName = contentName;
    }

    public String getContentName(){
        return contentName;
    }

    public void setFileUrl(String fileUrl){
        this.fileUrl = fileUrl;
    }

    public String getFileUrl(){
        return fileUrl;
    }

    public void setRootParentUuid(String rootParentUuid){
        this.rootParentUuid = rootParentUuid;
    }

    public String getRootParentUuid(){
        return rootParentUuid;
    }

    public void setIsDrm(int isDrm){
        this.isDrm = isDrm;
    }

    public int getIsDrm(){
        return isDrm;
    }

    public void setIsFreeContent(boolean isFreeContent){
        this.isFreeContent = isFreeContent;
    }

    /**
     * The is-prefix getter rule applied to a field already named isFreeContent gives this doubled
     * name, which is the exact name callers and bean-style tools see.
     */
    public boolean isIsFreeContent(){
        return isFreeContent;
    }

    public void setContentAssetType(int contentAssetType){
        this.contentAssetType = contentAssetType;
    }

    public int getContentAssetType(){
        return contentAssetType;
    }

    public void setPosters(PosterDetails posters){
        this.posters = posters;
    }

    public PosterDetails getPosters(){
        return posters;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getDescription(){
        return description;
    }

    public void setShowPlayBtn(boolean showPlayBtn){
        this.showPlayBtn = showPlayBtn;
    }

    public boolean isShowPlayBtn(){
        return showPlayBtn;
    }

    public void setContentParentUuid(String contentParentUuid){
        this.contentParentUuid = contentParentUuid;
    }

    public String getContentParentUuid(){
        return contentParentUuid;
    }

    public void setContentCreatedBy(String contentCreatedBy){
        this.contentCreatedBy = contentCreatedBy;
    }

    public String getContentCreatedBy(){
        return contentCreatedBy;
    }

    public void setAutoplay(int autoplay){
        this.autoplay = autoplay;
    }

    public int getAutoplay(){
        return autoplay;
    }

    public void setDuration(String duration){
        this.duration = duration;
    }

    public String getDuration(){
        return duration;
    }

    public void setContentPermalink(String contentPermalink){
        this.contentPermalink = contentPermalink;
    }

    public String getContentPermalink(){
        return contentPermalink;
    }

    public void setUserType(String userType){
        this.userType = userType;
    }

    public String getUserType(){
        return userType;
    }

    public void setContentUuid(String contentUuid){
        this.contentUuid = contentUuid;
    }

    public String getContentUuid(){
        return contentUuid;
    }

    public void setIsResume(int isResume){
        this.isResume = isResume;
    }

    public int getIsResume(){
        return isResume;
    }

    public void setEncodedVideoDetails(VideoDetails encodedVideoDetails){
        this.encodedVideoDetails = encodedVideoDetails;
    }

    public VideoDetails getEncodedVideoDetails(){
        return encodedVideoDetails;
    }

    public void setContentAssetUuid(String contentAssetUuid){
        this.contentAssetUuid = contentAssetUuid;
    }

    public String getContentAssetUuid(){
        return contentAssetUuid;
    }

    public void setMaturityRating(int maturityRating){
        this.maturityRating= maturityRating;
    }

    public int getMaturityRating(){
        return maturityRating;
    }

    public void setEncodedAudioDetails(Object encodedAudioDetails){
        this.encodedAudioDetails = encodedAudioDetails;
    }

    public Object getEncodedAudioDetails(){
        return encodedAudioDetails;
    }

    /**
     * Returns the stored list itself, or null if the key was absent, so changes made by the caller
     * alter this object's state.
     */
    public List<CategoryItem> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryItem> categories) {
        this.categories = categories;
    }
}
