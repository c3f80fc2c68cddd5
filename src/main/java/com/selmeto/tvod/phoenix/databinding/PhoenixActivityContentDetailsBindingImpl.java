/*
 * Fills the content details views from the four bindable values and uses a bit mask so that only
 * views whose inputs changed are refreshed. Each setter stores its value, sets one dirty bit and
 * requests a rebind; later executeBindings takes and clears the mask under a lock and runs only
 * the adapter calls whose mask test hits. Bit 0x10 means refresh everything: invalidateAll sets
 * it, and every mask tested in executeBindings includes it. Views are found once at construction
 * through the static id table and tags, and their tags are then cleared.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.phoenix.BR;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.ui.content.details.ContentBindingAdapter;

import java.util.List;

public class PhoenixActivityContentDetailsBindingImpl extends PhoenixActivityContentDetailsBinding {

    /**
     * Null, so mapBindings treats the layout as having no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 22 of the bindings array; slots 0 to 6 hold the root and the
     * views found by tag, which is why those views get their tags cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewOverlay, 7);
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.ctaLinear, 9);
        sViewsWithIds.put(R.id.iconCtaLinear, 10);
        sViewsWithIds.put(R.id.phoenixLikeView, 11);
        sViewsWithIds.put(R.id.ctaContainer, 12);
        sViewsWithIds.put(R.id.resumeWatchFrame, 13);
        sViewsWithIds.put(R.id.resumeWatchButton, 14);
        sViewsWithIds.put(R.id.resumeProgress, 15);
        sViewsWithIds.put(R.id.watchNowButton, 16);
        sViewsWithIds.put(R.id.watchTrailerButton, 17);
        sViewsWithIds.put(R.id.allEpisodesButton, 18);
        sViewsWithIds.put(R.id.tvCastHeading, 19);
        sViewsWithIds.put(R.id.gridViewCast, 20);
        sViewsWithIds.put(R.id.tvRelatedHeading, 21);
        sViewsWithIds.put(R.id.gridViewRelated, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Resolves all 23 slots from the root in one pass; 23 is one more than the highest slot index,
     * 22, used in the table.
     */
    public PhoenixActivityContentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes it up in the exact order of the base
     * constructor's parameters, so the slot numbers here must match the id table and the tagged
     * views. The local field count is 0 because no bound value is observable.
     */
    private PhoenixActivityContentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.leanback.widget.HorizontalGridView) bindings[20]
            , (androidx.leanback.widget.HorizontalGridView) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.selmeto.tvod.phoenix.util.PhoenixLikeView) bindings[11]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            );
        // The tags on these views served only to find them during mapping, so they are cleared
        // once the references are held.
        this.btnFavourite.setTag(null);
        this.customDataLinear.setTag(null);
        this.imageViewBanner.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.metaDataLinear.setTag(null);
        this.textViewDesc.setTag(null);
        this.textViewTitle.setTag(null);
        // Records this binding on the root view so it can be looked up from that view;
        // invalidateAll then forces the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests, so the next pass refreshes all
                // views even if no value has been set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the first
            // pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic variable id to its typed setter; an id this layout does not use returns
        // false and changes nothing. A value that is not of the expected class fails with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.customFieldList == variableId) {
            setCustomFieldList((List<java.lang.String>) variable);
        }
        else if (BR.contentItem == variableId) {
            setContentItem((ContentDetailsItem) variable);
        }
        else if (BR.metaDataList == variableId) {
            setMetaDataList((List<java.lang.String>) variable);
        }
        else if (BR.isFavourite == variableId) {
            setIsFavourite((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCustomFieldList(@Nullable List<java.lang.String> CustomFieldList) {
        // Stores the value before setting bit 0x1 under the lock, so a pass that reads the mask
        // after this sees the new list; requestRebind only schedules the pass.
        this.mCustomFieldList = CustomFieldList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customFieldList);
        super.requestRebind();
    }
    /**
     * Bit 0x2 refreshes the banner, description and title together, because all three read from
     * the item.
     */
    public void setContentItem(@Nullable ContentDetailsItem ContentItem) {
        this.mContentItem = ContentItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentItem);
        super.requestRebind();
    }
    public void setMetaDataList(@Nullable List<java.lang.String> MetaDataList) {
        this.mMetaDataList = MetaDataList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.metaDataList);
        super.requestRebind();
    }
    /**
     * Bit 0x8 refreshes only the favourite icon.
     */
    public void setIsFavourite(@Nullable Boolean IsFavourite) {
        this.mIsFavourite = IsFavourite;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isFavourite);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask inside the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> customFieldList = mCustomFieldList;
        ContentDetailsItem contentItem = mContentItem;
        java.lang.String contentItemContentDesc = null;
        java.util.List<java.lang.String> metaDataList = mMetaDataList;
        java.lang.String contentItemContentName = null;
        java.lang.Boolean isFavourite = mIsFavourite;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFavourite = false;

        if ((dirtyFlags & 0x12L) != 0) {



                    // A null item leaves name and description null, and those nulls are still
                    // pushed to the views. Example: setContentItem alone gives mask 0x2; 0x2 &
                    // 0x12 is nonzero, so these reads and the banner, description and title
                    // updates run, while the favourite and metadata blocks are skipped.
                    if (contentItem != null) {
                        // read contentItem.contentDesc
                        contentItemContentDesc = contentItem.getContentDesc();
                        // read contentItem.contentName
                        contentItemContentName = contentItem.getContentName();
                    }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isFavourite)
                    androidxDatabindingViewDataBindingSafeUnboxIsFavourite = androidx.databinding.ViewDataBinding.safeUnbox(isFavourite);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ContentBindingAdapter.setFavouriteIcon(this.btnFavourite, androidxDatabindingViewDataBindingSafeUnboxIsFavourite);
        }
        // Both string lists go through the same adapter into different containers, each gated by
        // its own bit (0x1 here, 0x4 below) together with 0x10.
        if ((dirtyFlags & 0x11L) != 0) {

            ContentBindingAdapter.updateMetaData(this.customDataLinear, customFieldList);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            ContentBindingAdapter.updateBanner(this.imageViewBanner, contentItem);
            ContentBindingAdapter.updateTextView(this.textViewDesc, contentItemContentDesc);
            // The title uses the standard TextView adapter, while the description goes through the
            // project adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, contentItemContentName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            ContentBindingAdapter.updateMetaData(this.metaDataLinear, metaDataList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customFieldList
        flag 1 (0x2L): contentItem
        flag 2 (0x4L): metaDataList
        flag 3 (0x8L): isFavourite
        flag 4 (0x10L): null
    flag mapping end*/
}
