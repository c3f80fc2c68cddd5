/*
 * Static helpers that push content-detail values into Android views: text fields that hide
 * themselves when empty, a row of metadata labels built at run time, a banner image loaded through
 * Glide, and favourite icons and button states. Each method takes the view to change plus the
 * value, works only on that view and its context, and keeps no state between calls. The metadata
 * row is rebuilt from scratch on every call, using two private factories for the label and the dot
 * separator.
 */
package com.selmeto.tvod.raiden.ui.content.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.raiden.R;

import java.util.List;

public class ContentBindingAdapter {

    /**
     * A null or empty value sets the view to GONE so it takes no layout space; the old text stays
     * in the view but is hidden.
     */
    public static void updateTextView(TextView target, String value) {
        if (value != null && !value.isEmpty()) {
            target.setText(value);
            target.setVisibility(View.VISIBLE);
        } else target.setVisibility(View.GONE);
    }

    /**
     * Same show-or-hide rule as updateTextView, but the value is parsed as HTML, so tags and
     * entities render as styled text rather than literally.
     */
    public static void updateTextViewHtml(TextView target, String value) {
        if (value != null && !value.isEmpty()) {
            target.setText(Html.fromHtml(value));
            target.setVisibility(View.VISIBLE);
        } else target.setVisibility(View.GONE);
    }

    public static void updateMetaData(LinearLayout target, List<String> metaDataList) {
        // Clearing first keeps repeated binds from stacking labels onto earlier ones.
        target.removeAllViews();
        if (metaDataList != null && metaDataList.size() > 0) {
            // With three entries the row becomes entry, separator, entry, separator, entry:
            // positions 0 and 1 add a dot, position 2 does not.
            int position = 0;
            for (String metaData : metaDataList) {
                // Entries such as "13+" are maturity ratings and get a framed background
                if (metaData.lastIndexOf('+') >= 1) {
                    TextView maturityTextView = (TextView) getMetaDataText(target.getContext(), metaData);
                    maturityTextView.setBackground(target.getContext().getResources().getDrawable(R.drawable.raiden_maturity_drawable));
                    // The framed label gets 5dp of padding on every side so the text does not
                    // touch the frame.
                    int lrtp_padding = CommonUtils.convertDpToPixel(target.getContext(), 5);
                    maturityTextView.setPadding(lrtp_padding, lrtp_padding, lrtp_padding, lrtp_padding);
                    target.addView(maturityTextView);
                } else target.addView(getMetaDataText(target.getContext(), metaData));

                // Separators go between entries, not after the one at the final position; the
                // position is counted as the loop advances, so equal entries are kept apart.
                if (position++ != metaDataList.size() - 1)
                    target.addView(getSeparator(target.getContext()));
            }

            target.setVisibility(View.VISIBLE);
        } else {
            target.setVisibility(View.GONE);
        }
    }

    public static void updateBanner(ImageView target, ContentDetailsItem contentItem) {
        if(contentItem == null)
            return;

        // The banner comes from the TV-apps field of the banner details, passed through
        // parseImageUrl before loading.
        String contentBanner = CommonUtils.parseImageUrl(contentItem.getBannerDetails().getTvAppsBanner());
        // A blank URL leaves whatever the view already shows; neither the image nor the visibility
        // is changed.
        if (contentBanner.trim().length() > 0) {
            Glide.with(target.getContext()).load(contentBanner)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target);
        }
    }

    public static void setBannerOverlay(ImageView target, int overlayResource) {
        Glide.with(target.getContext()).load(R.drawable.raiden_home_overlay).into(target);
    }

    /**
     * true picks the filled heart, false the outline.
     */
    public static void setFavouriteIcon(ImageView target, boolean value) {
        Drawable drawable;
        if (value)
            drawable = ResourcesCompat.getDrawable(target.getResources(), R.drawable.raiden_favourite_filled_icon, null);
        else
            drawable = ResourcesCompat.getDrawable(target.getResources(), R.drawable.raiden_favourite_icon, null);
        target.setImageDrawable(drawable);
    }

    /**
     * The icon goes at the end side of the button, and the label is looked up through
     * LanguagePreference by its English key.
     */
    public static void setFavouriteStatus(Button target, boolean value) {
        if (value) {
            target.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.raiden_favourite_filled_icon, 0);
            target.setText(LanguagePreference.getInstance(target.getContext()).getTranslatedText("Added To Favourite"));
        } else {
            target.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.raiden_favourite_icon, 0);
            target.setText(LanguagePreference.getInstance(target.getContext()).getTranslatedText("Add To Favorite"));
        }
    }

    /**
     * Same as setFavouriteStatus except the icon sits at the start side; the relative setter swaps
     * sides in right-to-left layouts.
     */
    public static void setPodcastFavouriteStatus(Button target, boolean value) {
        if (value) {
            target.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.raiden_favourite_filled_icon, 0, 0, 0);
            target.setText(LanguagePreference.getInstance(target.getContext()).getTranslatedText("Added To Favourite"));
        } else {
            target.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.raiden_favourite_icon, 0, 0, 0);
            target.setText(LanguagePreference.getInstance(target.getContext()).getTranslatedText("Add To Favorite"));
        }
    }

    private static View getMetaDataText(Context ctx, String value) {
        TextView textView = new TextView(ctx);
        textView.setTypeface(ResourcesCompat.getFont(ctx, R.font.raiden_content_metadata));
        // Dropping font padding keeps the 12sp labels tight, so they line up with the small
        // separator dots.
        textView.setIncludeFontPadding(false);
        textView.setTextColor(ctx.getResources().getColor(R.color.raiden_white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(Html.fromHtml(value));
        return textView;
    }

    private static View getSeparator(Context ctx) {
        View view = new View(ctx);
        // A 2dp square with 8dp side margins and 6dp top and bottom margins, drawn
        // half-transparent white, shows as a small dot between labels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils.convertDpToPixel(ctx, 2), CommonUtils.convertDpToPixel(ctx, 2));
        layoutParams.setMargins(CommonUtils.convertDpToPixel(ctx, 8), CommonUtils.convertDpToPixel(ctx, 6), CommonUtils.convertDpToPixel(ctx, 8), CommonUtils.convertDpToPixel(ctx, 6));
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(ctx.getResources().getColor(R.color.raiden_white));
        view.setAlpha(0.5f);
        return view;
    }
}
