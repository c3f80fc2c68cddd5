/*
 * Picks the details screen for a content item and returns an Intent for it without starting it, so
 * the caller decides when to launch and may add extras first. The asset type separates video from
 * audio, and the playlist flag separates playlist screens from single-item screens. For audio
 * items that are not playlists, the level count that CommonUtils reports for the item's structure
 * UUID then chooses between the podcast and album screens.
 */
package com.selmeto.tvod.phoenix.util;

import android.content.Context;
import android.content.Intent;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.phoenix.ui.content.details.AudioAlbumActivity;
import com.selmeto.tvod.phoenix.ui.content.details.AudioPodCastActivity;
import com.selmeto.tvod.phoenix.ui.content.details.ContentDetailsActivity;
import com.selmeto.tvod.phoenix.ui.content.details.VodPlaylistActivity;

public class IntentHandler {

    public static Intent getDetailsIntents(Context mContext, ContentDetailsItem contentItem) {
        Intent intent;
        // The count is looked up for every item, though only the non-playlist audio branch reads
        // it.
        int totalLevelCount = CommonUtils.getLevelCount(mContext, contentItem.getStructureUUID());
        // Asset type 1 is video content; everything else is treated as audio
        if (contentItem.getContentAssetType() == 1) {
            if (contentItem.getIsPlaylist() == 1) {
                intent = new Intent(mContext, VodPlaylistActivity.class);
            } else {
                intent = new Intent(mContext, ContentDetailsActivity.class);
            }
        } else {
            if (contentItem.getIsPlaylist() == 1) {
                intent = new Intent(mContext, AudioAlbumActivity.class);
            } else {
                // Exactly 3 levels opens the podcast screen; any other count, 0 included, falls
                // back to the album screen, the same one an audio playlist gets.
                if (totalLevelCount == 3) {
                    intent = new Intent(mContext, AudioPodCastActivity.class);
                } else {
                    intent = new Intent(mContext, AudioAlbumActivity.class);
                }
            }
        }
        return intent;
    }

}
