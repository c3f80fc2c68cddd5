/*
 * Fills a row of content posters in a RecyclerView. Each cell shows a poster loaded with Glide,
 * the title, and a translated "Free" badge for free content. When an item has no poster URL, the
 * image is cleared to a placeholder colour and a second title view on top of it is shown instead.
 * Clicks and focus gains on a cell go to a ContentActionListener; a focus gain also carries the
 * position, the focused view and the item.
 */
package com.selmeto.tvod.raiden.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.common.interfaces.ContentActionListener;
import com.selmeto.tvod.raiden.R;

import java.util.List;

public class RowContentAdapter extends RecyclerView.Adapter<RowContentAdapter.RowContentViewHolder> {
    private final Context mContext;
    private final List<ContentDetailsItem> contentItems;
    private final ContentActionListener listener;
    private LanguagePreference languagePreference;

    public RowContentAdapter(Context mContext, List<ContentDetailsItem> contentItems, ContentActionListener listener) {
        this.mContext = mContext;
        this.contentItems = contentItems;
        this.listener = listener;
        languagePreference = LanguagePreference.getInstance(mContext);
    }

    @NonNull
    @Override
    public RowContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raiden_item_grid_content, parent, false);
        return new RowContentViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull RowContentViewHolder holder, int position) {
        ContentDetailsItem contentItem = contentItems.get(position);
        // The URL is resolved through CommonUtils.parseImageUrl, and the result is later trimmed
        // and tested for emptiness to choose between the poster and the fallback title.
        String posterUrl = CommonUtils.parseImageUrl(contentItem.getPosterDetails().getTvAppsPoster());
        String content_title = contentItem.getContentName();
        // The same title goes into both views: the grayscale one is visible only when there is no
        // poster, while the other is always set.
        holder.grayscaleTitle.setText(content_title);
        holder.contentTitle.setText(content_title);

        // The badge shows only for free content, and only when the app's package name matches
        // neither of the two listed names.
        if (contentItem.isFreeContent() && !mContext.getPackageName().equals("com.example.sampletv") && !mContext.getPackageName().equals("com.example.sampletv.fire")) {


            holder.freeTextView.setText(languagePreference.getTranslatedText("Free"));
            holder.freeTextView.setVisibility(View.VISIBLE);
        } else {
            holder.freeTextView.setVisibility(View.GONE);
        }

        // Whitespace-only URLs count as empty, so "  " falls through to the placeholder branch.
        if (posterUrl.trim().length() > 0) {
            holder.grayscaleTitle.setVisibility(View.GONE);
            // The placeholder and the error image are the same colour, so a failed load looks like
            // a missing poster but without the fallback title. All image data is cached on disk,
            // and the image fades in.
            Glide.with(mContext)
                    .load(posterUrl)
                    .placeholder(R.color.raiden_content_placeholder_color)
                    .error(R.color.raiden_content_placeholder_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.posterImageView);
        } else {
            // Clearing drops any Glide request still pending for this recycled view, so a poster
            // from the previous item cannot replace the placeholder set next.
            Glide.with(mContext).clear(holder.posterImageView);
            holder.posterImageView.setImageResource(R.color.raiden_content_placeholder_color);
            holder.grayscaleTitle.setVisibility(View.VISIBLE);
        }

        holder.parentLinear.setOnClickListener(view -> listener.onItemClicked(contentItem));

        holder.parentLinear.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // The first argument is always 0 here; the position is the one captured at bind
                // time.
                listener.onRowItemSelected(0, position, holder.parentLinear, contentItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contentItems.size();
    }

    public static class RowContentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout parentLinear;
        RelativeLayout contentRelative;
        ImageView posterImageView;
        TextView grayscaleTitle;
        TextView contentTitle;
        TextView freeTextView;

        public RowContentViewHolder(@NonNull View itemView) {
            super(itemView);

            parentLinear = (LinearLayout) itemView.findViewById(R.id.parent_linear);
            contentRelative = (RelativeLayout) itemView.findViewById(R.id.content_relative);
            posterImageView = (ImageView) itemView.findViewById(R.id.poster_image_view);
            grayscaleTitle = (TextView) itemView.findViewById(R.id.grayscale_title);
            contentTitle = (TextView) itemView.findViewById(R.id.content_title);
            freeTextView = (TextView) itemView.findViewById(R.id.free_content);

        }
    }
}
