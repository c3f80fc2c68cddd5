/*
 * Describes one cast member as read from JSON, together with the cast type, an image description
 * and the list of content items the member is linked to. Getters for objects and lists never
 * return null: when Gson left such a field null because its key was missing, they build and return
 * a fresh default instead. Scalar fields are strings that start empty.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CastDetailsItem {

	@SerializedName("cast_type_details")
	private CastTypeDetails castTypeDetails;

	/**
	 * Has no setter, so only deserialization fills it, and getCastContentDetailsItems below is the
	 * only way to read it.
	 */
	@SerializedName("cast_content_list")
	private List<ContentDetailsItem> castContentDetailsItems;

	@SerializedName("app_token")
	private String appToken = "";

	@SerializedName("product_key")
	private String productKey = "";

	@SerializedName("store_key")
	private String storeKey = "";

	@SerializedName("cast_uuid")
	private String castUUID = "";

	@SerializedName("cast_name")
	private String castName = "";

	@SerializedName("cast_bio")
	private String castBio = "";

	@SerializedName("cast_image_uuid")
	private String castImageUUID = "";

	@SerializedName("cast_image_details")
	private CastImageDetails castImageDetails;

	@SerializedName("created_date")
	private String createdDate = "";

	@SerializedName("store_uuid")
	private String storeUUID = "";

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

	public String getStoreKey() {
		return storeKey;
	}

	public void setStoreKey(String storeKey) {
		this.storeKey = storeKey;
	}

	public String getCastUUID() {
		return castUUID;
	}

	public void setCastUUID(String castUUID) {
		this.castUUID = castUUID;
	}

	public String getCastName() {
		return castName;
	}

	public void setCastName(String castName) {
		this.castName = castName;
	}

	public String getCastBio() {
		return castBio;
	}

	public void setCastBio(String castBio) {
		this.castBio = castBio;
	}

	public String getCastImageUUID() {
		return castImageUUID;
	}

	public void setCastImageUUID(String castImageUUID) {
		this.castImageUUID = castImageUUID;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getStoreUUID() {
		return storeUUID;
	}

	public void setStoreUUID(String storeUUID) {
		this.storeUUID = storeUUID;
	}


	/**
	 * The fallback CastImageDetails is new on each call and is not kept, so changes made to it are
	 * lost. Call setCastImageDetails to attach an instance.
	 */
	public CastImageDetails getCastImageDetails() {
		if (castImageDetails != null) {
			return castImageDetails;
		}
		return new CastImageDetails();
	}

	public void setCastImageDetails(CastImageDetails castImageDetails) {
		this.castImageDetails = castImageDetails;
	}

	public CastTypeDetails getCastTypeDetails() {
		if (castTypeDetails != null) {
			return castTypeDetails;
		}
		return new CastTypeDetails();
	}

	public void setCastTypeDetails(CastTypeDetails castTypeDetails) {
		this.castTypeDetails = castTypeDetails;
	}

	/**
	 * The null test is written the other way round from the other getters but gives the same
	 * result: the stored list when present, otherwise a new empty list that is not saved.
	 */
	public List<ContentDetailsItem> getCastContentDetailsItems() {
		if (castContentDetailsItems == null) {
			return new ArrayList<>();
		}
		return castContentDetailsItems;
	}
}
