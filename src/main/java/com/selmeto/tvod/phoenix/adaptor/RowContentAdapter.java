/*
 * Fills a RecyclerView row of content posters, each with a title, an optional translated Free
 * label, and click and focus callbacks to a ContentActionListener. onBindViewHolder resolves the
 * poster URL, then either loads it with Glide or, when the URL is blank, shows a placeholder
 * colour and a fallback title over the image. Holders look up their views once at creation, and
 * every bind rewrites each view's state so recycled holders do not keep another item's content.
 */
package com.selmeto.tvod.phoenix.adaptor;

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
import com.selmeto.tvod.phoenix.R;

import java.util.List;

public class RowContentAdapter extends RecyclerView.Adapter<RowContentAdapter.RowContentViewHolder> {

    private final List<ContentDetailsItem> contentItems;
    private final ContentActionListener listener;
    private final Context mContext;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phoenix_item_grid_content, parent, false);
        return new RowContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RowContentViewHolder holder, int position) {
        ContentDetailsItem contentItem = contentItems.get(position);

        // Reads the TV poster from the item's poster details and passes it through
        // CommonUtils.parseImageUrl; the blank check below decides which branch draws the image.
        String posterUrl = CommonUtils.parseImageUrl(contentItem.getPosterDetails().getTvAppsPoster());
        String content_title = contentItem.getContentName();

        // Both titles get the name; only the visibility set below decides whether the fallback
        // title shows.
        holder.grayscaleTitle.setText(content_title);
        holder.contentTitle.setText(content_title);

        // The Free label shows for free content only when the app's package name is neither of the
        // two listed here; for those packages it stays hidden even on free items.
        if (contentItem.isFreeContent() &&
                !mContext.getPackageName().equals("com.release.thanthitv") &&
                !mContext.getPackageName().equals("com.release.thanthitv.fire")) {
            holder.freeTextView.setText(languagePreference.getTranslatedText("Free"));
            holder.freeTextView.setVisibility(View.VISIBLE);
        } else {
            holder.freeTextView.setVisibility(View.GONE);
        }

        // A URL made only of whitespace counts as blank, since it is trimmed before the length
        // check.
        if (posterUrl.trim().length() > 0) {
            holder.grayscaleTitle.setVisibility(View.GONE);
            // The same colour serves as the placeholder while loading and as the error image. Disk
            // caching keeps both the source and the resized image, and the poster cross-fades in
            // over the placeholder.
            Glide.with(mContext)
                    .load(posterUrl)
                    .placeholder(R.color.phoenix_content_placeholder_color)
                    .error(R.color.phoenix_content_placeholder_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.posterImageView);
        } else {
            // Clear any pending load and set directly so a recycled holder does not keep another item's poster.
            Glide.with(mContext).clear(holder.posterImageView);
            holder.posterImageView.setImageResource(R.color.phoenix_content_placeholder_color);
            holder.grayscaleTitle.setVisibility(View.VISIBLE);
        }

        // Set on each bind so the click reports the item now at this position.
        holder.parentLinear.setOnClickListener(view -> listener.onItemClicked(contentItem));

        holder.parentLinear.setOnFocusChangeListener((view, hasFocus) -> {
            // Passes 0 as the first argument for every item, along with the position captured at
            // bind time, the focused view and the item.
            if(hasFocus)
                listener.onRowItemSelected(0, position, holder.parentLinear, contentItem);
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

        public RowContentViewHolder(@NonNull View view) {
            super(view);
            parentLinear = view.findViewById(R.id.parent_linear);
            contentRelative = view.findViewById(R.id.content_relative);
            posterImageView = view.findViewById(R.id.poster_image_view);
            grayscaleTitle = view.findViewById(R.id.grayscale_title);
            contentTitle = view.findViewById(R.id.content_title);
            freeTextView = view.findViewById(R.id.free_content);
        }
    }
}
