/*
 * Gson-mapped image lists grouped under the website, mobile_apps and tv_apps keys. Each getter
 * returns an empty list in place of a missing one, so callers can iterate without null checks.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PosterDetails{
	@SerializedName("website")
	private List<ImageDetails> websitePoster;
	@SerializedName("mobile_apps")
	private List<ImageDetails> mobileAppsPoster;
	@SerializedName("tv_apps")
	private List<ImageDetails> tvAppsPoster;

	public void setWebsitePoster(List<ImageDetails> websitePoster){
		this.websitePoster = websitePoster;
	}

	/**
	 * The empty list is new on each call, so adding to it changes nothing stored. Use
	 * setWebsitePoster() to keep a list.
	 */
	public List<ImageDetails> getWebsitePoster(){
		if(websitePoster!=null)
		return websitePoster;
		else
			return new ArrayList<>();
	}

	public void setMobileAppsPoster(List<ImageDetails> mobileAppsPoster){
		this.mobileAppsPoster = mobileAppsPoster;
	}

	/**
	 * The null substitution works the same way as in getWebsitePoster().
	 */
	public List<ImageDetails> getMobileAppsPoster(){
		if(mobileAppsPoster!=null)
		return mobileAppsPoster;
		else
			return new ArrayList<>();
	}

	public void setTvAppsPoster(List<ImageDetails> tvAppsPoster){
		this.tvAppsPoster = tvAppsPoster;
	}

	/**
	 * The null substitution works the same way as in getWebsitePoster().
	 */
	public List<ImageDetails> getTvAppsPoster(){
		if(tvAppsPoster!=null)
		return tvAppsPoster;
		else
			return new ArrayList<>();
	}
}
