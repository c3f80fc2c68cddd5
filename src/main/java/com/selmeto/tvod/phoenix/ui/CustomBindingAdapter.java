/*
 * Static data-binding adapters that set views from layout attributes. These cover a Glide image
 * from a URL, visibility toggled between VISIBLE and GONE, a selected state shown through the
 * activated flag and a bold or regular font, and a transaction date reformatted by CommonUtils.
 * Each method acts only on the view it receives and keeps no state.
 */
package com.selmeto.tvod.phoenix.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selmeto.tvapi.data.PaymentHistoryItem;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.phoenix.R;

/**
 * Custom BindingAdapter class to Bind values to XML Layout
 */
public class CustomBindingAdapter {

    @BindingAdapter(value = "image_url")
    public static void updateProfileImage(ImageView imageView, String imageUrl) {
        // For a null or blank URL the method returns without touching the view, so a recycled
        // ImageView keeps its previous image.
        if (imageUrl == null) {
            return;
        }
        if (imageUrl.trim().length() > 0) {
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.cast_placeholder)
                    .error(R.drawable.cast_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    @BindingAdapter("app:isVisible")
    public static void updateVisibility(View view, boolean order) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(order ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("app:isSelected")
    public static void isItemSelected(TextView view, boolean isSelected) {
        if (isSelected) {
            // The activated state lets state-list drawables or colors react alongside the font
            // change.
            view.setActivated(true);
            view.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.phoenix_bold_font));
        } else {
            view.setActivated(false);
            view.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.phoenix_regular_font));
        }
    }

    @BindingAdapter("app:isCurrent")
    public static void isCurrentLanguage(ImageView view, boolean isSelected) {
        if (isSelected) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("app:transaction_date")
    public static void setTransactionDate(TextView view, PaymentHistoryItem paymentHistoryItem) {
        // The stored date string is parsed with the long pattern and shown with the time part
        // dropped. The item is dereferenced directly, so it must be non-null when bound.
        view.setText(CommonUtils.formatDateFromString("MMM dd, yyyy hh:mm:ss", "MMM dd, yyyy", paymentHistoryItem.getTransactionDate()));
    }
}
