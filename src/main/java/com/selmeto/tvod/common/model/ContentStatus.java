/*
 * Mutable favourite flag for content, held as an int that starts at zero.
 */
package com.selmeto.tvod.common.model;

public class ContentStatus {
    public int isFavourite = 0;
}
