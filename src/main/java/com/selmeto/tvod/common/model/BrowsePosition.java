/*
 * Mutable pair of row and item indexes marking one spot in a row-based browse screen.
 */
package com.selmeto.tvod.common.model;

public class BrowsePosition {
    public int rowPosition;
    public int itemPosition;

    public BrowsePosition(int rowPos, int itemPos) {
        this.rowPosition = rowPos;
        this.itemPosition = itemPos;
    }
}
