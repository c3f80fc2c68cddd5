/*
 * Data Binding adapters for the content details screen. Each is a static method that the binding
 * library calls when the matching layout attribute's value changes, and they share no state. The
 * text adapters show a TextView only when the string is non-empty. The metadata adapter rebuilds a
 * LinearLayout row from a string list, using getMetaDataText and getSeparator to make its
 * children. Other adapters load the banner and overlay images through Glide, and switch favourite
 * icons and translated labels on a boolean.
 */
package com.selmeto.tvod.phoenix.ui.content.details;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.phoenix.R;

import java.util.List;

/**
 * This Class hold all the updates happening in Data Binding Library in Content Details Screen
 */

public class ContentBindingAdapter {

    /**
     * Update Text View
     * @param view Source View
     * @param value Value to be updated
     */
    @BindingAdapter({"android:text"})
    public static void updateTextView(final TextView view, final String value) {
        // A null or empty value only hides the view with GONE, so any earlier text stays set on
        // the hidden view.
        if(value != null && !value.isEmpty()) {
            view.setText(value);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Update Text View using HTML
     * @param view Source View
     * @param value Value to be updated
     */
    @BindingAdapter({"android:htmlText"})
    public static void updateTextViewHtml(final TextView view, final String value) {
        if(value != null && !value.isEmpty()) {
            // Html.fromHtml turns markup tags in the value into styled spans instead of showing
            // them as literal characters.
            view.setText(Html.fromHtml(value));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Update MetaData
     * @param viewGroup Source View
     * @param metaData MetaData List
     */
    @BindingAdapter({"android:metaData"})
    public static void updateMetaData(final LinearLayout viewGroup, final List<String> metaData) {
        // Clearing runs before the null check, so every rebind replaces the old row, and an empty
        // or null list also removes the previous children.
        viewGroup.removeAllViews();
        if(metaData != null && metaData.size() > 0) {
            int index = 0;
            for (String meta : metaData) {
                // Entries with a '+' after the first character (e.g. maturity ratings) get a framed background
                if(meta.lastIndexOf('+') >= 1) {
                    TextView textView = (TextView) ContentBindingAdapter.getMetaDataText(viewGroup.getContext(), meta);
                    textView.setBackground(viewGroup.getContext().getResources().getDrawable(R.drawable.phoenix_maturity_drawable));
                    // With the 5dp padding converted to pixels on all four sides, the framed text
                    // sits inside the drawable rather than against its edge. For example, "16+"
                    // has '+' at index 2 and gets the frame, while "+1" has it at index 0 and
                    // stays plain.
                    int padding = CommonUtils.convertDpToPixel(viewGroup.getContext(),5);
                    textView.setPadding(padding, padding, padding, padding);
                    viewGroup.addView(textView);
                } else {
                    viewGroup.addView(ContentBindingAdapter.getMetaDataText(viewGroup.getContext(), meta));
                }
                // The post-increment compares the old index, so a separator is added after every
                // item except the last. With three items, indices 0 and 1 add separators and index
                // 2 matches size-1, giving A, sep, B, sep, C.
                if (index++ != (metaData.size() - 1)) {
                    viewGroup.addView(ContentBindingAdapter.getSeparator(viewGroup.getContext()));
                }
            }

            viewGroup.setVisibility(View.VISIBLE);
        } else {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Update Banner Image
     * @param view Banner Image View
     * @param contentDetails Content Details Item
     */
    @BindingAdapter({"android:bannerImage"})
    public static void updateBanner(final ImageView view, final ContentDetailsItem contentDetails) {
        // A null item returns early and leaves whatever image the view already shows.
        if (contentDetails == null)
            return;

        // The TV-apps banner path is run through parseImageUrl. A blank result skips the load, so
        // the view keeps its previous image.
        String url = CommonUtils.parseImageUrl(contentDetails.getBannerDetails().getTvAppsBanner());
        if (url.trim().length() > 0)
            Glide.with(view.getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view);
    }

    /**
     * Set Banner Overlay
     * @param view Source View
     * @param overlay Overlay
     */
    @BindingAdapter({"bannerOverlay"})
    public static void setBannerOverlay(final ImageView view, final int overlay) {
        // The same overlay drawable resource is loaded through Glide each time the attribute is
        // bound.
        Glide.with(view.getContext())
                .load(Integer.valueOf(R.drawable.phoenix_home_overlay))
                .into(view);
    }

    /**
     * Change Favourite Icon
     * @param view Source View
     * @param isFavourite Favourite Status
     */
    @BindingAdapter({"favouriteIcon"})
    public static void setFavouriteIcon(final ImageView view, boolean isFavourite){
        if(isFavourite) {
            view.setImageDrawable(ResourcesCompat.getDrawable(view.getResources(), R.drawable.phoenix_favourite_filled_icon, null));
        } else {
            view.setImageDrawable(ResourcesCompat.getDrawable(view.getResources(), R.drawable.phoenix_favourite_icon, null));
        }
    }

    /**
     * Set Favourite Status
     * @param view Source View
     * @param isFavourite Favourite Status
     */
    @BindingAdapter({"favouriteStatus"})
    public static void setFavouriteStatus(final Button view, boolean isFavourite){
        if(isFavourite) {
            // Relative positions put the icon at the end side, which is the right in left-to-right
            // layouts. A zero means no drawable at that position.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.phoenix_favourite_filled_icon, 0);
            view.setText(LanguagePreference.getInstance(view.getContext()).getTranslatedText("Added To Favourite"));
        } else {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.phoenix_favourite_icon, 0);
            view.setText(LanguagePreference.getInstance(view.getContext()).getTranslatedText("Add To Favorite"));
        }
    }

    /**
     * Podcast variant of the favourite button: same icons and translated labels, but the icon is
     * placed at the start side instead of the end.
     */
    @BindingAdapter({"podcastFavouriteStatus"})
    public static void setPodcastFavouriteStatus(final Button view, boolean isFavourite){
        if(isFavourite) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.phoenix_favourite_filled_icon, 0, 0, 0);
            view.setText(LanguagePreference.getInstance(view.getContext()).getTranslatedText("Added To Favourite"));
        } else {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.phoenix_favourite_icon, 0, 0, 0);
            view.setText(LanguagePreference.getInstance(view.getContext()).getTranslatedText("Add To Favorite"));
        }
    }


    /**
     * Get Meta Data Views
     * @param context Source Context
     * @param metaData Meta Data String
     * @return View
     */
    private static View getMetaDataText(final Context context, final String metaData) {
        // Builds one metadata label: 12sp white text in the metadata font, with the value parsed
        // as HTML.
        TextView txtMetaData = new TextView(context);
        txtMetaData.setTypeface( ResourcesCompat.getFont(context, R.font.phoenix_content_metadata));
        // Turning off font padding keeps the label's height to the glyphs, so it lines up with the
        // small separators between labels.
        txtMetaData.setIncludeFontPadding(false);
        txtMetaData.setTextColor(context.getResources().getColor(R.color.phoenix_white));
        txtMetaData.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        txtMetaData.setText(Html.fromHtml(metaData));
        return txtMetaData;
    }

    /**
     * Get Separator View
     * @param context Source Context
     * @return View
     */
    private static View getSeparator(final Context context) {
        View view = new View(context);
        // The separator is a 2dp by 2dp square with 8dp margins left and right and 6dp above and
        // below, all converted to pixels for the device.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.convertDpToPixel(context, 2), CommonUtils.convertDpToPixel(context, 2));
        params.setMargins(CommonUtils.convertDpToPixel(context, 8), CommonUtils.convertDpToPixel(context, 6), CommonUtils.convertDpToPixel(context, 8), CommonUtils.convertDpToPixel(context, 6));
        view.setLayoutParams(params);
        view.setBackgroundColor(context.getResources().getColor(R.color.phoenix_white));
        // Half alpha dims the white square so it reads as a divider rather than as text.
        view.setAlpha(0.5f);
        return view;
    }


}
