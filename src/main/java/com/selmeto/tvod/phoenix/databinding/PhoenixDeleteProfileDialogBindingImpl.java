/*
 * Concrete binding for the delete-profile dialog layout, which has no bound variables or
 * expressions. The constructor has mapBindings walk the view tree into an 11-slot array: slot 0 is
 * the root, slot 1 an optional background sub-view, and slots 2 to 10 the ids listed in
 * viewsWithIds. The superclass fields are filled from those slots. dirtyFlags is shared between
 * invalidateAll, hasPendingBindings and executeBindings under the object's lock. executeBindings
 * only clears the flag, since there is nothing to apply.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public class PhoenixDeleteProfileDialogBindingImpl extends PhoenixDeleteProfileDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Maps each view id to its slot in the bindings array, e.g. R.id.btnDeleteProfile to 10,
        // which the constructor then casts to the delete Button.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.parent_frame, 2);
        viewsWithIds.put(R.id.profile_view_group, 3);
        viewsWithIds.put(R.id.text_view_title, 4);
        viewsWithIds.put(R.id.imgView, 5);
        viewsWithIds.put(R.id.user_name, 6);
        viewsWithIds.put(R.id.cta_view_group, 7);
        viewsWithIds.put(R.id.textView_desc, 8);
        viewsWithIds.put(R.id.btnKeepProfile, 9);
        viewsWithIds.put(R.id.btnDeleteProfile, 10);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Null when mapBindings left slot 1 empty; otherwise it is a separate binding over that view.
     */
    @Nullable
    private final PhoenixBackgroundBinding backgroundBinding;
    /**
     * Starts with every bit set, meaning everything is dirty until the first execution.
     */
    private long dirtyFlags = -1;

    public PhoenixDeleteProfileDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private PhoenixDeleteProfileDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange having no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Only binds the background view when one was found in slot 1; otherwise it keeps null
        // rather than failing.
        this.backgroundBinding = bindings[1] != null ? PhoenixBackgroundBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before the binding itself is attached to the root on the next
        // line.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with a single dirty bit.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any flag is set; executeBindings resets the flags to 0, which ends
            // the pending state.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always reports success, whatever variableId is passed, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so every change notification is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a flag set while bindings run is kept for
        // the next pass; no views are updated afterwards.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
