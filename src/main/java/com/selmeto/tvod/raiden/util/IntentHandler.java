/*
 * Chooses which details screen should open for a content item and returns an Intent for it, which
 * the caller must start. Asset type 1 goes to the VOD playlist or content details screen,
 * depending on the playlist flag. Any other asset type goes to the audio album screen for
 * playlists. Otherwise it goes to the podcast screen when the item's structure has exactly three
 * levels, and to the album screen when it does not.
 */
package com.selmeto.tvod.raiden.util;

import android.content.Context;
import android.content.Intent;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.raiden.ui.content.details.AudioAlbumActivity;
import com.selmeto.tvod.raiden.ui.content.details.AudioPodCastActivity;
import com.selmeto.tvod.raiden.ui.content.details.ContentDetailsActivity;
import com.selmeto.tvod.raiden.ui.content.details.VodPlaylistActivity;

public class IntentHandler {
    public static Intent getDetailsIntents(Context ctx, ContentDetailsItem contentDetailsItem) {
        Intent intent;
        // The level count is looked up from the item's structure UUID before branching, but only
        // the non-type-1, non-playlist branch reads it.
        int totalLevelCount = CommonUtils.getLevelCount(ctx, contentDetailsItem.getStructureUUID());
        if (contentDetailsItem.getContentAssetType() == 1) {
            if (contentDetailsItem.getIsPlaylist() == 1) {
                intent = new Intent(ctx, VodPlaylistActivity.class);
            } else {
                intent = new Intent(ctx, ContentDetailsActivity.class);
            }
        } else if (contentDetailsItem.getIsPlaylist() == 1) {
            intent = new Intent(ctx, AudioAlbumActivity.class);
        } else if (totalLevelCount == 3) {
            intent = new Intent(ctx, AudioPodCastActivity.class);
        } else {
            intent = new Intent(ctx, AudioAlbumActivity.class);
        }
        return intent;
    }

}
