/*
 * Fills the cast detail views and copies the cast item's name and bio text into two text views.
 * Two dirty bits drive updates: bit 0 is set by setCastItem and bit 1 by invalidateAll, which the
 * constructor calls once. Setters mark bits under the object's lock and request a rebind.
 * executeBindings later takes and clears the bits and updates both text views when either bit was
 * set. setVariable routes the castItem id to the setter and rejects other ids.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmeto.tvapi.data.CastDetailsItem;
import com.selmeto.tvod.raiden.BR;
import com.selmeto.tvod.raiden.R;

public class RaidenActivityCastDetailsBindingImpl extends RaidenActivityCastDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are absent because the name and bio views are located through their layout
        // tags; with the root in slot 0 that gives the 9 slots below.
        sViewsWithIds.put(R.id.imageViewCast, 3);
        sViewsWithIds.put(R.id.description_linear, 4);
        sViewsWithIds.put(R.id.btnFullBio, 5);
        sViewsWithIds.put(R.id.filmographyContainer, 6);
        sViewsWithIds.put(R.id.tvFilmographyHeading, 7);
        sViewsWithIds.put(R.id.gridViewRelated, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RaidenActivityCastDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RaidenActivityCastDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the bio text view and slot 1 the name text view, matching the constructor
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.leanback.widget.HorizontalGridView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags the two text views carried for mapping, now that they are held as
        // fields.
        this.textViewCastBio.setTag(null);
        this.textViewCastName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with bit 1, which executeBindings treats
                // like a changed item.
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
        boolean variableSet = true;
        // Any other id returns false; a value that is not a CastDetailsItem throws
        // ClassCastException at the cast.
        if (BR.castItem == variableId) {
            setCastItem((com.selmeto.tvapi.data.CastDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCastItem(@Nullable com.selmeto.tvapi.data.CastDetailsItem CastItem) {
        this.mCastItem = CastItem;
        synchronized(this) {
            // ORs bit 0 in so a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for castItem are told before the rebind is scheduled, so they see the new
        // value through getCastItem.
        notifyPropertyChanged(BR.castItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter running during this pass
            // sets a fresh bit and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String castItemCastBio = null;
        String castItemCastName = null;
        CastDetailsItem castItem = mCastItem;

        // 0x3L: castItem changed or a full rebind was requested
        if ((dirtyFlags & 0x3L) != 0 && castItem != null) {
            castItemCastBio = castItem.getCastBio();
            castItemCastName = castItem.getCastName();
        }
        // After only setCastItem, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so both views update;
        // after only invalidateAll it is 0x2 and 0x2 & 0x3 = 0x2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textViewCastBio, castItemCastBio);
            TextViewBindingAdapter.setText(this.textViewCastName, castItemCastName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): castItem
        flag 1 (0x2L): null
    flag mapping end*/
}
