/*
 * Leanback presenter for home-screen tiles that uses the same tile layout as ContentPresenter.
 * Each ContentDetailsItem becomes either a "View All" tile or a poster tile with a title, an
 * optional "Free" badge and a play icon that appears on focus. Unlike ContentPresenter, it never
 * resizes the tile and never casts the context to an activity, so the inflated layout's size
 * always applies.
 */
package com.selmeto.tvod.raiden.presenters;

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
import com.selmeto.tvod.raiden.R;

public class HomeContentPresenter extends Presenter {
    Context mContext;
    boolean isGrid;
    /**
     * Set in each constructor, so every bind reuses one instance.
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
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.raiden_content_presenter, parent, false);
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

        ContentDetailsItem contentItem = (ContentDetailsItem) item;

        // A null item returns before any view, including the badge, is reset.
        if (contentItem == null) return;

        // The badge is hidden first so a recycled tile never keeps one from an earlier free item.
        // It is not shown when the app runs under either of the two package names checked.
        freeContentTextView.setVisibility(View.GONE);
        if (contentItem.isFreeContent()) {
            if (!mContext.getPackageName().equals("com.release.thanthitv") && !mContext.getPackageName().equals("com.release.thanthitv.fire")) {
                freeContentTextView.setText(languagePreference.getTranslatedText("Free"));
                freeContentTextView.setVisibility(View.VISIBLE);
            }
        }

        // The label text comes from a fresh LanguagePreference lookup rather than the field.
        if (contentItem.isViewMore) {
            more_relative.setVisibility(View.VISIBLE);
            content_relative.setVisibility(View.GONE);
            moreTextView.setText(LanguagePreference.getInstance(mContext).getTranslatedText("View All"));

        } else {

            // Each branch sets the visibility of both panels, because one recycled view can hold
            // either kind of item.
            content_relative.setVisibility(View.VISIBLE);
            more_relative.setVisibility(View.GONE);


            String posterUrl = CommonUtils.parseImageUrl(contentItem.getPosterDetails().getTvAppsPoster());
            String content_title = contentItem.getContentName();
            // Captured by the focus listener below together with parent_uuid, so the listener uses
            // this item's values.
            int is_parent = contentItem.getIsParent();
            String parent_uuid = contentItem.getContentParentUUID();

            grayscaleTitle.setText(content_title);
            contentTitle.setText(content_title);

            // A blank URL cancels any pending load and shows the title text over the placeholder
            // color.
            if (posterUrl.trim().length() > 0) {
                grayscaleTitle.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(posterUrl)
                        .placeholder(R.color.raiden_content_placeholder_color)
                        .error(R.color.raiden_content_placeholder_color)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(posterImageView);
            } else {
                Glide.with(mContext).clear(posterImageView);
                posterImageView.setImageResource(R.color.raiden_content_placeholder_color);
                grayscaleTitle.setVisibility(View.VISIBLE);
            }
            // Replaces any listener set by an earlier poster-tile bind. The icon shows only while
            // the tile has focus, is_parent is 0 and the parent UUID is not blank; for example,
            // is_parent 0 with UUID "a1" shows it, and is_parent 1 hides it.
            parent_linear.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus && is_parent == 0 && parent_uuid.trim().length() != 0) {
                        playIconFrame.setVisibility(View.VISIBLE);
                    } else {
                        playIconFrame.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Empty, so nothing is released when a tile is unbound.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

}
