/*
 * A horizontal row of like and dislike icons, each with an optional count, that forwards icon
 * clicks to separate listeners. The four enable flags are plain setters and change nothing on
 * screen until setItemVisibility applies them, so callers set the flags first and then call it.
 * setLikeStatus fills in the counts, shortened to K or M form, and swaps the icons to show the
 * current like state. The focus helpers move focus only to an icon that is both enabled and
 * visible.
 */
package com.selmeto.tvod.raiden.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.selmeto.tvapi.Constants;
import com.selmeto.tvod.common.model.ContentLikeStatus;
import com.selmeto.tvod.raiden.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RaidenLikeView extends LinearLayout {

    private final ImageView ivLike;
    private final ImageView ivDislike;
    private final TextView tvLikeCount;
    private final TextView tvDislikeCount;

    /**
     * All four flags start false, so calling setItemVisibility before any setter hides both icons
     * and both counts.
     */
    private boolean likeEnabled = false;
    private boolean likeCountEnabled = false;
    private boolean disLikeEnabled = false;
    private boolean disLikeCountEnabled = false;
    private boolean formatCount = true;

    private LikeButtonClickListener likeButtonClickListener;
    private DislikeButtonClickListener dislikeButtonClickListener;

    public RaidenLikeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(getContext(), R.layout.raiden_custom_like_view, this);

        // The inflated content is added as children of this LinearLayout, so this orientation lays
        // them out in a row.
        setOrientation(HORIZONTAL);

        ivLike = findViewById(R.id.ivLike);
        ivDislike = findViewById(R.id.ivDislike);
        tvLikeCount = findViewById(R.id.tvLikeCount);
        tvDislikeCount = findViewById(R.id.tvDislikeCount);

        setListeners();
    }

    public RaidenLikeView(Context context) {
        this(context,null, 0,0);
    }

    public RaidenLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0,0);
    }

    public RaidenLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * A click with no listener registered does nothing.
     */
    private void setListeners() {
        ivLike.setOnClickListener((view) -> {
            if(likeButtonClickListener != null) {
                likeButtonClickListener.onLikeButtonClicked();
            }
        });
        ivDislike.setOnClickListener((view) -> {
            if(dislikeButtonClickListener != null) {
                dislikeButtonClickListener.onDislikeButtonClicked();
            }
        });
    }

    /**
     * A count is shown only when its icon is also enabled; with likeEnabled false and
     * likeCountEnabled true, both ivLike and tvLikeCount end up GONE.
     */
    public void setItemVisibility() {
        if (likeEnabled) {
            ivLike.setVisibility(VISIBLE);
            if(likeCountEnabled)
                tvLikeCount.setVisibility(VISIBLE);
            else
                tvLikeCount.setVisibility(GONE);
        }
        else {
            ivLike.setVisibility(GONE);
            tvLikeCount.setVisibility(GONE);
        }
        if (disLikeEnabled) {
            ivDislike.setVisibility(VISIBLE);
            if(disLikeCountEnabled)
                tvDislikeCount.setVisibility(VISIBLE);
            else
                tvDislikeCount.setVisibility(GONE);
        }
        else {
            ivDislike.setVisibility(GONE);
            tvDislikeCount.setVisibility(GONE);
        }
    }

    public void setLikeStatus(ContentLikeStatus contentLikeStatus) {
        // A count of 0 shows as empty text rather than a zero.
        tvLikeCount.setText(getFormattedCount(contentLikeStatus.likeCount));
        tvDislikeCount.setText(getFormattedCount(contentLikeStatus.dislikeCount));

        // 1 = liked, 2 = disliked, anything else = neither
        if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_LIKE) {
            // Both icons are set in every branch, so moving from liked to disliked also clears the
            // earlier filled icon.
            ivLike.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.raiden_thumbs_up_filled, null));
            ivDislike.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.raiden_thumbs_down, null));
        } else if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_DISLIKE) {
            ivLike.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.raiden_thumbs_up, null));
            ivDislike.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.raiden_thumbs_down_filled, null));
        } else {
            ivLike.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.raiden_thumbs_up, null));
            ivDislike.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.raiden_thumbs_down, null));
        }
    }

    /**
     * Checks both the flag and the real visibility, because the flag only takes effect after
     * setItemVisibility.
     */
    public void requestLikeFocus() {
        if(likeEnabled && ivLike != null && ivLike.getVisibility() == VISIBLE)
            ivLike.requestFocus();
    }

    public void requestDislikeFocus() {
        if(disLikeEnabled && ivDislike != null && ivDislike.getVisibility() == VISIBLE)
            ivDislike.requestFocus();
    }

    /**
     * Only stores the flag; call setItemVisibility to apply it.
     */
    public void setLikeEnabled(boolean likeEnabled) {
        this.likeEnabled = likeEnabled;
    }

    public void setLikeCountEnabled(boolean likeCountEnabled) {
        this.likeCountEnabled = likeCountEnabled;
    }

    public void setDisLikeEnabled(boolean disLikeEnabled) {
        this.disLikeEnabled = disLikeEnabled;
    }

    public void setDisLikeCountEnabled(boolean disLikeCountEnabled) {
        this.disLikeCountEnabled = disLikeCountEnabled;
    }

    public void setLikeButtonClickListener(LikeButtonClickListener likeButtonClickListener) {
        this.likeButtonClickListener = likeButtonClickListener;
    }

    public void setDislikeButtonClickListener(DislikeButtonClickListener dislikeButtonClickListener) {
        this.dislikeButtonClickListener = dislikeButtonClickListener;
    }

    public interface LikeButtonClickListener {
        void onLikeButtonClicked();
    }

    public interface DislikeButtonClickListener {
        void onDislikeButtonClicked();
    }

    /**
     * Zero becomes empty text, and 1 to 999 print as they are. From 1000 to 99999 the count is
     * divided by 1000 and cut, not rounded, to one decimal, so 12345 gives 12.3K and 1000 gives
     * 1.0K. From 100000 up it is divided by a million, so 150000 gives 0.1M and 2560000 gives
     * 2.5M. Negative counts fall into the second branch and print as they are.
     */
    private String getFormattedCount(int count) {
        if(count == 0) {
            return "";
        } else if (count < 1000) {
            return String.valueOf(count);
        } else if (count < 100000) {
            BigDecimal bd = BigDecimal.valueOf(count, 3);
            bd = bd.setScale(1, RoundingMode.DOWN);
            return bd + "K";
        } else {
            BigDecimal bd = BigDecimal.valueOf(count, 6);
            bd = bd.setScale(1, RoundingMode.DOWN);
            return bd + "M";
        }
    }
}
