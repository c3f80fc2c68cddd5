/*
 * Gson-mapped playlist made of header fields and a list of entries in the inner ListsItem class.
 * playlist_uuid and content_category are held as Object and read as int through the Number-only
 * getters. count is a plain int taken as sent, not computed from the list, so getCount() and
 * getLists().size() can differ.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayListDetailsItem{

	@SerializedName("playlist_name")
	private String playlistName = "";

	@SerializedName("poster_playlist")
	private String posterPlaylist = "";

	/**
	 * Example: playlist_uuid 42 arrives from Gson as Double 42.0, and getPlaylistUuid() returns
	 * 42.
	 */
	@SerializedName("playlist_uuid")
	private Object playlistUuid = 0;

	@SerializedName("content_category")
	private Object contentCategory = 0;

	/**
	 * Has no initializer, so it stays null when the key is absent. getLists() hides this from
	 * callers.
	 */
	@SerializedName("lists")
	private List<ListsItem> lists;

	@SerializedName("count")
	private int count = 0;

	public void setPlaylistName(String playlistName){
		this.playlistName = playlistName;
	}

	public String getPlaylistName(){
		return playlistName;
	}

	public void setPosterPlaylist(String posterPlaylist){
		this.posterPlaylist = posterPlaylist;
	}

	public String getPosterPlaylist(){
		return posterPlaylist;
	}

	/**
	 * The int is boxed to an Integer, which the Number check accepts, so the getter returns it
	 * unchanged.
	 */
	public void setPlaylistUuid(int playlistUuid){
		this.playlistUuid = playlistUuid;
	}

	/**
	 * The value is returned when it is held as a Number, such as the Double that Gson produces.
	 * Any other type, including a string, gives 0.
	 */
	public int getPlaylistUuid(){
		if(playlistUuid instanceof Number)
			return ((Number)playlistUuid).intValue();
		else
			return 0;

	}

	public void setContentCategory(int contentCategory){
		this.contentCategory = contentCategory;
	}

	/**
	 * This follows the same Number-only rule as getPlaylistUuid().
	 */
	public int getContentCategory(){
		if(contentCategory instanceof Number)
			return ((Number)contentCategory).intValue();
		else
			return 0;
	}

	public void setCount(int count){
		this.count = count;
	}

	public int getCount(){
		return count;
	}

	public void setLists(List<ListsItem> lists){
		this.lists = lists;
	}

	/**
	 * When lists is null, each call returns a new empty list. Items added to that list are not
	 * stored, so use setLists() to keep a list.
	 */
	public List<ListsItem> getLists(){
		if(lists!=null)
		return lists;
		else
			return new ArrayList<>();
	}

	/**
	 * One entry in the playlist. Its numeric fields follow the outer class's Number-only rule.
	 */
	public class ListsItem{

		/**
		 * ListsItem is a non-static inner class, so creating one in code needs an enclosing
		 * instance, as in details.new ListsItem().
		 */
		@SerializedName("cast")
		private String cast = "";

		@SerializedName("title")
		private String title = "";

		@SerializedName("permalink")
		private String permalink = "";

		@SerializedName("url")
		private String url = "";

		@SerializedName("audio_poster")
		private String audioPoster = "";
		
		/**
		 * Example: content_uuid 1500 is stored as Double 1500.0, and getContentUuid() returns
		 * 1500.
		 */
		@SerializedName("content_uuid")
		private Object contentUuid = 0;

		@SerializedName("is_favourite")
		private Object isFavourite = 0;

		public void setCast(String cast){
			this.cast = cast;
		}

		public String getCast(){
			return cast;
		}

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

		public void setUrl(String url){
			this.url = url;
		}

		public String getUrl(){
			return url;
		}

		public void setAudioPoster(String audioPoster){
			this.audioPoster = audioPoster;
		}

		public String getAudioPoster(){
			return audioPoster;
		}

		/**
		 * The boxed Integer stored here passes the getter's Number check.
		 */
		public void setContentUuid(int contentUuid){
			this.contentUuid = contentUuid;
		}

		/**
		 * intValue() truncates any fraction, so 3.7 returns 3.
		 */
		public int getContentUuid(){
			if(contentUuid instanceof Number)
				return ((Number)contentUuid).intValue();
			else
				return 0;
		}

		public void setIsFavourite(int isFavourite){
			this.isFavourite = isFavourite;
		}

		/**
		 * Gives 0 when the value is absent or not a Number, so 0 cannot be told apart from "not
		 * favourite".
		 */
		public int getIsFavourite(){
			if(isFavourite instanceof Number)
				return ((Number)isFavourite).intValue();
			else
				return 0;
		}
	}

}
