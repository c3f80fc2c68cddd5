/*
 * Abstract data-binding class for phoenix_delete_profile_dialog, holding the dialog's two buttons,
 * their group, the profile image, name, title and description. Instances come from a concrete
 * subclass created by ViewDataBinding.inflateInternal or bind. The plain overloads pass
 * DataBindingUtil's default component to the deprecated ones that accept a component explicitly.
 * Fields are final and set once in the constructor.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvod.phoenix.R;

public abstract class PhoenixDeleteProfileDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDeleteProfile;

    @NonNull
    public final Button btnKeepProfile;

    @NonNull
    public final LinearLayout ctaViewGroup;

    /**
     * A Material ShapeableImageView, so shape and corner styling come from that widget rather than
     * from a plain ImageView.
     */
    @NonNull
    public final ShapeableImageView imgView;

    @NonNull
    public final RelativeLayout parentFrame;

    @NonNull
    public final LinearLayout profileViewGroup;

    @NonNull
    public final TextView textViewDesc;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView userName;

    /**
     * Only a subclass can call this; it receives the views already resolved and passes the
     * component, root and observable field count to ViewDataBinding.
     */
    protected PhoenixDeleteProfileDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnDeleteProfile, Button btnKeepProfile,
            LinearLayout ctaViewGroup, ShapeableImageView imgView, RelativeLayout parentFrame,
            LinearLayout profileViewGroup, TextView textViewDesc, TextView textViewTitle,
            TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeleteProfile = btnDeleteProfile;
        this.btnKeepProfile = btnKeepProfile;
        this.ctaViewGroup = ctaViewGroup;
        this.imgView = imgView;
        this.parentFrame = parentFrame;
        this.profileViewGroup = profileViewGroup;
        this.textViewDesc = textViewDesc;
        this.textViewTitle = textViewTitle;
        this.userName = userName;
    }

    @NonNull
    public static PhoenixDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component here so that callers of the non-deprecated overload need
        // not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoenixDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, optionally attaching it to root, and returns the
        // concrete binding cast to this type.
        return ViewDataBinding.<PhoenixDeleteProfileDialogBinding>inflateInternal(inflater, R.layout.phoenix_delete_profile_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static PhoenixDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoenixDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the returned root view is detached.
        return ViewDataBinding.<PhoenixDeleteProfileDialogBinding>inflateInternal(inflater, R.layout.phoenix_delete_profile_dialog, null, false, component);
    }

    public static PhoenixDeleteProfileDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoenixDeleteProfileDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding's bind builds the concrete binding for this layout id and returns the
        // base type, hence the cast.
        return (PhoenixDeleteProfileDialogBinding)bind(component, view, R.layout.phoenix_delete_profile_dialog);
    }
}
