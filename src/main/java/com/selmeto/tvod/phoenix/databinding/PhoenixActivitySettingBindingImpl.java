/*
 * Builds the concrete settings binding. The static table maps 13 view ids to slots 1 to 13, and
 * mapBindings fills a 14-slot array from the views under root, with slot 0 holding the
 * RelativeLayout kept as mboundView0. The private constructor casts each slot into the matching
 * field of PhoenixActivitySettingBinding. The layout has no variables or observed fields, so
 * setVariable stores nothing, onFieldChange reports no change and executeBindings only clears the
 * dirty flags. mDirtyFlags is read and written under synchronized(this), and invalidateAll sets it
 * and schedules a rebind.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public class PhoenixActivitySettingBindingImpl extends PhoenixActivitySettingBinding  {

    /**
     * Null, so mapBindings handles no included binding layouts for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are slot indexes in the bindings array, not ids; for example,
        // R.id.setting_list_view maps to slot 2, which the constructor casts to ListView for
        // settingListView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_view_frame, 1);
        sViewsWithIds.put(R.id.setting_list_view, 2);
        sViewsWithIds.put(R.id.setting_frame, 3);
        sViewsWithIds.put(R.id.menuContainer, 4);
        sViewsWithIds.put(R.id.top_menu_linear, 5);
        sViewsWithIds.put(R.id.menuSearch, 6);
        sViewsWithIds.put(R.id.menuHome, 7);
        sViewsWithIds.put(R.id.menuLiveTv, 8);
        sViewsWithIds.put(R.id.menuCategory, 9);
        sViewsWithIds.put(R.id.menuLibrary, 10);
        sViewsWithIds.put(R.id.bottom_menu_linear, 11);
        sViewsWithIds.put(R.id.menuSettings, 12);
        sViewsWithIds.put(R.id.imageViewProfile, 13);
    }
    /**
     * Holds slot 0 so its tag can be cleared during construction.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PhoenixActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 plus the 13 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PhoenixActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, which is alphabetical by field
        // rather than by slot; for example, bottomMenuLinear comes first but takes slot 11.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (com.selmeto.tvod.phoenix.util.PhoenixMenuItem) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.selmeto.tvod.phoenix.util.PhoenixMenuItem) bindings[7]
            , (com.selmeto.tvod.phoenix.util.PhoenixMenuItem) bindings[10]
            , (com.selmeto.tvod.phoenix.util.PhoenixMenuItem) bindings[8]
            , (com.selmeto.tvod.phoenix.util.PhoenixMenuItem) bindings[6]
            , (com.selmeto.tvod.phoenix.util.PhoenixMenuItem) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ListView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on this view, which is how mapBindings located it.
        this.mboundView0.setTag(null);
        // Stores this binding on root, which lets DataBindingUtil.getBinding find it later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables to give their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any variableId is accepted and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll from another thread
        // is not lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
