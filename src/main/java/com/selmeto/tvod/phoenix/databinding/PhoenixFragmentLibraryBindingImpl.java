/*
 * Binds a layout whose root LinearLayout holds a title, a ListView, two RelativeLayouts, two
 * FrameLayouts, a Button, an ImageView and a TextView, nine views located by id. The constructor
 * maps them once, passes them to the base binding with casts, and marks the binding dirty. No
 * variables or fields are observed, so executeBindings only clears the dirty flag. That flag is
 * touched only inside synchronized(this) in each method.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public class PhoenixFragmentLibraryBindingImpl extends PhoenixFragmentLibraryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 9, from R.id.title to R.id.content_frame. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.libraryListView, 2);
        sViewsWithIds.put(R.id.noInputFrame, 3);
        sViewsWithIds.put(R.id.libraryFrame, 4);
        sViewsWithIds.put(R.id.clearWatchHistory, 5);
        sViewsWithIds.put(R.id.noContentFrame, 6);
        sViewsWithIds.put(R.id.imageViewNoContent, 7);
        sViewsWithIds.put(R.id.no_content, 8);
        sViewsWithIds.put(R.id.content_frame, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PhoenixFragmentLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root plus the nine ids, the largest array among these bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PhoenixFragmentLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is set by the base constructor, not by slot number: slot 5
        // (R.id.clearWatchHistory, a Button) is first and slot 1 (R.id.title) is last. Slots 6 and
        // 3 are cast to RelativeLayout, so those ids must name RelativeLayouts in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ListView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches the binding to the root view so it can be found from it.
        setRootTag(root);
        // Sets dirty bit 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores every variable id and value; none are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so this never dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked block keeps a concurrent invalidateAll from being
            // lost: it either lands before the reset, or it sets 0x1 afterwards with its own
            // rebind request.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
