/*
 * A focusable, clickable menu entry built from an icon and a single-line title, both read from the
 * menuIconImage and menuTitle XML attributes. Callers can later change the text, the text size and
 * the title's visibility, and play slide animations on the icon or the title. animateIcon hides
 * the title and animateTitle does not show it again, so showTitle is needed to bring the title
 * back.
 */
package com.selmeto.tvod.raiden.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.selmeto.tvod.raiden.R;

public class RaidenMenuItem extends FrameLayout {
    TextView mTitle;
    private ImageView mIcon;
    /**
     * Holds the drawable from the menuIconImage attribute; stays null when the attribute is
     * absent.
     */
    Drawable iconDrawable = null;

    public RaidenMenuItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // The TypedArray is recycled in the finally block once the icon attribute has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RaidenMenuItem, 0, 0);
        String titleText = typedArray.getString(R.styleable.RaidenMenuItem_menuTitle);
        // Focusable and clickable so the item can take focus and be clicked as a whole.
        setFocusable(true);
        setClickable(true);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.raiden_menu_item, this, true);
        mIcon = findViewById(R.id.phoenixMenuIcon);
        mTitle = findViewById(R.id.phoenixMenuTitle);
        // titleText is null when menuTitle is not set in XML.
        setText(titleText);
        mTitle.setMaxLines(1);
        try {
            // Set icon
            int resourceId = typedArray.getResourceId(R.styleable.RaidenMenuItem_menuIconImage, -1);
            if(resourceId != -1){
                iconDrawable = AppCompatResources.getDrawable(context, resourceId);
                setIconDrawable(iconDrawable);
            }
        } finally {
            typedArray.recycle();
        }
    }

    public RaidenMenuItem(Context context) {
        this(context, null, 0,0);
    }

    public RaidenMenuItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0,0);
    }

    public RaidenMenuItem(Context context, AttributeSet attrs, int defStyle) {

        this(context, attrs, defStyle, 0);
    }


    public void setIconDrawable(Drawable iconDrawable) {
        mIcon.setImageDrawable(iconDrawable);
    }

    public void setText(String titleTxt) {
        if (mTitle != null) {
            mTitle.setText(titleTxt);
        }
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels.
     */
    public void setTextSize(int size) {
        if (mTitle != null) {
            mTitle.setTextSize(size);
        }
    }

    public void showTitle() {
        if (mTitle != null) {
            mTitle.setVisibility(VISIBLE);
        }
    }

    public void hideTitle() {
        if (mTitle != null) {
            mTitle.setVisibility(GONE);
        }
    }

    public void animateIcon() {
        if (mIcon != null) {
            // INVISIBLE rather than GONE, so the title keeps its space in the layout while the
            // icon animates.
            mTitle.setVisibility(INVISIBLE);
            Animation animRightToLeft = AnimationUtils.loadAnimation(getContext(), R.anim.right_to_left);
            mIcon.startAnimation(animRightToLeft);
        }
    }

    /**
     * Does not change visibility, so after animateIcon the title stays INVISIBLE until showTitle
     * is called.
     */
    public void animateTitle() {
        if (mTitle != null) {
            Animation animLeftToRight = AnimationUtils.loadAnimation(getContext(), R.anim.left_to_right);
            mTitle.startAnimation(animLeftToRight);
        }
    }
}
