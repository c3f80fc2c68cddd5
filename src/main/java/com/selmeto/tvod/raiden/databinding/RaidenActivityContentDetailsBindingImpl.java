/*
 * Implements the content-details binding by resolving every view once into an indexed array, then
 * pushing the four bindable values into those views in batches. Each setter stores its value, sets
 * one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes
 * and clears the bits and refreshes only the views whose inputs changed. Bit 0x10 stands for
 * everything, so invalidateAll, which the constructor calls, makes the first pass update every
 * bound view.
 */
package com.selmeto.tvod.raiden.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.BR;
import com.selmeto.tvod.raiden.R;

public class RaidenActivityContentDetailsBindingImpl extends RaidenActivityContentDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 0 to 6 are absent and hold the
        // root plus the six views that executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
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
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public RaidenActivityContentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 sizes the bindings array to hold slots 0 through 22, the highest slot used
        // in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RaidenActivityContentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable field is tracked, matching onFieldChange
        // returning false; each cast reads a fixed slot, so slot, type and parameter position must
        // agree.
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
            , (com.selmeto.tvod.raiden.util.RaidenLikeView) bindings[11]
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
        // Clears the tag on each view taken from slots 0 to 6 once it has been captured; the views
        // reached by id are left as they are.
        this.btnFavourite.setTag(null);
        this.customDataLinear.setTag(null);
        this.imageViewBanner.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.metaDataLinear.setTag(null);
        this.textViewDesc.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x10: every mask in executeBindings includes 0x10, so this one
        // bit already covers all four variables. It also replaces the all-ones starting value of
        // mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use; any nonzero value, even 0x10 alone, counts as
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its setter and returns false for ids this layout does not
        // declare; a value that is not a List, ContentDetailsItem or Boolean respectively throws
        // ClassCastException, and list element types are not checked.
        boolean variableSet = true;
        if (BR.customFieldList == variableId) {
            setCustomFieldList((java.util.List<java.lang.String>) variable);
        }
        else if (BR.contentItem == variableId) {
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

    public void setCustomFieldList(@Nullable java.util.List<java.lang.String> CustomFieldList) {
        // The value is stored before its bit is set, and the bit before the rebind request, so the
        // scheduled pass sees both; null is accepted and reaches updateMetaData as null.
        this.mCustomFieldList = CustomFieldList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customFieldList);
        super.requestRebind();
    }
    public void setContentItem(@Nullable com.selmeto.tvapi.data.ContentDetailsItem ContentItem) {
        this.mContentItem = ContentItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentItem);
        super.requestRebind();
    }
    public void setMetaDataList(@Nullable java.util.List<java.lang.String> MetaDataList) {
        this.mMetaDataList = MetaDataList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.metaDataList);
        super.requestRebind();
    }
    public void setIsFavourite(@Nullable java.lang.Boolean IsFavourite) {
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
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> customFieldList = mCustomFieldList;
        java.lang.String contentItemContentDesc = null;
        com.selmeto.tvapi.data.ContentDetailsItem contentItem = mContentItem;
        java.lang.String contentItemContentName = null;
        java.util.List<java.lang.String> metaDataList = mMetaDataList;
        java.lang.Boolean isFavourite = mIsFavourite;
        boolean isFavouriteBoolean = false;

        // Mask 0x12 means contentItem or full invalidation; a null item leaves both name and
        // description null.
        if ((dirtyFlags & 0x12L) != 0) {



                if (contentItem != null) {
                    // read contentItem.contentDesc
                    contentItemContentDesc = contentItem.getContentDesc();
                    // read contentItem.contentName
                    contentItemContentName = contentItem.getContentName();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // read safeUnbox(isFavourite)
                isFavouriteBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFavourite);
        }
        // Example: after only setIsFavourite(true) the flags are 0x8; 0x8 & 0x18 is nonzero so
        // this runs, while masks 0x11, 0x12 and 0x14 give zero and those views stay untouched.
        if ((dirtyFlags & 0x18L) != 0) {

            com.selmeto.tvod.raiden.ui.content.details.ContentBindingAdapter.setFavouriteIcon(this.btnFavourite, isFavouriteBoolean);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.selmeto.tvod.raiden.ui.content.details.ContentBindingAdapter.updateMetaData(this.customDataLinear, customFieldList);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.selmeto.tvod.raiden.ui.content.details.ContentBindingAdapter.updateBanner(this.imageViewBanner, contentItem);
            com.selmeto.tvod.raiden.ui.content.details.ContentBindingAdapter.updateTextView(this.textViewDesc, contentItemContentDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, contentItemContentName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.selmeto.tvod.raiden.ui.content.details.ContentBindingAdapter.updateMetaData(this.metaDataLinear, metaDataList);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customFieldList
        flag 1 (0x2L): contentItem
        flag 2 (0x4L): metaDataList
        flag 3 (0x8L): isFavourite
        flag 4 (0x10L): null
    flag mapping end*/
}
