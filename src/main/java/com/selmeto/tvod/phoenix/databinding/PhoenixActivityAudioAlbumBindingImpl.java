/*
 * Concrete binding for the audio album layout that maps the inflated views into a slot array and
 * hands them to the base constructor. It tracks pending work in the mDirtyFlags bit mask, which is
 * guarded by this object's monitor. setIsFavourite and invalidateAll set bits and request a
 * rebind. executeBindings later copies and clears the mask under the lock. If the favourite bit or
 * the invalidate-all bit is set, it passes the unboxed favourite flag to
 * ContentBindingAdapter.setFavouriteStatus for btnFavourite. The metadata list and content item
 * are stored but never reach a view.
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

public class PhoenixActivityAudioAlbumBindingImpl extends PhoenixActivityAudioAlbumBinding  {

    /**
     * There are no included layouts. The id map lists only slots 2 to 12; slots 0 and 1, the root
     * and btnFavourite, are found through the tags the library places on them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewBanner, 2);
        sViewsWithIds.put(R.id.imageViewOverlay, 3);
        sViewsWithIds.put(R.id.poster_image_view, 4);
        sViewsWithIds.put(R.id.btnExplore, 5);
        sViewsWithIds.put(R.id.parent_view_group, 6);
        sViewsWithIds.put(R.id.textViewTitle, 7);
        sViewsWithIds.put(R.id.metaDataContainer, 8);
        sViewsWithIds.put(R.id.cast_name, 9);
        sViewsWithIds.put(R.id.metaDataLinear, 10);
        sViewsWithIds.put(R.id.phoenixLikeView, 11);
        sViewsWithIds.put(R.id.listViewTracks, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public PhoenixActivityAudioAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one more than 12, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PhoenixActivityAudioAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes one slot and feeds it to the base constructor parameter in the same
        // position; for example, slot 5 holds btnExplore, the first view parameter, and slot 1
        // holds btnFavourite, the second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ListView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.selmeto.tvod.phoenix.util.PhoenixLikeView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the lookup tags once the views are mapped, then ties the root to this binding so
        // bind(view) can find it, and marks everything dirty for the first pass.
        this.btnFavourite.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with flag 3 (0x8) instead of OR-ing into it; that bit
                // means "rebind all" because every mask that executeBindings tests includes 0x8.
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
        // Returns false for a variable id this layout does not declare; a value of the wrong type
        // for a known id fails the cast with ClassCastException.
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

    /**
     * Stores the value only: unlike setIsFavourite, this setter and setContentItem set no dirty
     * bit and request no rebind.
     */
    public void setMetaDataList(@Nullable java.util.List<java.lang.String> MetaDataList) {
        this.mMetaDataList = MetaDataList;
    }
    public void setContentItem(@Nullable com.selmeto.tvapi.data.ContentDetailsItem ContentItem) {
        this.mContentItem = ContentItem;
    }
    /**
     * Sets flag 2 under the lock before notifying listeners and requesting a rebind, so the pass
     * that follows sees the bit. Null is allowed and is later unboxed to false.
     */
    public void setIsFavourite(@Nullable java.lang.Boolean IsFavourite) {
        this.mIsFavourite = IsFavourite;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFavourite);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no field change can mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFavourite = mIsFavourite;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFavourite = false;

        // 0xc covers flags 2 and 3. After invalidateAll the mask is 0x8, and 0x8 & 0xc = 0x8, so
        // the button is updated. safeUnbox turns a null favourite into false.
        if ((dirtyFlags & 0xcL) != 0) {
                // read ViewDataBinding.safeUnbox(isFavourite)
                androidxDatabindingViewDataBindingSafeUnboxIsFavourite = androidx.databinding.ViewDataBinding.safeUnbox(isFavourite);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.selmeto.tvod.phoenix.ui.content.details.ContentBindingAdapter.setFavouriteStatus(this.btnFavourite, androidxDatabindingViewDataBindingSafeUnboxIsFavourite);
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
