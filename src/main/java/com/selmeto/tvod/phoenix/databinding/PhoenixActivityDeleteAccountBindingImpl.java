/*
 * Connects the delete-account layout to its view fields. sViewsWithIds gives each view id a slot.
 * mapBindings fills nine slots, with slot 0 as the root LinearLayout, and the constructor casts
 * each slot to the view type the superclass expects. The layout has no variables or observed
 * fields. Its one dirty flag marks a requested rebind, and executeBindings resets it.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public class PhoenixActivityDeleteAccountBindingImpl extends PhoenixActivityDeleteAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The constructor reads these slot numbers; for example, alertTextView maps to slot 5,
        // which goes first as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deleteAccountTitle, 1);
        sViewsWithIds.put(R.id.readCarefullyTitle, 2);
        sViewsWithIds.put(R.id.readCarefullyDesc, 3);
        sViewsWithIds.put(R.id.dltAccountMsg2, 4);
        sViewsWithIds.put(R.id.alertTextView, 5);
        sViewsWithIds.put(R.id.checkBox, 6);
        sViewsWithIds.put(R.id.closeAccount, 7);
        sViewsWithIds.put(R.id.cancelBtn, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PhoenixActivityDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in 0 and the eight id views in 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PhoenixActivityDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields (0). The view arguments follow the superclass parameter order,
        // which differs from slot order, such as checkBox from slot 6 in third place.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, so setRootTag can then attach this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, replacing the all-bits starting value, and requests a rebind for
        // the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes take this lock, so they cannot interleave with executeBindings reading and
        // clearing the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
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
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flag under the same lock ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
