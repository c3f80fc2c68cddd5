/*
 * Backs a ListView of audio tracks. Each row shows the track name, the album name passed in, the
 * joined cast names as artists, the formatted duration, a translated "Free" badge for free tracks,
 * and a poster loaded through Glide. Rows are recycled through a binding kept in each view's tag.
 */
package com.selmeto.tvod.phoenix.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.selmeto.tvapi.data.CastDetailsItem;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.databinding.PhoenixAudioListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Track rows of an album or audio playlist: poster, track, album, artists, duration and the free
 * badge.
 */
public class AudioListAdapter extends BaseAdapter {

    private final List<ContentDetailsItem> tracks;
    /**
     * Shared by every row; tracks carry no album name of their own here.
     */
    private final String albumName;

    public AudioListAdapter(List<ContentDetailsItem> tracks, String albumName) {
        this.tracks = tracks;
        this.albumName = albumName;
    }

    @Override
    public int getCount() {
        return tracks.size();
    }

    @Override
    public Object getItem(int position) {
        return tracks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        PhoenixAudioListBinding binding;
        if (convertView == null) {
            binding = PhoenixAudioListBinding.inflate(LayoutInflater.from(context), parent, false);
            // Keeps the binding in the tag, so a recycled convertView reuses it instead of
            // inflating again.
            binding.getRoot().setTag(binding);
        } else {
            binding = (PhoenixAudioListBinding) convertView.getTag();
        }
        ContentDetailsItem track = tracks.get(position);
        binding.tvTrackName.setText(track.getContentName());
        binding.tvAlbumName.setText(albumName);

        List<String> artists = new ArrayList<>();
        // A null cast list leaves artists empty, which hides the artist line below.
        if (track.getCastDetails() != null) {
            for (CastDetailsItem cast : track.getCastDetails()) artists.add(cast.getCastName());
        }
        binding.tvArtist.setText(String.join(", ", artists));
        // Visibility is set both ways because a recycled row may keep the state of an earlier
        // track.
        binding.tvArtist.setVisibility(artists.isEmpty() ? View.GONE : View.VISIBLE);

        // Tracks without audio details show an empty duration.
        String duration = track.getAudioDetails() != null
                ? CommonUtils.formatVideoDuration(track.getAudioDetails().getDuration(), CommonUtils.DURATION_FORMAT.STANDARD) : "";
        binding.tvAlbumDuration.setText(duration);

        binding.freeContent.setText(LanguagePreference.getInstance(context).getTranslatedText("Free"));
        binding.freeContent.setVisibility(track.isFreeContent() ? View.VISIBLE : View.GONE);

        String posterUrl = track.getPosterDetails() != null ? CommonUtils.parseImageUrl(track.getPosterDetails().getTvAppsPoster()) : "";
        // The error drawable is what the row shows when the poster load fails.
        Glide.with(context).load(posterUrl).error(R.drawable.phoenix_aod_default_icon).into(binding.imageView);
        return binding.getRoot();
    }
}
