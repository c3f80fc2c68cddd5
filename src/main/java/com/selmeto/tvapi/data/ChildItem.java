/*
 * Describes one child entry as read from JSON: a title, a permalink, a set of integer codes and
 * ids, and a nested child list of untyped values. The class only stores and returns values, and
 * getChild swaps a missing list for a fresh empty one.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChildItem {

	@SerializedName("title")
	private String title = "";

	@SerializedName("permalink")
	private String permalink = "";

	@SerializedName("link_type")
	private int linkType = 0;

	@SerializedName("sequence")
	private int sequence = 0;

	@SerializedName("language_parent_uuid")
	private int languageParentUuid = 0;

	/**
	 * Unlike the other ids here, this is a String with no initializer. It stays null when the key
	 * is absent, so callers must handle that.
	 */
	@SerializedName("parent_uuid")
	private String parentUuid;

	@SerializedName("is_subcategory_present")
	private int isSubcategoryPresent = 0;

	@SerializedName("menu_uuid")
	private int menuUuid = 0;

	@SerializedName("value")
	private int value = 0;

	@SerializedName("language_uuid")
	private int languageUuid = 0;

	@SerializedName("category_uuid")
	private int categoryUuid = 0;

	/**
	 * Typed List<Object>, so Gson's default handling turns each JSON element into a plain map,
	 * list, String, Boolean or Double rather than a ChildItem. For example, a nested id of 5 comes
	 * back as 5.0.
	 */
	@SerializedName("child")
	private List<Object> child;

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setPermalink(String permalink){
		this.permalink = permalink;
	}

	public String getPermalink(){
		return permalink;
	}

	public void setLinkType(int linkType){
		this.linkType = linkType;
	}

	public int getLinkType(){
		return linkType;
	}

	public void setSequence(int sequence){
		this.sequence = sequence;
	}

	public int getSequence(){
		return sequence;
	}

	public void setLanguageParentUuid(int languageParentUuid){
		this.languageParentUuid = languageParentUuid;
	}

	public int getLanguageParentUuid(){
		return languageParentUuid;
	}

	public void setParentUuid(String parentUuid){
		this.parentUuid = parentUuid;
	}

	public String getParentUuid(){
		return parentUuid;
	}

	public void setIsSubcategoryPresent(int isSubcategoryPresent){
		this.isSubcategoryPresent = isSubcategoryPresent;
	}

	/**
	 * The flag is returned as read. This class never compares it with getChild, so the flag and
	 * the actual child list can disagree.
	 */
	public int  getIsSubcategoryPresent(){
		return isSubcategoryPresent;
	}

	public void setMenuUuid(int menuUuid){
		this.menuUuid = menuUuid;
	}

	public int getMenuUuid(){
		return menuUuid;
	}

	public void setValue(int value){
		this.value = value;
	}

	public int getValue(){
		return value;
	}

	public void setLanguageUuid(int languageUuid){
		this.languageUuid = languageUuid;
	}

	public int getLanguageUuid(){
		return languageUuid;
	}

	public void setCategoryUuid(int categoryUuid){
		this.categoryUuid = categoryUuid;
	}

	public int getCategoryUuid(){
		return categoryUuid;
	}

	public void setChild(List<Object> child){
		this.child = child;
	}

	public List<Object> getChild(){
		if (child != null){
			return child;
		}
		return new ArrayList<>();
	}

}
