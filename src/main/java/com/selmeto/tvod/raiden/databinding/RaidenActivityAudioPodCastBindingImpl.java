/*
 * Implements the podcast binding: it finds the layout's views once, tracks pending changes in a
 * bit set and, in executeBindings, applies the favourite state and the metadata list through
 * ContentBindingAdapter. Bit 1 marks the metadata list, bit 4 isFavourite and bit 8 a full refresh
 * from invalidateAll; each setter that sets a bit also requests a rebind. executeBindings copies
 * and clears the bits under the instance lock before reading the fields, so changes made during a
 * pass are kept for the next one. The content item is stored, but no binding step reads it.
 */
package com.selmeto.tvod.raiden.databinding;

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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.raiden.BR;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.ui.content.details.ContentBindingAdapter;
import com.selmeto.tvod.raiden.util.RaidenLikeView;

import java.util.List;

public class RaidenActivityAudioPodCastBindingImpl extends RaidenActivityAudioPodCastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 0 to 2 are missing from this map because the root, metaDataLinear and
     * btnFavouritePodcast are found by binding tags; the ids here fill slots 3 to 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = (long) -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageViewBanner, 3);
        sparseIntArray.put(R.id.imageViewOverlay, 4);
        sparseIntArray.put(R.id.poster_image_view, 5);
        sparseIntArray.put(R.id.textViewTitle, 6);
        sparseIntArray.put(R.id.cast_name, 7);
        sparseIntArray.put(R.id.phoenixLikeView, 8);
        sparseIntArray.put(R.id.ctaContainer, 9);
        sparseIntArray.put(R.id.resumeWatchFrame, 10);
        sparseIntArray.put(R.id.resumeWatchButton, 11);
        sparseIntArray.put(R.id.resumeProgress, 12);
        sparseIntArray.put(R.id.watchNowButton, 13);
        sparseIntArray.put(R.id.allEpisodesButton, 14);
        sparseIntArray.put(R.id.relatedContainer, 15);
    }

    public RaidenActivityAudioPodCastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0, metaDataLinear at 1, btnFavouritePodcast at 2, then the
        // thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RaidenActivityAudioPodCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor; e.g. metaDataLinear comes from
        // slot 1 and watchNowButton from slot 13.
        super(bindingComponent, root, 0, (Button) bindings[14], (Button) bindings[2], (TextView) bindings[7], (LinearLayout) bindings[9], (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[1], (RaidenLikeView) bindings[8], (ShapeableImageView) bindings[5], (FrameLayout) bindings[15], (LinearProgressIndicator) bindings[12], (Button) bindings[11], (FrameLayout) bindings[10], (TextView) bindings[6], (Button) bindings[13]);
        // Clears the binding tags on the tagged views now that each is held in a field.
        this.btnFavouritePodcast.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag((Object) null);
        this.metaDataLinear.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 falls inside both masks in executeBindings (12 and 9), so the first pass after
            // construction applies both the favourite state and the metadata.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns false and sets nothing for any id besides the three variables; a value of the wrong
     * type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.metaDataList == variableId) {
            setMetaDataList((List) variable);
        } else if (BR.contentItem == variableId) {
            setContentItem((ContentDetailsItem) variable);
        } else if (BR.isFavourite != variableId) {
            variableSet = false;
        } else {
            setIsFavourite((Boolean) variable);
        }
        return variableSet;
    }

    public void setMetaDataList(@Nullable List<String> MetaDataList) {
        this.mMetaDataList = MetaDataList;
        synchronized (this) {
            // Bit 1 is the one mask 9 in executeBindings checks for the metadata list.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.metaDataList);
        super.requestRebind();
    }

    public void setContentItem(@Nullable ContentDetailsItem ContentItem) {
        // Only stores the item: no dirty bit is set and no rebind is requested.
        this.mContentItem = ContentItem;
    }

    public void setIsFavourite(@Nullable Boolean IsFavourite) {
        this.mIsFavourite = IsFavourite;
        synchronized (this) {
            // Bit 4 is the one mask 12 in executeBindings checks for the favourite state.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.isFavourite);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        boolean isFavourite;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a value set meanwhile is either
        // applied in this pass or flagged again for the next.
        List<String> metaDataList = this.mMetaDataList;
        Boolean isFavouriteBoxed = this.mIsFavourite;
        if ((dirtyFlags & 12) != 0) {
            // safeUnbox maps a null Boolean to false, so an unset favourite shows as not
            // favourite.
            isFavourite = safeUnbox(isFavouriteBoxed);
        } else {
            isFavourite = false;
        }
        if ((12 & dirtyFlags) != 0) {
            ContentBindingAdapter.setPodcastFavouriteStatus(this.btnFavouritePodcast, isFavourite);
        }
        // Mask 9 is bit 1 (metadata) plus bit 8. Example: flags of 4 from setIsFavourite alone
        // give 4 & 9 = 0, so only the favourite button is updated, while flags of 5 update both
        // views.
        if ((9 & dirtyFlags) != 0) {
            ContentBindingAdapter.updateMetaData(this.metaDataLinear, metaDataList);
        }
    }
}
