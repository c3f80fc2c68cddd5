/*
 * Holds typed references to the views of the raiden_fragment_home layout plus one bindable
 * ContentDetailsItem variable, on top of the AndroidX data binding base class. A caller gets an
 * instance either by inflating the layout through one of the static inflate overloads or by
 * wrapping an already inflated view tree with bind. Every one of these paths ends in
 * ViewDataBinding, which picks the concrete subclass registered for this layout. That subclass
 * implements setContentItem and copies the item's text into the title and description views when
 * bindings execute.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.raiden.R;

public abstract class RaidenFragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView imageViewBanner;

    @NonNull
    public final ImageView imageViewOverlay;

    @NonNull
    public final LinearLayout metaDataLinear;

    @NonNull
    public final TextView textViewDesc;

    @NonNull
    public final TextView textViewTitle;

    @Bindable
    protected ContentDetailsItem mContentItem;

    /**
     * The views arrive already resolved by the subclass; _localFieldCount tells the base class how
     * many observable local fields to track, and the subclass shown here passes zero.
     */
    protected RaidenFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout contentFrame, ImageView imageViewBanner, ImageView imageViewOverlay,
        LinearLayout metaDataLinear, TextView textViewDesc, TextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.imageViewBanner = imageViewBanner;
        this.imageViewOverlay = imageViewOverlay;
        this.metaDataLinear = metaDataLinear;
        this.textViewDesc = textViewDesc;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Abstract so the concrete binding can store the item and also schedule a rebind; passing null
     * clears both text views on the next bind.
     */
    public abstract void setContentItem(@Nullable ContentDetailsItem contentItem);

    @Nullable
    public ContentDetailsItem getContentItem() {
        return mContentItem;
    }

    @NonNull
    public static RaidenFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the app-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RaidenFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and casts the binding it finds to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.raiden_fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static RaidenFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RaidenFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the layout_ attributes of the layout's root element are not resolved
        // against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.raiden_fragment_home, null, false, component);
    }

    public static RaidenFragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RaidenFragmentHomeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated raiden_fragment_home layout, otherwise the
        // base-class lookup fails.
        return (RaidenFragmentHomeBinding)bind(component, view, R.layout.raiden_fragment_home);
    }
}
