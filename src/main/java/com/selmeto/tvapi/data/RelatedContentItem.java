/*
 * Holds one related-content entry as mapped by Gson: a title, a permalink, several numeric ids and
 * flags, and a nested list of ChildItem entries under "child". Every numeric field is a primitive
 * int defaulting to 0, so an absent key reads as 0. The child list is the only field that can be
 * null, and its getter hides that by returning an empty list.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RelatedContentItem {

    @SerializedName("title")
    private String title = "";

    @SerializedName("permalink")
    private String permalink = "";

    @SerializedName("link_type")
    private int linkType = 0;

    @SerializedName("sequence")
    private int sequence = 0;

    /**
     * Although the JSON names end in "uuid", this and the other id fields are ints; Gson must read
     * each value as an integer, and a value it cannot, such as a non-numeric string, makes parsing
     * fail instead of falling back to 0.
     */
    @SerializedName("language_parent_uuid")
    private int languageParentUuid = 0;

    @SerializedName("parent_uuid")
    private int parentUuid = 0;

    /**
     * Kept as an int flag rather than a boolean, so a JSON true or false here does not parse; 0 is
     * the default.
     */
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

    @SerializedName("child")
    private List<ChildItem> child;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return sequence;
    }

    public void setLanguageParentUuid(int languageParentUuid) {
        this.languageParentUuid = languageParentUuid;
    }

    public int getLanguageParentUuid() {
        return languageParentUuid;
    }

    public void setParentUuid(int parentUuid) {
        this.parentUuid = parentUuid;
    }

    public int getParentUuid() {
        return parentUuid;
    }

    public void setIsSubcategoryPresent(int isSubcategoryPresent) {
        this.isSubcategoryPresent = isSubcategoryPresent;
    }

    public int getIsSubcategoryPresent() {
        return isSubcategoryPresent;
    }

    public void setMenuUuid(int menuUuid) {
        this.menuUuid = menuUuid;
    }

    public int getMenuUuid() {
        return menuUuid;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setLanguageUuid(int languageUuid) {
        this.languageUuid = languageUuid;
    }

    public int getLanguageUuid() {
        return languageUuid;
    }

    public void setCategoryUuid(int categoryUuid) {
        this.categoryUuid = categoryUuid;
    }

    public int getCategoryUuid() {
        return categoryUuid;
    }

    public void setChild(List<ChildItem> child) {
        this.child = child;
    }

    public List<ChildItem> getChild() {
        // The empty list is new on each call and not stored, so adding to it does not change this
        // item; use setChild to attach children.
        return child != null ? child : new ArrayList<>();
    }

}
