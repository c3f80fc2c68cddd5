/*
 * Concrete binding for the pod-cast layout that maps the inflated views into slots, passes them to
 * the base constructor and tracks pending updates in mDirtyFlags under this object's lock.
 * setIsFavourite and setMetaDataList each set their own bit and request a rebind, and
 * invalidateAll sets the rebind-all bit. executeBindings snapshots and clears the mask, then acts
 * on the bits that are set. The favourite bit or rebind-all drives
 * ContentBindingAdapter.setPodcastFavouriteStatus on btnFavouritePodcast. The metadata bit or
 * rebind-all drives ContentBindingAdapter.updateMetaData on metaDataLinear. The content item is
 * stored but never bound.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.BR;
import com.selmeto.tvod.phoenix.R;

public class PhoenixActivityAudioPodCastBindingImpl extends PhoenixActivityAudioPodCastBinding  {

    /**
     * There are no included layouts, and the id map covers slots 3 to 15. Slots 0, 1 and 2 (root,
     * metaDataLinear, btnFavouritePodcast) are found through their binding tags instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewBanner, 3);
        sViewsWithIds.put(R.id.imageViewOverlay, 4);
        sViewsWithIds.put(R.id.poster_image_view, 5);
        sViewsWithIds.put(R.id.textViewTitle, 6);
        sViewsWithIds.put(R.id.cast_name, 7);
        sViewsWithIds.put(R.id.phoenixLikeView, 8);
        sViewsWithIds.put(R.id.ctaContainer, 9);
        sViewsWithIds.put(R.id.resumeWatchFrame, 10);
        sViewsWithIds.put(R.id.resumeWatchButton, 11);
        sViewsWithIds.put(R.id.resumeProgress, 12);
        sViewsWithIds.put(R.id.watchNowButton, 13);
        sViewsWithIds.put(R.id.allEpisodesButton, 14);
        sViewsWithIds.put(R.id.relatedContainer, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public PhoenixActivityAudioPodCastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, indices 0 through 15, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PhoenixActivityAudioPodCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in base constructor parameter order, not slot order; for example, slot 14
        // (allEpisodesButton) comes first and slot 1 (metaDataLinear) is the seventh view
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.selmeto.tvod.phoenix.util.PhoenixLikeView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[13]
            );
        // Clears the lookup tags on the three tag-found views, registers the root with this
        // binding, then forces a full first pass.
        this.btnFavouritePodcast.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.metaDataLinear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x8 so that the next pass runs both updates; both masks
                // tested later contain this bit.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false without side effects; a mistyped value for a known id throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.metaDataList == variableId) {
            setMetaDataList((java.util.List<java.lang.String>) variable);
        }
        else if (BR.contentItem == variableId) {
            setContentItem((com.selmeto.tvapi.data.ContentDetailsItem) variable);
        }
        else if (BR.isFavourite == variableId) {
            setIsFavourite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMetaDataList(@Nullable java.util.List<java.lang.String> MetaDataList) {
        this.mMetaDataList = MetaDataList;
        // Sets flag 0 (0x1) so the next pass refreshes metaDataLinear; listeners are notified
        // before the rebind is requested.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.metaDataList);
        super.requestRebind();
    }
    public void setContentItem(@Nullable com.selmeto.tvapi.data.ContentDetailsItem ContentItem) {
        // Stores the value only: no bit, no notification, no rebind.
        this.mContentItem = ContentItem;
    }
    public void setIsFavourite(@Nullable java.lang.Boolean IsFavourite) {
        this.mIsFavourite = IsFavourite;
        // Sets flag 2 (0x4); a null value is unboxed to false when the pass runs.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFavourite);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask while holding the lock; a setter that runs afterwards sets a
        // new bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read once after the snapshot, so every update in this pass sees the same
        // values.
        java.util.List<java.lang.String> metaDataList = mMetaDataList;
        java.lang.Boolean isFavourite = mIsFavourite;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFavourite = false;

        // 0xc = flags 2 and 3: a mask of 0x4 or 0x8 updates the favourite button, while 0x1 alone
        // gives 0x1 & 0xc = 0 and leaves it untouched.
        if ((dirtyFlags & 0xcL) != 0) {
                // read ViewDataBinding.safeUnbox(isFavourite)
                androidxDatabindingViewDataBindingSafeUnboxIsFavourite = androidx.databinding.ViewDataBinding.safeUnbox(isFavourite);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.selmeto.tvod.phoenix.ui.content.details.ContentBindingAdapter.setPodcastFavouriteStatus(this.btnFavouritePodcast, androidxDatabindingViewDataBindingSafeUnboxIsFavourite);
        }
        // 0x9 = flags 0 and 3: after setMetaDataList the mask is 0x1, and 0x1 & 0x9 = 0x1, so
        // updateMetaData receives the list, which may be null.
        if ((dirtyFlags & 0x9L) != 0) {
            com.selmeto.tvod.phoenix.ui.content.details.ContentBindingAdapter.updateMetaData(this.metaDataLinear, metaDataList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): metaDataList
        flag 1 (0x2L): contentItem
        flag 2 (0x4L): isFavourite
        flag 3 (0x8L): null
    flag mapping end*/
}
