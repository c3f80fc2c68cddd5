/*
 * Callbacks from content browsing screens to their host, each with an empty default, so an
 * implementer overrides only the events it needs.
 */
package com.selmeto.tvod.common.interfaces;

import android.view.View;

import com.selmeto.tvapi.data.ContentDetailsItem;

public interface ContentActionListener {

    default void onItemClicked(ContentDetailsItem contentItem) {
    }

    /**
     * rowNum and positionInRow locate the item within a row-based layout.
     */
    default void onRowItemSelected(int rowNum, int positionInRow, View v, ContentDetailsItem contentItem) {

    }

    default void onGridItemSelected(int position, View v, ContentDetailsItem contentItem) {

    }

    default void showProgress(){};

    default void dismissProgress(){};

    default void onNoContentReceived(){};
}
