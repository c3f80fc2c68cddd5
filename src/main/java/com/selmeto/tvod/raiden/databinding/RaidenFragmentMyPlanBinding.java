/*
 * Typed references to the seven views of the raiden_fragment_my_plan layout, with no bindable
 * variables. These include a Leanback VerticalGridView, two linear layouts and three text views.
 * Callers use the static inflate overloads to create the layout, or bind to wrap a tree that is
 * already inflated. ViewDataBinding resolves the concrete subclass registered for this layout, and
 * that subclass supplies the views to the protected constructor.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.selmeto.tvod.raiden.R;

public abstract class RaidenFragmentMyPlanBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLinear;

    @NonNull
    public final TextView noPlanAvail;

    @NonNull
    public final TextView planTitle;

    @NonNull
    public final LinearLayout planTypeLinear;

    /**
     * A Leanback VerticalGridView rather than a plain RecyclerView, so focus-driven scrolling
     * suited to TV navigation comes from that library.
     */
    @NonNull
    public final VerticalGridView ppvListGrid;

    @NonNull
    public final FrameLayout subscriptionFrame;

    @NonNull
    public final TextView subscriptionTextView;

    /**
     * Every view is passed in already resolved by the subclass; _localFieldCount goes straight to
     * the base class.
     */
    protected RaidenFragmentMyPlanBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout headerLinear, TextView noPlanAvail, TextView planTitle,
        LinearLayout planTypeLinear, VerticalGridView ppvListGrid, FrameLayout subscriptionFrame,
        TextView subscriptionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLinear = headerLinear;
        this.noPlanAvail = noPlanAvail;
        this.planTitle = planTitle;
        this.planTypeLinear = planTypeLinear;
        this.ppvListGrid = ppvListGrid;
        this.subscriptionFrame = subscriptionFrame;
        this.subscriptionTextView = subscriptionTextView;
    }

    @NonNull
    public static RaidenFragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RaidenFragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; root may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.raiden_fragment_my_plan, root, attachToRoot, component);
    }

    @NonNull
    public static RaidenFragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RaidenFragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the root element's layout_ attributes are not resolved against a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.raiden_fragment_my_plan, null, false, component);
    }

    public static RaidenFragmentMyPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RaidenFragmentMyPlanBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated raiden_fragment_my_plan layout for the lookup
        // and cast to succeed.
        return (RaidenFragmentMyPlanBinding)bind(component, view, R.layout.raiden_fragment_my_plan);
    }
}
