/*
 * Typed access to the nine views of the raiden_fragment_library layout, with no bindable
 * variables. These include a list view, a clear-watch-history button, two frame layouts and two
 * relative layouts. The static inflate overloads create the layout, and bind wraps an existing
 * tree. Each path ends in ViewDataBinding, which selects the concrete subclass for this layout.
 * That subclass passes the resolved views to the protected constructor, and every field is final
 * and set only there.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.R;

public abstract class RaidenFragmentLibraryBinding extends ViewDataBinding {

    @NonNull
    public final Button clearWatchHistory;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView imageViewNoContent;

    @NonNull
    public final FrameLayout libraryFrame;

    @NonNull
    public final ListView libraryListView;

    @NonNull
    public final TextView noContent;

    @NonNull
    public final RelativeLayout noContentFrame;

    @NonNull
    public final RelativeLayout noInputFrame;

    @NonNull
    public final TextView title;

    /**
     * The views come already resolved and cast by the subclass; _localFieldCount is handed
     * unchanged to the base class, which uses it to size its observable-field tracking.
     */
    protected RaidenFragmentLibraryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button clearWatchHistory, FrameLayout contentFrame,
        ImageView imageViewNoContent, FrameLayout libraryFrame, ListView libraryListView,
        TextView noContent, RelativeLayout noContentFrame, RelativeLayout noInputFrame,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearWatchHistory = clearWatchHistory;
        this.contentFrame = contentFrame;
        this.imageViewNoContent = imageViewNoContent;
        this.libraryFrame = libraryFrame;
        this.libraryListView = libraryListView;
        this.noContent = noContent;
        this.noContentFrame = noContentFrame;
        this.noInputFrame = noInputFrame;
        this.title = title;
    }

    @NonNull
    public static RaidenFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the app-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RaidenFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true; otherwise root, if given,
        // serves only to resolve the layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.raiden_fragment_library, root, attachToRoot, component);
    }

    @NonNull
    public static RaidenFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience path with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RaidenFragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null as the parent means the root element's layout_ attributes are not applied
        // against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.raiden_fragment_library, null, false, component);
    }

    public static RaidenFragmentLibraryBinding bind(@NonNull View view) {
        // Wraps a view tree that was inflated elsewhere, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RaidenFragmentLibraryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated raiden_fragment_library layout; otherwise the
        // base-class lookup cannot find a binding of this type.
        return (RaidenFragmentLibraryBinding)bind(component, view, R.layout.raiden_fragment_library);
    }
}
