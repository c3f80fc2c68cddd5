/*
 * Builds a focusable, clickable menu entry made of an icon and a one-line title, inflated into
 * this FrameLayout. The title text and icon resource come from the PhoenixMenuItem XML attributes
 * when the view is created, and setters can change them later. Callers show or hide the title and
 * play the icon and title slide animations to move between a collapsed and an expanded look.
 */
package com.selmeto.tvod.phoenix.util;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.selmeto.tvod.phoenix.R;

public class PhoenixMenuItem extends FrameLayout {

    private ImageView mIcon;
    TextView mTitle;

    /**
     * Holds only the drawable loaded from the XML attribute; setIconDrawable does not update it.
     */
    Drawable iconDrawable = null;

    public PhoenixMenuItem(final @NonNull Context context) {
        this(context, null, 0, 0);
    }

    public PhoenixMenuItem(final @NonNull Context context, final @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public PhoenixMenuItem(final @NonNull Context context, final @Nullable AttributeSet attrs, final int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public PhoenixMenuItem(final @NonNull Context context, final @Nullable AttributeSet attrs,
                           final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PhoenixMenuItem, 0, 0);
        final String titleTxt = ta.getString(R.styleable.PhoenixMenuItem_menuTitle);
        // The item itself, and not only its children, takes focus and clicks.
        setFocusable(true);
        setClickable(true);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.phoenix_menu_item, this, true);
        mIcon = findViewById(R.id.phoenixMenuIcon);
        mTitle = findViewById(R.id.phoenixMenuTitle);
        // The title is set after inflation and lookup; before that, mTitle would be null and
        // setText's guard would skip the text.
        setText(titleTxt);
        mTitle.setMaxLines(1);
        try {
            // -1 marks a missing attribute, in which case the icon keeps whatever the layout gives
            // it.
            final int icon = ta.getResourceId(R.styleable.PhoenixMenuItem_menuIconImage, -1);
            if (icon != -1) {
                iconDrawable = AppCompatResources.getDrawable(context, icon);
                setIconDrawable(iconDrawable);
            }
        } finally {
            // The finally block recycles the TypedArray even if loading the drawable throws.
            ta.recycle();
        }
    }

    public void setIconDrawable(Drawable drawable) {
        mIcon.setImageDrawable(drawable);
    }

    public void setText(String text) {
        if (mTitle != null) {
            mTitle.setText(text);
        }
    }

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
            // INVISIBLE keeps the title's space in the layout while the icon animates, and the
            // title stays hidden until showTitle is called.
            mTitle.setVisibility(INVISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.right_to_left);
            mIcon.startAnimation(animation);
        }
    }
    /**
     * Only plays the animation and does not change visibility, so a title hidden by animateIcon or
     * hideTitle needs showTitle as well.
     */
    public void animateTitle() {
        if (mTitle != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.left_to_right);
            mTitle.startAnimation(animation);
        }
    }
}
