/*
 * Typed handles to the five views of the raiden_fragment_language layout, with no binding
 * variables, built on the data binding base class. The static inflate overloads inflate the
 * layout, and bind wraps a tree that is already inflated. All of them go through ViewDataBinding,
 * which resolves the concrete subclass for this layout. That subclass fills these fields through
 * the protected constructor.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.R;

public abstract class RaidenFragmentLanguageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView langDesc;

    @NonNull
    public final ListView langListView;

    @NonNull
    public final TextView subHeading;

    /**
     * Every view argument is supplied already resolved by the subclass; _localFieldCount is the
     * number of observable fields the base class should track.
     */
    protected RaidenFragmentLanguageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView backArrow, TextView heading, TextView langDesc,
        ListView langListView, TextView subHeading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.heading = heading;
        this.langDesc = langDesc;
        this.langListView = langListView;
        this.subHeading = subHeading;
    }

    @NonNull
    public static RaidenFragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RaidenFragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated layout is attached to root only when attachToRoot is true; the binding is
        // returned either way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.raiden_fragment_language, root, attachToRoot, component);
    }

    @NonNull
    public static RaidenFragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RaidenFragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root element's layout_ attributes are not resolved against a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.raiden_fragment_language, null, false, component);
    }

    public static RaidenFragmentLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RaidenFragmentLanguageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Succeeds only for the root of an inflated raiden_fragment_language layout; the result is
        // cast to this type.
        return (RaidenFragmentLanguageBinding)bind(component, view, R.layout.raiden_fragment_language);
    }
}
