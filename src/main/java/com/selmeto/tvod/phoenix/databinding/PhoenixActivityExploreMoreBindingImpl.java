/*
 * Builds the explore-more binding from a view tree: the static table gives each view id a slot,
 * mapBindings fills an eight-slot array from the tree, and the private constructor hands those
 * slots to the parent's fields. The layout declares no variables or expressions. The dirty-flag
 * methods therefore only record whether a rebind was requested, and executeBindings has nothing to
 * apply beyond clearing the flags.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public class PhoenixActivityExploreMoreBindingImpl extends PhoenixActivityExploreMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so these ids take slots 1 to 7 and mapBindings is
        // asked for an array of length 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noContentFrame, 1);
        sViewsWithIds.put(R.id.castLinear, 2);
        sViewsWithIds.put(R.id.tvCastHeading, 3);
        sViewsWithIds.put(R.id.castGridView, 4);
        sViewsWithIds.put(R.id.relatedLinear, 5);
        sViewsWithIds.put(R.id.tvRelatedHeading, 6);
        sViewsWithIds.put(R.id.relatedGridview, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PhoenixActivityExploreMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PhoenixActivityExploreMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table above, for example castGridView was put at 4 and is read
        // from bindings[4]; the included noContentFrame is bound only when mapBindings found it,
        // otherwise null is passed.
        super(bindingComponent, root, 0
            , (androidx.leanback.widget.HorizontalGridView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (bindings[1] != null) ? PhoenixNoContentLayoutBinding.bind((View) bindings[1]) : null
            , (androidx.leanback.widget.HorizontalGridView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The root sits in slot 0; its tag is cleared, and setRootTag then records this binding on
        // the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, as the single invalidate-all flag; the field starts with
                // every bit set, but the call from the constructor overwrites that with 0x1.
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
        // Reads and clears the flags under the same lock that invalidateAll and hasPendingBindings
        // take, so a flag is never half-read while another thread sets it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
