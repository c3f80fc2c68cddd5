/*
 * Models a content category read from JSON, along with its nesting. A category can carry child
 * categories in two forms: a plain sub_category list of the same type, and a paged SubCategoryList
 * wrapper. It also holds separate content lists for the category and for its subcategories.
 * Because sub_category holds CategoryItem objects, Gson can read a tree of any depth in one pass.
 * Every getter for a list or nested object replaces a missing value with a fresh empty one that is
 * not stored, so reading never changes the object.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryItem {

	@SerializedName("subcategories")
	private SubCategoryList subCategories;

	@SerializedName("category_content_list")
	private CategoryContentList categoryContentList;

	@SerializedName("subcategory_content_list")
	private SubCategoryContentList subCategoryContentList;

	@SerializedName("category_uuid")
	private String categoryUUID = "";

	@SerializedName("category_name")
	private String categoryName = "";

	@SerializedName("type")
	private String type = "";

	@SerializedName("category_parent_uuid")
	private String categoryParentUUID = "";

	@SerializedName("category_permalink")
	private String categoryPermalink = "";

	@SerializedName("category_image_uuid")
	private String categoryImageUUID = "";

	@SerializedName("created_date")
	private String createdDate = "";

	/**
	 * The field and its JSON key share the underscore name, which is distinct from the
	 * subcategories key above. The two are read independently, and nothing here keeps them in
	 * step.
	 */
	@SerializedName("sub_category")
	private List<CategoryItem> sub_category;

	public String getCategoryUUID(){
		return categoryUUID;
	}

	public void setCategoryUUID(String categoryUUID){
		this.categoryUUID = categoryUUID;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public void setCategoryName(String categoryName){
		this.categoryName = categoryName;
	}

	public String getType(){
		return type;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getCategoryParentUUID(){
		return categoryParentUUID;
	}

	public void setCategoryParentUUID(String categoryParentUUID){
		this.categoryParentUUID = categoryParentUUID;
	}

	public String getCategoryPermalink(){
		return categoryPermalink;
	}

	public void setCategoryPermalink(String categoryPermalink){
		this.categoryPermalink = categoryPermalink;
	}

	public String getCategoryImageUUID(){
		return categoryImageUUID;
	}

	public void setCategoryImageUUID(String categoryImageUUID){
		this.categoryImageUUID = categoryImageUUID;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public List<CategoryItem> getSub_category() {
		if (sub_category != null){
			return sub_category;
		}
		return new ArrayList<>();
	}

	public void setSub_category(List<CategoryItem> sub_category) {
		this.sub_category = sub_category;
	}

	public SubCategoryList getSubCategories() {
		if (subCategories != null) {
			return subCategories;
		}
		return new SubCategoryList();
	}

	public void setSubCategories(SubCategoryList subCategories) {
		this.subCategories = subCategories;
	}

	public CategoryContentList getCategoryContentList(){
		if (categoryContentList != null) {
			return categoryContentList;
		}
		return new CategoryContentList();
	}

	public void setCategoryContentList(CategoryContentList categoryContentList) {
		this.categoryContentList = categoryContentList;
	}

	public SubCategoryContentList getSubCategoryContentList() {
		if (subCategoryContentList != null) {
			return subCategoryContentList;
		}
		return new SubCategoryContentList();
	}

	public void setSubCategoryContentList(SubCategoryContentList subCategoryContentList) {
		this.subCategoryContentList = subCategoryContentList;
	}

	/**
	 * Checks the raw field instead of calling getSub_category, which would build a throwaway list.
	 * Returns false both when the key is missing and when it holds an empty array.
	 */
	public boolean hasSubcategory(){
		return sub_category != null && sub_category.size()>0;
	}
	public static class SubCategoryList {

		@SerializedName("page_info")
		private PageInfo pageInfo;

		/**
		 * The initializer covers a missing key, but a JSON null still overwrites it with null.
		 * That is why getSubCategoryList keeps its null check.
		 */
		@SerializedName("subcategory_list")
		private List<CategoryItem> subCategoryList = new ArrayList<>();

		public PageInfo getPageInfo() {
			if (pageInfo != null){
				return pageInfo;
			}
			return new PageInfo();
		}

		public void setPageInfo(PageInfo pageInfo) {
			this.pageInfo = pageInfo;
		}

		public List<CategoryItem> getSubCategoryList() {
			if (subCategoryList != null) {
				return subCategoryList;
			}
			return new ArrayList<>();
		}

		public void setSubCategoryList(List<CategoryItem> subCategoryList) {
			this.subCategoryList = subCategoryList;
		}
	}

	/**
	 * Adds no members and takes everything from ContentData. It and SubCategoryContentList below
	 * are declared separately and bound to different JSON keys.
	 */
	public static class CategoryContentList extends ContentData{

	}

	public static class SubCategoryContentList extends ContentData{

	}
}
