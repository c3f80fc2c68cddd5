/*
 * Builds a horizontal like/dislike control from an inflated layout, with a thumbs-up and
 * thumbs-down icon, each next to a count label. Callers first set the four enable flags and then
 * call setItemVisibility, which turns the flags into view visibility; the setters alone change
 * nothing on screen. setLikeStatus fills in the counts and picks filled or outlined icons from a
 * ContentLikeStatus. Taps on either icon are forwarded to the matching listener interface, and the
 * focus helpers move focus to an icon only when it is enabled and visible.
 */
package com.selmeto.tvod.phoenix.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.selmeto.tvapi.Constants;
import com.selmeto.tvod.common.model.ContentLikeStatus;
import com.selmeto.tvod.phoenix.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PhoenixLikeView extends LinearLayout {
    private final ImageView ivLike;
    private final ImageView ivDislike;
    private final TextView tvLikeCount;
    private final TextView tvDislikeCount;

    private LikeButtonClickListener likeButtonClickListener;
    private DislikeButtonClickListener dislikeButtonClickListener;

    /**
     * These flags only record settings and start false; no view changes until setItemVisibility
     * reads them.
     */
    private boolean likeEnabled = false;
    private boolean likeCountEnabled = false;
    private boolean disLikeEnabled = false;
    private boolean disLikeCountEnabled = false;
    private boolean formatCount = true;

    public PhoenixLikeView(@NonNull Context context) {
        this(context, null, 0, 0);
    }

    public PhoenixLikeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public PhoenixLikeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PhoenixLikeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // inflate attaches the layout's children to this view, so the findViewById calls below
        // only find the icons and labels after it has run.
        inflate(getContext(), R.layout.phoenix_custom_like_view, this);
        setOrientation(HORIZONTAL);

        ivLike = findViewById(R.id.ivLike);
        ivDislike = findViewById(R.id.ivDislike);
        tvLikeCount = findViewById(R.id.tvLikeCount);
        tvDislikeCount = findViewById(R.id.tvDislikeCount);
        setListeners();
    }

    private void setListeners() {
        // Taps are forwarded only when a listener has been set; with none, the click is ignored.
        ivLike.setOnClickListener(view -> {
            if (likeButtonClickListener != null) {
                likeButtonClickListener.onLikeButtonClicked();
            }
        });
        ivDislike.setOnClickListener(view -> {
            if (dislikeButtonClickListener != null) {
                dislikeButtonClickListener.onDislikeButtonClicked();
            }
        });
    }

    /**
     * A count is hidden whenever its icon is hidden, even if its count flag is true: likeEnabled
     * false with likeCountEnabled true leaves both the like icon and its count GONE.
     */
    public void setItemVisibility() {
        if (likeEnabled) {
            ivLike.setVisibility(VISIBLE);
            if (likeCountEnabled) {
                tvLikeCount.setVisibility(VISIBLE);
            } else {
                tvLikeCount.setVisibility(GONE);
            }
        } else {
            ivLike.setVisibility(GONE);
            tvLikeCount.setVisibility(GONE);
        }

        if (disLikeEnabled) {
            ivDislike.setVisibility(VISIBLE);
            if (disLikeCountEnabled) {
                tvDislikeCount.setVisibility(VISIBLE);
            } else {
                tvDislikeCount.setVisibility(GONE);
            }
        } else {
            ivDislike.setVisibility(GONE);
            tvDislikeCount.setVisibility(GONE);
        }
    }

    /**
     * Both counts go through getFormattedCount, so a count of zero leaves its label empty. LIKE
     * fills the thumbs-up, DISLIKE fills the thumbs-down, and any other status shows both
     * outlined. contentLikeStatus must not be null, since its fields are read directly.
     */
    public void setLikeStatus(ContentLikeStatus contentLikeStatus) {
        tvLikeCount.setText(getFormattedCount(contentLikeStatus.likeCount));
        tvDislikeCount.setText(getFormattedCount(contentLikeStatus.dislikeCount));

        if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_LIKE) {
            ivLike.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.phoenix_thumbs_up_filled, null));
            ivDislike.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.phoenix_thumbs_down, null));
        } else if (contentLikeStatus.likeStatus == Constants.LIKE_STATUS_DISLIKE) {
            ivLike.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.phoenix_thumbs_up, null));
            ivDislike.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.phoenix_thumbs_down_filled, null));
        } else {
            ivLike.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.phoenix_thumbs_up, null));
            ivDislike.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.phoenix_thumbs_down, null));
        }
    }

    public void requestLikeFocus() {
        // Focus moves only when the like icon is enabled and currently VISIBLE; otherwise the call
        // does nothing and focus stays where it was.
        if (likeEnabled && ivLike != null && ivLike.getVisibility() == VISIBLE) {
            ivLike.requestFocus();
        }
    }

    public void requestDislikeFocus() {
        // Same rule as requestLikeFocus, applied to the dislike icon.
        if (disLikeEnabled && ivDislike != null && ivDislike.getVisibility() == VISIBLE) {
            ivDislike.requestFocus();
        }
    }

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

    /**
     * Zero gives an empty string, values under 1000 (negatives included) are shown as they are,
     * values under 100000 become thousands, and larger ones become millions, each cut to one
     * decimal. Examples: 1234 becomes 1.234 and then "1.2K"; 99999 gives "99.9K"; 100000 becomes
     * 0.100000 and then "0.1M"; 2560000 gives "2.5M".
     */
    private String getFormattedCount(int count) {
        String returnValue = "";

        if (count == 0) {
            return "";
        }
        if (count < 1000) {
            returnValue = String.valueOf(count);
        } else if (count < 100000) {
            BigDecimal bd = BigDecimal.valueOf(count).movePointLeft(3);
            // RoundingMode.DOWN truncates rather than rounds, so 1999 shows as "1.9K" and not
            // "2.0K".
            BigDecimal bd1 = bd.setScale(1, RoundingMode.DOWN);
            returnValue = bd1 + "K";
        } else {
            BigDecimal bd = BigDecimal.valueOf(count).movePointLeft(6);
            BigDecimal bd1 = bd.setScale(1, RoundingMode.DOWN);
            returnValue = bd1 + "M";
        }
        return returnValue;
    }

    /**
     * Called from the like icon's click handler set in setListeners.
     */
    public interface LikeButtonClickListener {
        void onLikeButtonClicked();
    }

    /**
     * Called from the dislike icon's click handler set in setListeners.
     */
    public interface DislikeButtonClickListener {
        void onDislikeButtonClicked();
    }
}
