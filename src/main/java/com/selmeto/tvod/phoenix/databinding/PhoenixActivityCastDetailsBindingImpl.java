/*
 * Fills the cast-details views from a CastDetailsItem. setCastItem stores the item, sets a dirty
 * bit and schedules a pass. executeBindings then copies the item's bio and name into two TextViews
 * whenever that bit or the full-rebind bit is set. Slots 3 to 8 of the bindings array are located
 * by view id, and slots 1 and 2, the two text views fed by expressions, are filled by mapBindings
 * without an id entry. All dirty state lives in mDirtyFlags, guarded by synchronized(this).
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmeto.tvod.phoenix.BR;
import com.selmeto.tvod.phoenix.R;

public class PhoenixActivityCastDetailsBindingImpl extends PhoenixActivityCastDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are missing on purpose: they hold textViewCastName and textViewCastBio,
        // which mapBindings finds without this table.
        sViewsWithIds.put(R.id.imageViewCast, 3);
        sViewsWithIds.put(R.id.description_linear, 4);
        sViewsWithIds.put(R.id.btnFullBio, 5);
        sViewsWithIds.put(R.id.filmographyContainer, 6);
        sViewsWithIds.put(R.id.tvFilmographyHeading, 7);
        sViewsWithIds.put(R.id.gridViewRelated, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PhoenixActivityCastDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in slot 0 and the views in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PhoenixActivityCastDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags used to find these two views during mapping, so that information is not
        // left on them.
        this.textViewCastBio.setTag(null);
        this.textViewCastName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. Combined with the 0x3 mask in executeBindings, it
                // makes the next pass reload both texts even if castItem was never set.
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
        // Returns true only for BR.castItem; any other id returns false and changes nothing.
        // Passing a value that is not a CastDetailsItem for castItem throws ClassCastException at
        // the cast.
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
            // The bit is set before requestRebind, so the scheduled pass already sees it. If a
            // full rebind is also pending, the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of the castItem property about the change, separate from refreshing this
        // binding's own views.
        notifyPropertyChanged(BR.castItem);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String castItemCastBio = null;
        java.lang.String castItemCastName = null;
        com.selmeto.tvapi.data.CastDetailsItem castItem = mCastItem;

        // The mask 0x3 covers both the castItem bit and the full-rebind bit. For example, flags
        // 0x1 after setCastItem give 0x1 & 0x3 = 1, so the item is read. Flags of 0 skip both
        // blocks and leave the views unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                // If castItem is null, both strings stay null and null is what reaches both
                // TextViews.
                if (castItem != null) {
                    // read castItem.castBio
                    castItemCastBio = castItem.getCastBio();
                    // read castItem.castName
                    castItemCastName = castItem.getCastName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are always updated together in the same pass, so the bio and name never
            // come from different items.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCastBio, castItemCastBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCastName, castItemCastName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): castItem
        flag 1 (0x2L): null
    flag mapping end*/
}
