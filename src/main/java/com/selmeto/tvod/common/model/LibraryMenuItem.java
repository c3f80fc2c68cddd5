package com.selmeto.tvod.common.model;

/**
 * One entry of the library menu: its shown name and its slug (Constants.MENU_*).
 */
public class LibraryMenuItem {

    public final String name;
    public final String slug;

    public LibraryMenuItem(String name, String slug) {
        this.name = name;
        this.slug = slug;
    }
}
