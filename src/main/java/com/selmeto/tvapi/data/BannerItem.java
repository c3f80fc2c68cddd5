/*
 * Describes one banner image as read from JSON: its file URL, file name, image id and caption
 * text. Each field starts as an empty string and stays empty when its key is absent.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class BannerItem {

	@SerializedName("file_url")
	private String fileUrl = "";

	@SerializedName("file_name")
	private String fileName = "";

	/**
	 * The JSON key is image_uuid while the accessors are getImageUuid and setImageUuid. Renaming
	 * the field changes no mapping as long as the annotation stays.
	 */
	@SerializedName("image_uuid")
	private String imageUUID = "";

	@SerializedName("banner_text")
	private String bannerText = "";

	public void setFileUrl(String fileUrl){
		this.fileUrl = fileUrl;
	}

	public String getFileUrl(){
		return fileUrl;
	}

	public void setFileName(String fileName){
		this.fileName = fileName;
	}

	public String getFileName(){
		return fileName;
	}

	public void setImageUuid(String imageUUID){
		this.imageUUID = imageUUID;
	}

	public String getImageUuid(){
		return imageUUID;
	}

	public void setBannerText(String bannerText){
		this.bannerText = bannerText;
	}

	public String getBannerText(){
		return bannerText;
	}

}
