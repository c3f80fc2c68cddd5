/*
 * Data binding adapters that layout XML calls through custom attributes, one static method per
 * attribute: loading a profile avatar with Glide, toggling visibility, switching a label between
 * bold and regular fonts when it is selected, showing a check for the current language, and
 * reformatting a transaction date for display.
 */
package com.selmeto.tvod.raiden.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selmeto.tvapi.data.PaymentHistoryItem;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.raiden.R;

public class CustomBindingAdapter {

    @BindingAdapter(value = {"profile_avatar_url"})
    public static void updateProfileImage(ImageView profileImageView, String url) {
        // A null or blank URL leaves the image view untouched, so a reused view keeps whatever
        // image it showed before.
        if (url == null) {
            return;
        }
        if (url.trim().length() > 0) {
            // The disk cache is skipped, so only Glide's memory cache can reuse an earlier load of
            // the same URL.
            Glide.with(profileImageView.getContext())
                    .load(url)
                    .placeholder(R.drawable.cast_placeholder)
                    .error(R.drawable.cast_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(profileImageView);
        }
    }

    @BindingAdapter(value = {"visible_if_true"})
    public static void updateVisibility(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter(value = {"is_item_selected"})
    public static void isItemSelected(TextView textView, boolean isItemSelected) {
        if (isItemSelected) {
            // The activated state lets state-based colours or drawables in the layout style the
            // selected entry, while the font is switched here explicitly.
            textView.setActivated(true);
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.raiden_bold_font));
        } else {
            textView.setActivated(false);
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.raiden_regular_font));
        }
    }

    @BindingAdapter(value = {"is_current_language"})
    public static void isCurrentLanguage(ImageView check, boolean isMatchLang) {
        if (isMatchLang) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"set_transaction_date"})
    public static void setTransactionDate(TextView purchaseDate, PaymentHistoryItem paymentHistoryItem) {
        // Parses the stored date with the first pattern and rewrites it with the second, which
        // drops the time part; a null paymentHistoryItem throws before any formatting.
        String date = CommonUtils.formatDateFromString("MMM dd, yyyy hh:mm:ss",
                "MMM dd, yyyy", paymentHistoryItem.getTransactionDate());
        purchaseDate.setText(date);
    }

}
