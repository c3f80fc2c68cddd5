/*
 * Binds ContentDetailsItem objects to the shared grid card for home rows. Items with the
 * isViewMore flag become a translated "View All" tile; all others become a poster card with the
 * title. Each bind sets the free badge and both sections' visibility explicitly, so recycled cards
 * carry nothing over. Posters load through Glide with a colour placeholder. When the parsed URL is
 * blank, any pending load is cleared and the grayscale title is shown over the colour. On focus,
 * the play icon appears only for non-parent items that have a parent UUID.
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

public class HomeContentPresenter extends Presenter {
    Context mContext;
    boolean isGrid;
    /**
     * Fetched once per presenter; translates the "Free" badge text.
     */
    private LanguagePreference languagePreference;

    public HomeContentPresenter(Context context) {
        mContext = context;
        isGrid = false;
        languagePreference = LanguagePreference.getInstance(mContext);
    }

    public HomeContentPresenter(Context context, boolean isGrid) {
        mContext = context;
        this.isGrid = isGrid;
        languagePreference = LanguagePreference.getInstance(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.phoenix_item_grid_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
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
        ContentDetailsItem contentDetailsItem = (ContentDetailsItem) item;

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
        // This branch sets only the "View All" label; no poster, title or focus listener is set
        // for view-more tiles.
        if (contentDetailsItem.isViewMore) {
            more_relative.setVisibility(View.VISIBLE);
            content_relative.setVisibility(View.GONE);
            moreTextView.setText(LanguagePreference.getInstance(mContext).getTranslatedText("View All"));

        } else {
            content_relative.setVisibility(View.VISIBLE);
            more_relative.setVisibility(View.GONE);

            // getPosterDetails() is dereferenced directly, and the result is trimmed below.
            // Non-view-more items therefore need poster details and a non-null parsed URL.
            String posterUrl = CommonUtils.parseImageUrl(contentDetailsItem.getPosterDetails().getTvAppsPoster());
            // These finals are captured by the listener below. Each rebind installs a new listener
            // holding the current item's values.
            final String content_title = contentDetailsItem.getContentName();
            final int is_parent = contentDetailsItem.getIsParent();
            final String parent_uuid = contentDetailsItem.getContentParentUUID();

            // The grayscale title only becomes visible when there is no poster URL; contentTitle
            // is set in both cases.
            grayscaleTitle.setText(content_title);
            contentTitle.setText(content_title);

            // A blank or whitespace-only URL cancels any pending load. The card then shows the
            // placeholder colour with the grayscale title, so it stays identifiable without an image.
            if (posterUrl.trim().length() > 0) {
                grayscaleTitle.setVisibility(View.GONE);

                // The colour placeholder covers loading and errors alike; DiskCacheStrategy.ALL
                // keeps both the downloaded data and the decoded image in the disk cache.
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
                public void onFocusChange(View view, boolean hasFocus) {
                    // Example: a focused child with isParent 0 and parent UUID "abc" shows the
                    // icon. isParent 1, a blank UUID, or losing focus hides it. parent_uuid must
                    // not be null.
                    if (hasFocus && is_parent == 0 && parent_uuid.trim().length() != 0) {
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
