/*
 * A concrete binding for the VOD playlist layout that records changed variables in a dirty-flag
 * bitmask. When the runtime calls executeBindings, it applies only the view updates those bits
 * call for. Construction resolves nineteen view slots with mapBindings, clears tags on the bound
 * views and invalidates everything, so the first pass fills every bound view. The content-item and
 * favourite setters set their bit, notify property observers and request a rebind. executeBindings
 * snapshots and clears the mask under the object's lock. It then refreshes banner, title and
 * description for content changes, and the favourite icon for favourite changes.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.leanback.widget.HorizontalGridView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.phoenix.BR;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.ui.content.details.ContentBindingAdapter;
import com.selmeto.tvod.phoenix.util.PhoenixLikeView;

import java.util.List;

public class PhoenixActivityVodPlaylistBindingImpl extends PhoenixActivityVodPlaylistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
    /**
     * Root FrameLayout at slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final FrameLayout mboundView0;
    // bit 0: contentItem, bit 2: isFavourite, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public PhoenixActivityVodPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 19 covers slots 0 through 18 used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PhoenixActivityVodPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no variable here is an observed object, which is also
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (HorizontalGridView) bindings[17]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (NestedScrollView) bindings[6]
            , (PhoenixLikeView) bindings[9]
            , (Button) bindings[14]
            , (RelativeLayout) bindings[15]
            , (FrameLayout) bindings[18]
            , (LinearProgressIndicator) bindings[13]
            , (Button) bindings[12]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            );
        // mapBindings found these five views by their layout tags; the tags are cleared once the
        // views are held.
        this.btnFavourite.setTag(null);
        this.imageViewBanner.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDesc.setTag(null);
        this.textViewTitle.setTag(null);
        // Ties this binding to root so later lookups of a binding on that view return this
        // instance.
        setRootTag(root);
        // Replaces the initial mask of -1 with 0x8. That value passes both the 0x9 and 0xc tests
        // in executeBindings, so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether from a setter or invalidateAll; executeBindings
            // resets the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the three below. A value of the wrong type for a
        // matched id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.contentItem == variableId) {
            setContentItem((ContentDetailsItem) variable);
        }
        else if (BR.metaDataList == variableId) {
            setMetaDataList((List<String>) variable);
        }
        else if (BR.isFavourite == variableId) {
            setIsFavourite((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Worked case: with the mask at 0, this call sets 0x1. That matches 0x9 but not 0xc, so the
     * next pass redraws banner, description and title and leaves the favourite icon alone.
     */
    public void setContentItem(@Nullable ContentDetailsItem ContentItem) {
        this.mContentItem = ContentItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contentItem);
        super.requestRebind();
    }
    public void setMetaDataList(@Nullable List<String> MetaDataList) {
        // Sets no dirty bit and requests no rebind, and executeBindings does not read this field.
        this.mMetaDataList = MetaDataList;
    }
    public void setIsFavourite(@Nullable Boolean IsFavourite) {
        // Sets 0x4, which matches 0xc but not 0x9, so only the favourite icon is refreshed.
        this.mIsFavourite = IsFavourite;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Flags are copied and zeroed under the lock. A setter running during this pass then marks
        // a fresh bit for the next pass instead of having it cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentDetailsItem contentItem = mContentItem;
        String contentItemContentDesc = null;
        String contentItemContentName = null;
        Boolean isFavourite = mIsFavourite;
        boolean isFavouriteUnboxed = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves description and name null, and updateBanner is still called
                // with null.
                if (contentItem != null) {
                    // read contentItem.contentDesc
                    contentItemContentDesc = contentItem.getContentDesc();
                    // read contentItem.contentName
                    contentItemContentName = contentItem.getContentName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isFavourite)
                isFavouriteUnboxed = ViewDataBinding.safeUnbox(isFavourite);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only when bit 2 or bit 3 is set.
            ContentBindingAdapter.setFavouriteIcon(this.btnFavourite, isFavouriteUnboxed);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Banner, description and title are updated together whenever bit 0 or bit 3 is set.
            ContentBindingAdapter.updateBanner(this.imageViewBanner, contentItem);
            ContentBindingAdapter.updateTextView(this.textViewDesc, contentItemContentDesc);
            TextViewBindingAdapter.setText(this.textViewTitle, contentItemContentName);
        }
    }
}
