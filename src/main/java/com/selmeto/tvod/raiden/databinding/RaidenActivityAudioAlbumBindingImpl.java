/*
 * Implements the album binding: it locates the layout's views once, keeps a bit set of pending
 * changes and, when the library runs executeBindings, pushes the favourite state onto btnFavourite
 * through ContentBindingAdapter. Setting isFavourite marks bit 4 and requests a rebind, and
 * invalidateAll marks bit 8. executeBindings copies and clears the bits under the instance lock,
 * so a setter called during a pass flags work for the next one. The metadata list and content item
 * are only stored; executeBindings reads neither.
 */
package com.selmeto.tvod.raiden.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.raiden.BR;
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.ui.content.details.ContentBindingAdapter;
import com.selmeto.tvod.raiden.util.RaidenLikeView;

import java.util.List;

public class RaidenActivityAudioAlbumBindingImpl extends RaidenActivityAudioAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the array built by mapBindings; slots 0 and 1 are absent
     * because the root and btnFavourite are found by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 8.
     */
    private long mDirtyFlags = (long) -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageViewBanner, 2);
        sparseIntArray.put(R.id.imageViewOverlay, 3);
        sparseIntArray.put(R.id.poster_image_view, 4);
        sparseIntArray.put(R.id.btnExplore, 5);
        sparseIntArray.put(R.id.parent_view_group, 6);
        sparseIntArray.put(R.id.textViewTitle, 7);
        sparseIntArray.put(R.id.metaDataContainer, 8);
        sparseIntArray.put(R.id.cast_name, 9);
        sparseIntArray.put(R.id.metaDataLinear, 10);
        sparseIntArray.put(R.id.phoenixLikeView, 11);
        sparseIntArray.put(R.id.listViewTracks, 12);
    }

    public RaidenActivityAudioAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slot 0 for the root, slot 1 for btnFavourite,
        // slots 2 to 12 for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RaidenActivityAudioAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot numbers from sViewsWithIds, e.g. btnExplore from slot 5 and
        // listViewTracks from slot 12; the 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to do.
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[1], (TextView) bindings[9], (ImageView) bindings[2], (ImageView) bindings[3], (ListView) bindings[12], (LinearLayout) bindings[8], (LinearLayout) bindings[10], (RelativeLayout) bindings[6], (RaidenLikeView) bindings[11], (ShapeableImageView) bindings[4], (TextView) bindings[7]);
        // Clears the binding tag the library used to find this view, so the tag is free for other
        // use.
        this.btnFavourite.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-refresh bit that both tests in executeBindings accept, so the next
            // pass reapplies the favourite state even if no setter ran.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches a generic variable id to the typed setter; any other id returns false and
        // changes nothing, and a value of the wrong type makes the cast throw ClassCastException.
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
        // Only stores the list: no dirty bit is set and no rebind is requested.
        this.mMetaDataList = MetaDataList;
    }

    public void setContentItem(@Nullable ContentDetailsItem ContentItem) {
        this.mContentItem = ContentItem;
    }

    public void setIsFavourite(@Nullable Boolean IsFavourite) {
        this.mIsFavourite = IsFavourite;
        synchronized (this) {
            // Bit 4 marks isFavourite; taking the same lock as executeBindings keeps the flag
            // update from racing the read-and-clear there.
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
        Boolean isFavouriteBoxed = this.mIsFavourite;
        // Mask 12 is bit 4 (isFavourite) plus bit 8 (full refresh). Example: after
        // setIsFavourite(null) the flags are 4, 4 & 12 = 4, and safeUnbox maps null to false, so
        // the button is shown as not favourite.
        if ((dirtyFlags & 12) != 0) {
            isFavourite = safeUnbox(isFavouriteBoxed);
        } else {
            isFavourite = false;
        }
        if ((12 & dirtyFlags) != 0) {
            ContentBindingAdapter.setFavouriteStatus(this.btnFavourite, isFavourite);
        }
    }
}
