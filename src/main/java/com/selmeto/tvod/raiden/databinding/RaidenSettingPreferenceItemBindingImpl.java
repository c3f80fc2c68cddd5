/*
 * Concrete binding for the setting preference item layout: it finds the four views by id, passes
 * them to the parent constructor, and runs a dirty-flag cycle that has no variables or expressions
 * to evaluate. The static table maps each child view id to a slot in the array that mapBindings
 * fills, with slot 0 being the root frame. invalidateAll sets the single dirty bit and requests a
 * rebind; executeBindings only clears the flags, after which hasPendingBindings returns false.
 */
package com.selmeto.tvod.raiden.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.R;

public class RaidenSettingPreferenceItemBindingImpl extends RaidenSettingPreferenceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots are 1 to 3, so together with root slot 0 the array passed to the constructor
        // needs the 4 entries requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_title, 1);
        sViewsWithIds.put(R.id.setting_title_desc, 2);
        sViewsWithIds.put(R.id.check_box, 3);
    }

    public RaidenSettingPreferenceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RaidenSettingPreferenceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on the root frame before setRootTag stores this binding on the root view.
        this.parentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so setting it to 1 marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock that invalidateAll takes, so an
        // invalidate arriving during a rebind sets the bit again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
