/*
 * Pushes the two season row variables into the title TextView through a bitmask of dirty flags.
 * setIsSelected and setContentItem each store their value, set their bit and request a rebind, and
 * invalidateAll sets a separate full-refresh bit. executeBindings then takes the flags under the
 * lock and applies only the updates those bits select: text from the item's content name and the
 * selection flag through CustomBindingAdapter. setVariable lets generic callers reach the same
 * setters by BR id.
 */
package com.selmeto.tvod.raiden.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvod.raiden.BR;
import com.selmeto.tvod.raiden.ui.CustomBindingAdapter;

public class RaidenItemListSeasonBindingImpl extends RaidenItemListSeasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set so the binding counts as pending from construction; the
     * constructor's invalidateAll then narrows it to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public RaidenItemListSeasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, mapBindings finds the two views from the layout's binding tags into a
        // two-slot array: slot 0 the root RelativeLayout and slot 1 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RaidenItemListSeasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Clears the tags used to find the views, which are not needed once the fields hold the
        // views.
        this.parentRelative.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and appears in both masks in executeBindings, so the
            // next pass sets both the title text and the selection state.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            // The cast unboxes, so the value for isSelected must be a non-null Boolean or a
            // NullPointerException is thrown.
            setIsSelected((boolean) variable);
        } else if (BR.contentItem == variableId) {
            setContentItem((ContentDetailsItem) variable);
        } else {
            // Any other id returns false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized (this) {
            // Bit 0x1 limits the next pass to the selection update unless other bits are also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    public void setContentItem(@Nullable ContentDetailsItem ContentItem) {
        this.mContentItem = ContentItem;
        synchronized (this) {
            // Bit 0x2 tells the next pass to recompute the title text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so every change
        // report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets its bit again and gets another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        ContentDetailsItem contentItem = mContentItem;
        String contentItemContentName = null;

        // 0x6 matches a content change or a full refresh. For example, after only setIsSelected
        // the flags are 0x1, and 0x1 & 0x6 is 0, so the title text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
                if (contentItem != null) {
                    contentItemContentName = contentItem.getContentName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null contentItem leaves contentItemContentName null, which clears the title text.
            TextViewBindingAdapter.setText(this.textViewTitle, contentItemContentName);
        }
        // 0x5 matches a selection change or a full refresh. The earlier example with flags 0x1
        // gives 0x1 & 0x5 = 1, so only this update runs.
        if ((dirtyFlags & 0x5L) != 0) {
            CustomBindingAdapter.isItemSelected(this.textViewTitle, isSelected);
        }
    }
    // flag mapping
    //   flag 0 (0x1L): isSelected
    //   flag 1 (0x2L): contentItem
    //   flag 2 (0x4L): null
}
