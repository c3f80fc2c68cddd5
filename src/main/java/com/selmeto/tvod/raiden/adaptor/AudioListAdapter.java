/*
 * Feeds a list of tracks from one album and reuses row views through a holder kept in each row
 * view's tag. Every getView call fills the row afresh: artist names are joined from the track's
 * cast list, the duration is formatted by CommonUtils, and the poster loads through Glide with a
 * default icon on error. The album name comes from the constructor, so it is the same on every
 * row.
 */
package com.selmeto.tvod.raiden.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.selmeto.tvapi.data.CastDetailsItem;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.databinding.RaidenAudioListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Track list of an audio album: poster, track name, album name, artists (the track's cast),
 * duration and a Free tag.
 */
public class AudioListAdapter extends BaseAdapter {
    private final List<ContentDetailsItem> contentDetailsItems;
    private final String albumName;

    public AudioListAdapter(List<ContentDetailsItem> contentDetailsItems, String albumName) {
        this.contentDetailsItems = contentDetailsItems;
        this.albumName = albumName;
    }

    @Override
    public int getCount() {
        return contentDetailsItems.size();
    }

    @Override
    public Object getItem(int position) {
        return contentDetailsItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AudioViewHolder holder;
        // A null convertView means there is no recycled row, so a new binding is inflated and its
        // holder stored in the root's tag for later calls to reuse.
        if (convertView == null) {
            RaidenAudioListBinding binding = RaidenAudioListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new AudioViewHolder(binding);
            binding.getRoot().setTag(holder);
        } else {
            holder = (AudioViewHolder) convertView.getTag();
        }
        ContentDetailsItem item = contentDetailsItems.get(position);
        List<String> artists = new ArrayList<>();
        // A track with an empty cast list gets an empty artist line; cast names "A" and "B" show
        // as "A, B".
        for (CastDetailsItem cast : item.getCastDetails()) {
            artists.add(cast.getCastName());
        }
        holder.binding.tvTrackName.setText(item.getContentName());
        holder.binding.tvAlbumName.setText(albumName);
        holder.binding.tvArtist.setText(String.join(", ", artists));
        holder.binding.tvAlbumDuration.setText(CommonUtils.formatVideoDuration(item.getAudioDetails().getDuration(), CommonUtils.DURATION_FORMAT.STANDARD));
        // The Free label is translated on every bind, but it shows only for free tracks.
        holder.binding.freeContent.setText(LanguagePreference.getInstance(parent.getContext()).getTranslatedText("Free"));
        holder.binding.freeContent.setVisibility(item.isFreeContent() ? View.VISIBLE : View.GONE);
        // Each bind starts a new Glide load into the same image view, which replaces any earlier
        // request for a recycled row.
        Glide.with(parent.getContext())
                .load(CommonUtils.parseImageUrl(item.getPosterDetails().getTvAppsPoster()))
                .error(R.drawable.raiden_aod_default_icon)
                .into(holder.binding.imageView);
        return holder.binding.getRoot();
    }

    public static class AudioViewHolder {
        private final RaidenAudioListBinding binding;

        public AudioViewHolder(RaidenAudioListBinding binding) {
            this.binding = binding;
        }
    }
}
