/*
 * Holds a cast type's name and id read from JSON. Both start empty, and CastDetailsItem returns a
 * fresh empty instance of this class when its own JSON has none.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class CastTypeDetails {

	@SerializedName("cast_type_name")
	private String castTypeName = "";

	@SerializedName("cast_type_uuid")
	private String castTypeUUID = "";

	public String getCastTypeName() {
		return castTypeName;
	}

	public void setCastTypeName(String castTypeName) {
		this.castTypeName = castTypeName;
	}

	public String getCastTypeUUID() {
		return castTypeUUID;
	}

	public void setCastTypeUUID(String castTypeUUID) {
		this.castTypeUUID = castTypeUUID;
	}

}
