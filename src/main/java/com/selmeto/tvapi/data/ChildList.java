/*
 * Represents one content node read from JSON, with its name, id, description, parent id, posters
 * and a list of child content items. Two numeric keys are stored as Object, so Gson accepts
 * whatever JSON type arrives. Their getters reduce that value to an int and fall back to 0 for
 * anything that is not a number.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChildList {

	@SerializedName("content_name")
	private String contentName = "";

	@SerializedName("content_uuid")
	private String contentUUID = "";

	@SerializedName("content_desc")
	private String contentDesc = "";

	@SerializedName("content_parent_uuid")
	private String contentParentUUID = "";

	/**
	 * Has no initializer, so a missing key leaves null and getNoOfChildContent returns 0.
	 * contentLevel below starts as a boxed 0 instead, which gives the same result.
	 */
	@SerializedName("no_of_child_content")
	private Object noOfChildContent;

	@SerializedName("content_level")
	private Object contentLevel = 0;

	@SerializedName("posters")
	private PosterDetails posterDetails;

	/**
	 * Has no default, so it is null when absent, unlike the other string ids here, which start
	 * empty.
	 */
	@SerializedName("structure_uuid")
	private String structureUUID;

	@SerializedName("child_content")
	private List<ContentDetailsItem> childContentList;

	public String getContentName(){
		return contentName;
	}

	public void setContentName(String contentName){
		this.contentName = contentName;
	}

	public String getContentUUID(){
		return contentUUID;
	}

	public void setContentUUID(String contentUUID){
		this.contentUUID = contentUUID;
	}

	public String getContentDesc(){
		return contentDesc;
	}

	public void setContentDesc(String contentDesc){
		this.contentDesc = contentDesc;
	}

	public int getContentLevel(){
		// Gson stores a JSON number in an Object field as a Double, so intValue truncates: 2.0
		// gives 2 and 2.9 gives 2. A quoted "3" is a String, not a Number, and yields 0.
		if (contentLevel instanceof Number) {
			return ((Number)contentLevel).intValue();
		}
		return 0;
	}

	public void setContentLevel(int contentLevel){
		this.contentLevel = contentLevel;
	}

	public String getContentParentUUID(){
		return contentParentUUID;
	}

	public void setContentParentUUID(String contentParentUUID){
		this.contentParentUUID = contentParentUUID;
	}

	public int getNoOfChildContent(){
		if (noOfChildContent instanceof Number) {
			return ((Number)noOfChildContent).intValue();
		}
		return 0;
	}

	public void setNoOfChildContent(int noOfChildContent){
		this.noOfChildContent = noOfChildContent;
	}

	public String getStructureUUID() {
		return structureUUID;
	}

	public void setStructureUUID(String structureUUID) {
		this.structureUUID = structureUUID;
	}

	public PosterDetails getPosterDetails() {
		if (posterDetails != null) {
			return posterDetails;
		}
		return new PosterDetails();
	}

	public void setPosterDetails(PosterDetails posterDetails) {
		this.posterDetails = posterDetails;
	}

	public List<ContentDetailsItem> getChildContentList() {
		if (childContentList != null) {
			return childContentList;
		}
		return new ArrayList<>();
	}

	public void setChildContentList(List<ContentDetailsItem> childContentList) {
		this.childContentList = childContentList;
	}
}
