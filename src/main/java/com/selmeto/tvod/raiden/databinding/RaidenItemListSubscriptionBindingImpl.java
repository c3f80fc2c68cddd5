/*
 * Locates the subscription row's views and hands them to the base class, without binding any data.
 * A static table maps fifteen view ids to slots 1 to 16, slot 0 is the root FrameLayout, and
 * mapBindings fills a seventeen-slot array that the constructor reorders into the base class's
 * alphabetical arguments. Because the layout has no variables or observed fields, setVariable
 * stores nothing, and executeBindings only clears the single full-refresh flag set by
 * invalidateAll.
 */
package com.selmeto.tvod.raiden.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.R;

public class RaidenItemListSubscriptionBindingImpl extends RaidenItemListSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers are indexes into the array that mapBindings returns, so each one must match
        // the cast used for it in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_relative, 1);
        sViewsWithIds.put(R.id.view_group_one, 2);
        sViewsWithIds.put(R.id.plan_name, 3);
        sViewsWithIds.put(R.id.price_text_view, 4);
        sViewsWithIds.put(R.id.duration, 5);
        sViewsWithIds.put(R.id.free_trial_text_view, 6);
        sViewsWithIds.put(R.id.description_text_view, 7);
        sViewsWithIds.put(R.id.active, 8);
        sViewsWithIds.put(R.id.plan_status_text_view, 9);
        sViewsWithIds.put(R.id.view_group_two, 10);
        sViewsWithIds.put(R.id.linear_view_group, 11);
        sViewsWithIds.put(R.id.subs_img_view, 12);
        sViewsWithIds.put(R.id.movies_img_view, 13);
        sViewsWithIds.put(R.id.live_tv_img_view, 14);
        sViewsWithIds.put(R.id.cancel_plan, 15);
        sViewsWithIds.put(R.id.upgrade_plan, 16);
    }
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Begins with all bits set so the binding is pending until the constructor's invalidateAll
     * reduces it to the one refresh bit.
     */
    private long mDirtyFlags = -1L;

    public RaidenItemListSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: index 0 for the root plus the sixteen ids registered in the static
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private RaidenItemListSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slots out of order to meet the base constructor's alphabetical parameter list; for
        // example, slot 8 is the active image and slot 15 the cancel button.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (Button) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[11]
                , (ImageView) bindings[14]
                , (ImageView) bindings[13]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (ImageView) bindings[12]
                , (Button) bindings[16]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[10]
        );
        // The root is held only here because the base class has no field for it, and clearing its
        // tag removes the marker used while mapping.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag this layout defines; it merely marks a pass as pending, because no
            // view values depend on it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout; the method stores nothing and returns true
        // for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can trigger a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock ends the pending state reported by
            // hasPendingBindings; no view is written because the row has no bound expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // flag mapping
    //   flag 0 (0x1L): null
}
