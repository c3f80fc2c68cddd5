/*
 * Binds ContentDetailsItem objects to a grid card that has two modes. It shows a translated "View
 * All" tile when the item's isViewMore flag is set, otherwise a poster card with the title. Each
 * bind sets the visibility of the free badge and both sections explicitly, so a recycled card
 * shows nothing left from an earlier item. Posters load through Glide with a colour placeholder; a
 * blank parsed URL falls back to that colour with a visible grayscale title. A focus listener
 * shows a play icon only on focused non-parent items that carry a parent UUID.
 */
package com.selmeto.tvod.phoenix.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.phoenix.R;

public class ContentPresenter extends Presenter {
    Context mContext;
    boolean isGrid;
    /**
     * Fetched once per presenter and used to translate the "Free" badge text.
     */
    private LanguagePreference languagePreference;

    public ContentPresenter(Context context) {
        mContext = context;
        isGrid = false;
        languagePreference = LanguagePreference.getInstance(mContext);
    }

    public ContentPresenter(Context context, boolean isGrid) {
        mContext = context;
        this.isGrid = isGrid;
        languagePreference = LanguagePreference.getInstance(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.phoenix_item_grid_content, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object o) {
        View view = viewHolder.view;
        LinearLayout parent_linear = view.findViewById(R.id.parent_linear);
        RelativeLayout content_relative = view.findViewById(R.id.content_relative);
        RelativeLayout more_relative = view.findViewById(R.id.more_relative);
        ImageView posterImageView = view.findViewById(R.id.poster_image_view);
        TextView grayscaleTitle = view.findViewById(R.id.grayscale_title);
        TextView contentTitle = view.findViewById(R.id.content_title);
        TextView moreTextView = view.findViewById(R.id.more_text_view);
        FrameLayout playIconFrame = view.findViewById(R.id.play_icon_frame);
        TextView freeContentTextView = view.findViewById(R.id.free_content);
        ContentDetailsItem contentDetailsItem = (ContentDetailsItem) o;

        // A null item returns before any view is touched.
        if (contentDetailsItem == null) {
            return;
        }

        // The free badge is not shown for these app packages
        if (contentDetailsItem.isFreeContent() && !mContext.getPackageName().equals("com.release.thanthitv") && !mContext.getPackageName().equals("com.release.thanthitv.fire")) {
            freeContentTextView.setText(languagePreference.getTranslatedText("Free"));
            freeContentTextView.setVisibility(View.VISIBLE);
        } else {
            freeContentTextView.setVisibility(View.GONE);
        }
        // View-more tiles show only the translated "View All" label; no poster, title or focus
        // listener is set in this branch.
        if (contentDetailsItem.isViewMore) {
            more_relative.setVisibility(View.VISIBLE);
            content_relative.setVisibility(View.GONE);
            moreTextView.setText(LanguagePreference.getInstance(mContext).getTranslatedText("View All"));

        } else {
            content_relative.setVisibility(View.VISIBLE);
            more_relative.setVisibility(View.GONE);

            // getPosterDetails() is dereferenced directly, and the parsed URL is trimmed below, so
            // a non-view-more item needs poster details and a non-null parsed URL.
            String posterUrl = CommonUtils.parseImageUrl(contentDetailsItem.getPosterDetails().getTvAppsPoster());
            // These finals are captured by the focus listener. Their values are fixed at bind
            // time, and each rebind installs a fresh listener with the current item's values.
            final String content_title = contentDetailsItem.getContentName();
            final int is_parent = contentDetailsItem.getIsParent();
            final String parent_uuid = contentDetailsItem.getContentParentUUID();

            // grayscaleTitle is the overlay that stands in for a missing poster; contentTitle gets
            // the name whether or not a poster loads.
            grayscaleTitle.setText(content_title);
            contentTitle.setText(content_title);

            // A blank or whitespace-only URL cancels any pending load. The placeholder colour is
            // shown with the grayscale title on top, so the card still names the content.
            if (posterUrl.trim().length() > 0) {
                grayscaleTitle.setVisibility(View.GONE);

                // The placeholder colour shows while loading and again on error.
                // DiskCacheStrategy.ALL caches both the downloaded data and the decoded image on
                // disk.
                Glide.with(mContext)
                        .load(posterUrl)
                        .placeholder(R.color.phoenix_content_placeholder_color)
                        .error(R.color.phoenix_content_placeholder_color)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(posterImageView);
            } else {
                Glide.with(mContext).clear(posterImageView);
                posterImageView.setImageResource(R.color.phoenix_content_placeholder_color);
                grayscaleTitle.setVisibility(View.VISIBLE);
            }

            parent_linear.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Example: a focused item with isParent 0 and parent UUID "abc" shows the
                    // icon. An item with isParent 1, or with a blank UUID, hides it, as does
                    // losing focus. parent_uuid must be non-null here.
                    if (b && is_parent == 0 && parent_uuid.trim().length() != 0) {
                        playIconFrame.setVisibility(View.VISIBLE);
                    } else {
                        playIconFrame.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
