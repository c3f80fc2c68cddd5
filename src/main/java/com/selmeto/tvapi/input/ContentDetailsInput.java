/*
 * Adds content-detail query fields on top of BaseInput. Gson includes the inherited fields in the
 * same JSON object. The query holds a device type, a content UUID, a playlist flag, user and
 * end-user values, and a profile value.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseInput;

public class ContentDetailsInput extends BaseInput {

	/**
	 * Starts at 8 and, being primitive, is always written.
	 */
	@SerializedName("device_type")
	private int deviceType = 8;
	@SerializedName("user_uuid")
	private String userUUID = ":me";
	@SerializedName("content_uuid")
	private String contentUUID;
	/**
	 * isPlaylist is an int flag defaulting to 0. For example, setIsPlaylist(1) sends
	 * "is_playlist":1.
	 */
	@SerializedName("is_playlist")
	private int isPlaylist = 0;
	/**
	 * Both user_uuid and end_user_uuid default to the literal ":me" and are set independently, so
	 * changing one leaves the other as it was.
	 */
	@SerializedName("end_user_uuid")
	private String endUserUUID = ":me";

	private String profileUuid = ":profile_uuid";

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public String getUserUUID() {
		return userUUID;
	}

	public void setUserUUID(String userUUID) {
		this.userUUID = userUUID;
	}

	public String getContentUUID() {
		return contentUUID;
	}

	public void setContentUUID(String contentUUID) {
		this.contentUUID = contentUUID;
	}

	public int getIsPlaylist() {
		return isPlaylist;
	}

	public void setIsPlaylist(int isPlaylist) {
		this.isPlaylist = isPlaylist;
	}

	public String getEndUserUUID() {
		return endUserUUID;
	}

	public void setEndUserUUID(String endUserUUID) {
		this.endUserUUID = endUserUUID;
	}

	public String getProfileUuid() {
		return profileUuid;
	}

	public void setProfileUuid(String profileUuid) {
		this.profileUuid = profileUuid;
	}
}
