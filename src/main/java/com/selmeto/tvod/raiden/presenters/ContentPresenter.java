/*
 * Leanback presenter for content tiles. Each ContentDetailsItem becomes either a "View All" tile
 * or a poster tile with a title, an optional "Free" badge and a play icon that appears on focus.
 * Poster tiles get a fixed size when the context is a ViewAllActivity, or a MainActivity whose
 * container frame holds a CategoryFragment; elsewhere the inflated layout's size stands. Labels
 * are translated through LanguagePreference, and posters load through Glide with full disk caching
 * and a cross-fade.
 */
package com.selmeto.tvod.raiden.presenters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.ui.MainActivity;
import com.selmeto.tvod.raiden.ui.category.CategoryFragment;
import com.selmeto.tvod.raiden.ui.viewall.ViewAllActivity;

public class ContentPresenter extends Presenter {
    /**
     * Used for Glide and, in bind, as the Activity whose type decides tile sizing, so it must be
     * an Activity.
     */
    Context mContext;
    boolean isGrid;
    private LanguagePreference languagePreference;

    public ContentPresenter(Context context) {
        mContext = context;
        isGrid = false;
    }

    public ContentPresenter(Context context, boolean isGrid) {
        mContext = context;
        this.isGrid = isGrid;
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

        // The field stays null until the first bind and is fetched again on every bind.
        languagePreference = LanguagePreference.getInstance(mContext);

        ContentDetailsItem contentItem = (ContentDetailsItem) item;

        // A null item returns before any view is changed.
        if (contentItem == null) return;

        // The badge is hidden first so a recycled tile never keeps one from an earlier free item.
        // It is shown again only for free content when the app runs under neither of the two
        // package names checked.
        freeContentTextView.setVisibility(View.GONE);
        if (contentItem.isFreeContent()) {
            if (!mContext.getPackageName().equals("com.release.thanthitv") && !mContext.getPackageName().equals("com.release.thanthitv.fire")) {
                freeContentTextView.setText(languagePreference.getTranslatedText("Free"));
                freeContentTextView.setVisibility(View.VISIBLE);
            }
        }

        // A view-more item shows only the "View All" panel, and its poster, title and focus
        // listener are not set.
        if (contentItem.isViewMore) {

            more_relative.setVisibility(View.VISIBLE);
            content_relative.setVisibility(View.GONE);
            moreTextView.setText(LanguagePreference.getInstance(mContext).getTranslatedText("View All"));

        } else {

            Activity activity = (Activity) mContext;
            // 162 by 91 dp is a 16:9 tile; under one package name the height is raised to 130 dp.
            int presenter_width = CommonUtils.convertDpToPixel(mContext, 162);
            int presenter_height = CommonUtils.convertDpToPixel(mContext, 91);
            if (mContext.getPackageName().equals("com.chilling.tv")) {
                presenter_height = CommonUtils.convertDpToPixel(mContext, 130);
            }
            // Any activity other than ViewAllActivity is cast to MainActivity, so these two are
            // the only hosts this branch supports.
            if (activity instanceof ViewAllActivity) {
                LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(presenter_width, presenter_height);
                content_relative.setLayoutParams(lpm);
            } else {
                MainActivity mainActivity = (MainActivity) activity;
                Fragment fragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.containerFrame);
                // Outside a CategoryFragment the layout params are left untouched, so the tile
                // keeps its inflated size.
                if (fragment != null && fragment instanceof CategoryFragment) {
                    LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(presenter_width, presenter_height);
                    content_relative.setLayoutParams(lpm);
                }
            }

            content_relative.setVisibility(View.VISIBLE);
            more_relative.setVisibility(View.GONE);


            String posterUrl = CommonUtils.parseImageUrl(contentItem.getPosterDetails().getTvAppsPoster());
            String content_title = contentItem.getContentName();
            // Read here and captured by the focus listener below, so the listener keeps this
            // item's values for as long as it stays attached.
            int is_parent = contentItem.getIsParent();
            String parent_uuid = contentItem.getContentParentUUID();

            grayscaleTitle.setText(content_title);
            contentTitle.setText(content_title);

            // A blank URL cancels any pending load and shows the title over the placeholder color,
            // so the tile still identifies the content.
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
            // The icon shows only while the tile has focus, is_parent is 0 and the parent UUID is
            // not blank. For example, is_parent 0 with UUID "a1" shows it on focus, while
            // is_parent 1 or a blank UUID keeps it hidden.
            parent_linear.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus && is_parent == 0 && parent_uuid.trim().length() != 0) {
                    playIconFrame.setVisibility(View.VISIBLE);
                } else {
                    playIconFrame.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Empty, so Glide requests and the focus listener stay attached until the view is bound again.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

}
