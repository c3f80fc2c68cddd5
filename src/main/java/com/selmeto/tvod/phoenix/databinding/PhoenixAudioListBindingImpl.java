/*
 * Binds a list-row layout: a root LinearLayout holding a Material ShapeableImageView, a nested
 * LinearLayout and five text views, all found by id. The constructor maps them, hands them to the
 * base class, and marks the binding dirty. No variables or observed fields exist, so
 * executeBindings only consumes the dirty flag, and the flag is read and written only under the
 * instance lock.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public class PhoenixAudioListBindingImpl extends PhoenixAudioListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings. Slot 0 is taken by the root, so R.id.imageView gets
        // slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.linear_view_group, 2);
        sViewsWithIds.put(R.id.tvTrackName, 3);
        sViewsWithIds.put(R.id.tvAlbumName, 4);
        sViewsWithIds.put(R.id.tvArtist, 5);
        sViewsWithIds.put(R.id.tvAlbumDuration, 6);
        sViewsWithIds.put(R.id.free_content, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PhoenixAudioListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root plus the seven ids listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PhoenixAudioListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the Material ShapeableImageView, so the view at R.id.imageView must be
        // that class or a subclass, or construction throws ClassCastException. The argument order
        // follows the base constructor, which is why slot 7 comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        // Sets dirty bit 0x1 and requests the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still due; executeBindings is the only place that
            // resets the flag to 0.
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
        // Always false, because zero observed fields were passed to the base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flag together means a concurrent invalidateAll is either
            // consumed here or leaves 0x1 for its own next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
