/*
 * Implements the home binding by tracking changed inputs in a bit mask and copying the content
 * item's description and name into the two text views when a binding pass runs. The constructor
 * maps the views into slots, marks everything dirty and requests a first pass. setContentItem
 * records the item, sets its bit and requests another pass. executeBindings takes and clears the
 * mask under the object's lock, so a change that arrives mid-pass sets a fresh bit and is picked
 * up on the following pass.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmeto.tvod.phoenix.BR;
import com.selmeto.tvod.phoenix.R;

public class PhoenixFragmentHomeBindingImpl extends PhoenixFragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots in the bindings array. Slots 0 to 2 are not listed here, and the
        // constructor clears the tags on the views in those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewBanner, 3);
        sViewsWithIds.put(R.id.imageViewOverlay, 4);
        sViewsWithIds.put(R.id.metaDataLinear, 5);
        sViewsWithIds.put(R.id.content_frame, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PhoenixFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, one for each view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PhoenixFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDesc.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first pass write the text views even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not ORed, so any pending 0x1 bit is dropped.
                // executeBindings tests both bits with the same 0x3 mask, so the outcome is the
                // same.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than BR.contentItem and leaves the item untouched.
        boolean variableSet = true;
        if (BR.contentItem == variableId) {
            setContentItem((com.selmeto.tvapi.data.ContentDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentItem(@Nullable com.selmeto.tvapi.data.ContentDetailsItem ContentItem) {
        this.mContentItem = ContentItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contentItem);
        // Schedules executeBindings rather than updating the views inline.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentItemContentDesc = null;
        com.selmeto.tvapi.data.ContentDetailsItem contentItem = mContentItem;
        java.lang.String contentItemContentName = null;

        // Mask 0x3 covers both the item bit and the invalidate bit. Example: right after
        // construction the flags are 0x2 and the item is null, so both strings stay null and both
        // text views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (contentItem != null) {
                    // read contentItem.getContentDesc()
                    contentItemContentDesc = contentItem.getContentDesc();
                    // read contentItem.getContentName()
                    contentItemContentName = contentItem.getContentName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDesc, contentItemContentDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, contentItemContentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentItem
        flag 1 (0x2L): null
    flag mapping end*/
}
