/*
 * Adds category-content query fields on top of BaseInput. Gson serializes fields inherited from a
 * superclass along with these, so the JSON combines both. The query names a category, a
 * parent-only flag, a playlist flag, content paging, a ":me" end user, a maturity rating and an
 * asset type.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseInput;

public class CategoryContentListInput extends BaseInput {
	@SerializedName("category_uuid")
	private String categoryUUID;
	/**
	 * Defaults to true, the opposite of ContentListByCategoryInput, where only_parent starts
	 * false.
	 */
	@SerializedName("only_parent")
	private boolean onlyParent = true;
	/**
	 * Held as an int rather than a boolean, so the JSON carries a number. For example,
	 * setIsPlaylist(1) sends "is_playlist":1, and the default sends 0.
	 */
	@SerializedName("is_playlist")
	private int isPlaylist = 0;
	/**
	 * contentLimit maps to per_page_content, and contentOffset maps to page_content as a page
	 * number. The defaults of 10 and 1 send "per_page_content":10 and "page_content":1.
	 */
	@SerializedName("per_page_content")
	private int contentLimit = 10;
	@SerializedName("page_content")
	private int contentOffset = 1;
	/**
	 * Defaults to the literal ":me" and is not resolved here.
	 */
	@SerializedName("end_user_uuid")
	private String endUserUUID = ":me";
	/**
	 * Unlike the other fields, this one is public, so it can be changed directly or through its
	 * setter. Gson serializes it the same way either way.
	 */
	@SerializedName("maturity_rating_uuid")
	public String maturityRatingUuid = ":maturity_rating_uuid";
	@SerializedName("content_asset_type")
	private String contentAssetType;

	public String getCategoryUUID() {
		return categoryUUID;
	}

	public void setCategoryUUID(String categoryUUID) {
		this.categoryUUID = categoryUUID;
	}

	public boolean isOnlyParent() {
		return onlyParent;
	}

	public void setOnlyParent(boolean onlyParent) {
		this.onlyParent = onlyParent;
	}

	public int getIsPlaylist() {
		return isPlaylist;
	}

	public void setIsPlaylist(int isPlaylist) {
		this.isPlaylist = isPlaylist;
	}

	public int getContentLimit() {
		return contentLimit;
	}

	public void setContentLimit(int contentLimit) {
		this.contentLimit = contentLimit;
	}

	public int getContentOffset() {
		return contentOffset;
	}

	public void setContentOffset(int contentOffset) {
		this.contentOffset = contentOffset;
	}

	public String getEndUserUUID() {
		return endUserUUID;
	}

	public void setEndUserUUID(String endUserUUID) {
		this.endUserUUID = endUserUUID;
	}

	public String getMaturityRatingUuid() {
		return maturityRatingUuid;
	}

	public void setMaturityRatingUuid(String maturityRatingUuid) {
		this.maturityRatingUuid = maturityRatingUuid;
	}

	public String getContentAssetType() {
		return contentAssetType;
	}

	public void setContentAssetType(String contentAssetType) {
		this.contentAssetType = contentAssetType;
	}
}
