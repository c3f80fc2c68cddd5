/*
 * Concrete binding for the home layout: it collects the layout's views into a slot array, keeps a
 * word of dirty flags guarded by the instance lock, and writes the content item's name and
 * description into two TextViews. Setting the item or invalidating sets a flag and requests a
 * rebind. Later the framework calls executeBindings, which snapshots and clears the flags under
 * the lock and then updates the views. Flag 0x1 tracks the item and 0x2 forces a full bind after
 * construction.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmeto.tvod.raiden.BR;
import com.selmeto.tvod.raiden.R;

public class RaidenFragmentHomeBindingImpl extends RaidenFragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 3 to 6 are filled by id, while slots
        // 0 to 2 (root, title, description) are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewBanner, 3);
        sViewsWithIds.put(R.id.imageViewOverlay, 4);
        sViewsWithIds.put(R.id.metaDataLinear, 5);
        sViewsWithIds.put(R.id.content_frame, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RaidenFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots, one for each view held (indexes 0 through 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RaidenFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the lookup tags once the views are captured; setRootTag then tags the root with
        // this binding so a later bind(view) can find it again.
        this.mboundView0.setTag(null);
        this.textViewDesc.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // Forces the first bind so the text views reflect the item, which starts out null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending flags are replaced by the full-rebind
                // bit alone; this is enough because executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any flag bit is set; executeBindings resets the word to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only contentItem is accepted; any other id returns false so the caller knows the
        // variable belongs to another layout. A value of the wrong type throws ClassCastException
        // here.
        if (BR.contentItem == variableId) {
            setContentItem((com.selmeto.tvapi.data.ContentDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentItem(@Nullable com.selmeto.tvapi.data.ContentDetailsItem ContentItem) {
        this.mContentItem = ContentItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the property change before the rebind is scheduled.
        notifyPropertyChanged(BR.contentItem);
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
            // Snapshot and clear under the lock, so a setter running meanwhile leaves a fresh flag
            // that triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentItemContentDesc = null;
        java.lang.String contentItemContentName = null;
        com.selmeto.tvapi.data.ContentDetailsItem contentItem = mContentItem;

        // 0x3 covers both the item bit and the full-rebind bit: after construction the flags are
        // 0x2, after setContentItem they include 0x1, and either case enters here.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so the text views are cleared.
                if (contentItem != null) {
                    // read contentItem.contentDesc
                    contentItemContentDesc = contentItem.getContentDesc();
                    // read contentItem.contentName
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
