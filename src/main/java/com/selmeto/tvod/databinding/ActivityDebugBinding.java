/*
 * Binds the debug screen's layout to typed fields. inflate creates the view tree from
 * activity_debug and passes it to bind. bind looks up each required child by id and builds the
 * holder through the private constructor. Every field except the root is a required child, and if
 * any lookup returns null bind throws instead of returning a partial binding. The root must be a
 * ConstraintLayout.
 */
package com.selmeto.tvod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.selmeto.tvod.R;

public final class ActivityDebugBinding implements ViewBinding {
    public final Button btnClearChannelData;
    public final Button btnGetAll;
    public final Button btnGetByDate;
    public final Button btnRemoveAll;
    public final Button btnSetTemplate;
    public final Button btnSetUserId;
    public final Button btnShowConfig;
    public final Button btnSortBy;
    public final Button btnSwitchMuviOne;
    public final Button btnSwitchPhoenix;
    public final FlexboxLayout flexBox;
    public final ListView listView;
    /**
     * Private; exposed only through getRoot, which returns it typed as ConstraintLayout rather
     * than plain View.
     */
    private final ConstraintLayout rootView;
    public final TextView tvContent;
    public final TextView tvHeading;

    /**
     * Private so instances come only from bind, after every child has been found non-null.
     */
    private ActivityDebugBinding(ConstraintLayout rootView, Button btnClearChannelData, Button btnGetAll, Button btnGetByDate, Button btnRemoveAll, Button btnSetTemplate, Button btnSetUserId, Button btnShowConfig, Button btnSortBy, Button btnSwitchMuviOne, Button btnSwitchPhoenix, FlexboxLayout flexBox, ListView listView, TextView tvContent, TextView tvHeading) {
        this.rootView = rootView;
        this.btnClearChannelData = btnClearChannelData;
        this.btnGetAll = btnGetAll;
        this.btnGetByDate = btnGetByDate;
        this.btnRemoveAll = btnRemoveAll;
        this.btnSetTemplate = btnSetTemplate;
        this.btnSetUserId = btnSetUserId;
        this.btnShowConfig = btnShowConfig;
        this.btnSortBy = btnSortBy;
        this.btnSwitchMuviOne = btnSwitchMuviOne;
        this.btnSwitchPhoenix = btnSwitchPhoenix;
        this.flexBox = flexBox;
        this.listView = listView;
        this.tvContent = tvContent;
        this.tvHeading = tvHeading;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDebugBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityDebugBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so the parent only supplies layout params; attaching
        // happens explicitly below, and attachToParent true needs a non-null parent or addView
        // throws.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first missing view; findChildViewById searches
     * the root's descendants, not the root itself.
     */
    public static ActivityDebugBinding bind(View rootView) {
        // id is reassigned before each lookup, so when the chain breaks it still holds the id that
        // was not found.
        int id = R.id.btnClearChannelData;
        Button btnClearChannelData = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnClearChannelData != null) {
            id = R.id.btn_get_all;
            Button btnGetAll = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnGetAll != null) {
                id = R.id.btn_get_by_date;
                Button btnGetByDate = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnGetByDate != null) {
                    id = R.id.btn_remove_all;
                    Button btnRemoveAll = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (btnRemoveAll != null) {
                        id = R.id.btnSetTemplate;
                        Button btnSetTemplate = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (btnSetTemplate != null) {
                            id = R.id.btn_set_user_id;
                            Button btnSetUserId = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (btnSetUserId != null) {
                                id = R.id.btnShowConfig;
                                Button btnShowConfig = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (btnShowConfig != null) {
                                    id = R.id.btn_sort_by;
                                    Button btnSortBy = (Button) ViewBindings.findChildViewById(rootView, id);
                                    if (btnSortBy != null) {
                                        id = R.id.btnSwitchMuviOne;
                                        Button btnSwitchMuviOne = (Button) ViewBindings.findChildViewById(rootView, id);
                                        if (btnSwitchMuviOne != null) {
                                            id = R.id.btnSwitchPhoenix;
                                            Button btnSwitchPhoenix = (Button) ViewBindings.findChildViewById(rootView, id);
                                            if (btnSwitchPhoenix != null) {
                                                id = R.id.flex_box;
                                                FlexboxLayout flexBox = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (flexBox != null) {
                                                    id = R.id.list_view;
                                                    ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
                                                    if (listView != null) {
                                                        id = R.id.tvContent;
                                                        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvContent != null) {
                                                            id = R.id.tv_heading;
                                                            TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvHeading != null) {
                                                                // Reached only when all fourteen children exist; the
                                                                // cast throws ClassCastException if the layout root
                                                                // is not a ConstraintLayout.
                                                                return new ActivityDebugBinding((ConstraintLayout) rootView, btnClearChannelData, btnGetAll, btnGetByDate, btnRemoveAll, btnSetTemplate, btnSetUserId, btnShowConfig, btnSortBy, btnSwitchMuviOne, btnSwitchPhoenix, flexBox, listView, tvContent, tvHeading);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full name, e.g. a missing list view gives a
        // message ending in com.selmeto.tvod:id/list_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
