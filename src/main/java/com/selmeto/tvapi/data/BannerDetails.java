/*
 * Groups banner images by target surface (website, mobile apps and TV apps) as three lists read by
 * Gson. Each getter turns an absent list into an empty one, so callers can iterate without
 * checking for null.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BannerDetails {

	@SerializedName("website")
	private List<ImageDetails> websiteBanner;

	@SerializedName("mobile_apps")
	private List<ImageDetails> mobileAppsBanner;

	@SerializedName("tv_apps")
	private List<ImageDetails> tvAppsBanner;

	public void setWebsiteBanner(List<ImageDetails> websiteBanner) {
		this.websiteBanner = websiteBanner;
	}

	public List<ImageDetails> getWebsiteBanner() {
		// A missing key leaves the field null. The empty list returned in that case is new on
		// every call and is never stored, so adding to it does not change this object; use the
		// setter instead.
		if (websiteBanner != null) {
			return websiteBanner;
		}
		return new ArrayList<>();
	}

	public void setMobileAppsBanner(List<ImageDetails> mobileAppsBanner) {
		this.mobileAppsBanner = mobileAppsBanner;
	}

	public List<ImageDetails> getMobileAppsBanner() {
		if (mobileAppsBanner != null) {
			return mobileAppsBanner;
		}
		return new ArrayList<>();
	}

	public void setTvAppsBanner(List<ImageDetails> tvAppsBanner) {
		this.tvAppsBanner = tvAppsBanner;
	}

	public List<ImageDetails> getTvAppsBanner() {
		if (tvAppsBanner != null) {
			return tvAppsBanner;
		}
		return new ArrayList<>();
	}
}
