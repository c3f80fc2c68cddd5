/*
 * Concrete binding for the VOD playlist layout: it resolves every view from the inflated tree,
 * records variable changes as bits in a dirty mask, and writes the content item and favourite flag
 * into their views when bindings run. mapBindings fills a 19-slot array. Slots 5 to 18 come from
 * the id table below, and the remaining slots (the root plus the banner, title, description and
 * favourite views) are filled from the layout's own markers. The content-item and favourite
 * setters store the value, set a bit, notify listeners and request a rebind. executeBindings takes
 * and clears the mask under the lock, then refreshes only the views whose input bits were set.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.BR;
import com.selmeto.tvod.raiden.R;

public class RaidenActivityVodPlaylistBindingImpl extends RaidenActivityVodPlaylistBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots (5 to 18) in the
        // array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewOverlay, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.ctaLinear, 7);
        sViewsWithIds.put(R.id.iconCtaLinear, 8);
        sViewsWithIds.put(R.id.phoenixLikeView, 9);
        sViewsWithIds.put(R.id.ctaContainer, 10);
        sViewsWithIds.put(R.id.resumeWatchFrame, 11);
        sViewsWithIds.put(R.id.resumeWatchButton, 12);
        sViewsWithIds.put(R.id.resumeProgress, 13);
        sViewsWithIds.put(R.id.playAllButton, 14);
        sViewsWithIds.put(R.id.playListContainer, 15);
        sViewsWithIds.put(R.id.tvPlaylistHeading, 16);
        sViewsWithIds.put(R.id.gridViewPlaylist, 17);
        sViewsWithIds.put(R.id.relatedContainer, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public RaidenActivityVodPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, indexes 0 to 18, matching the highest index used in the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RaidenActivityVodPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are watched, which matches onFieldChange
        // always returning false. For example, slot 4 holds the favourite button, 1 the banner, 2
        // the title and 3 the description.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.leanback.widget.HorizontalGridView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.selmeto.tvod.raiden.util.RaidenLikeView) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[18]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the markers that mapBindings used to find these views, leaving their tags free
        // for other use.
        this.btnFavourite.setTag(null);
        this.imageViewBanner.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.textViewDesc.setTag(null);
        this.textViewTitle.setTag(null);
        // Associates this binding with the root so that a later lookup of the binding from the
        // root view finds this instance.
        setRootTag(root);
        // Forces a first full bind once a rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full refresh: 0x8 & 0x9 and 0x8 & 0xc are both
                // non-zero, so executeBindings runs both its content-item and favourite blocks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x8 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so generic callers can tell the
        // variable was not taken. A value of the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.contentItem == variableId) {
            setContentItem((com.selmeto.tvapi.data.ContentDetailsItem) variable);
        }
        else if (BR.metaDataList == variableId) {
            setMetaDataList((java.util.List<java.lang.String>) variable);
        }
        else if (BR.isFavourite == variableId) {
            setIsFavourite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentItem(@Nullable com.selmeto.tvapi.data.ContentDetailsItem ContentItem) {
        this.mContentItem = ContentItem;
        synchronized(this) {
            // Bit 0x1 selects the banner, title and description updates in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners about the change; requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.contentItem);
        super.requestRebind();
    }
    public void setMetaDataList(@Nullable java.util.List<java.lang.String> MetaDataList) {
        // Only stores the value: no bit is set and no rebind is requested, so the value is visible
        // only through getMetaDataList.
        this.mMetaDataList = MetaDataList;
    }
    public void setIsFavourite(@Nullable java.lang.Boolean IsFavourite) {
        this.mIsFavourite = IsFavourite;
        synchronized(this) {
            // Bit 0x4 selects only the favourite-icon update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFavourite);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs on another thread after
            // the copy sets bits for the next pass rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // contentItem
        com.selmeto.tvapi.data.ContentDetailsItem contentItem = mContentItem;
        java.lang.String contentItemContentDesc = null;
        java.lang.String contentItemContentName = null;
        // isFavourite
        java.lang.Boolean isFavourite = mIsFavourite;
        // ViewDataBinding.safeUnbox(isFavourite)
        boolean isFavouriteBoolean = false;

        // 0x9 means the content-item bit (0x1) or the full-refresh bit (0x8). If the item is null,
        // name and description stay null and the text views are given null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (contentItem != null) {
                    // read contentItem.contentDesc
                    contentItemContentDesc = contentItem.getContentDesc();
                    // read contentItem.contentName
                    contentItemContentName = contentItem.getContentName();
                }
        }
        // 0xc means the favourite bit (0x4) or the full-refresh bit (0x8); safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0xcL) != 0) {



                // read ViewDataBinding.safeUnbox(isFavourite)
                isFavouriteBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFavourite);
        }
        // Example: after only setIsFavourite(true) the mask is 0x4. 0x4 & 0xc is non-zero, so the
        // icon updates, while 0x4 & 0x9 is zero, so the banner and text block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            com.selmeto.tvod.raiden.ui.content.details.ContentBindingAdapter.setFavouriteIcon(this.btnFavourite, isFavouriteBoolean);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The whole item, which may be null, is passed to the banner adapter, while the two
            // text views receive only the strings read above.
            com.selmeto.tvod.raiden.ui.content.details.ContentBindingAdapter.updateBanner(this.imageViewBanner, contentItem);
            com.selmeto.tvod.raiden.ui.content.details.ContentBindingAdapter.updateTextView(this.textViewDesc, contentItemContentDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, contentItemContentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentItem
        flag 1 (0x2L): metaDataList
        flag 2 (0x4L): isFavourite
        flag 3 (0x8L): null
    flag mapping end*/
}
