/*
 * Fills in the season row binding. It records which bindable variable changed as bits in a
 * dirty-flag word, and when the library runs executeBindings it pushes only the affected values
 * into the title TextView. Setters and invalidateAll update the flags under the object's lock and
 * then request a rebind. executeBindings takes and clears the flags under that same lock before it
 * reads the variables. The content item's name becomes the title text, and the selection flag goes
 * to a custom adapter on the same TextView.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.BR;

public class PhoenixItemListSeasonBindingImpl extends PhoenixItemListSeasonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PhoenixItemListSeasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a two-slot array. With no id map and no
        // includes, views are placed by their binding tags: the container at slot 0 and the title
        // at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PhoenixItemListSeasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because neither variable is an observable that this binding
        // subscribes to.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.parentRelative.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // Sets the flags to invalidate-all so the first executeBindings writes both the title and
        // the selection state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone matches both masks in executeBindings (0x6
                // and 0x5), so every binding reruns.
                mDirtyFlags = 0x4L;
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

    /**
     * Routes a generic variable id to the matching setter and returns false for an id this layout
     * does not declare. The boolean cast unboxes, so the value for isSelected must be a non-null
     * Boolean.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (BR.contentItem == variableId) {
            setContentItem((com.selmeto.tvapi.data.ContentDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // OR keeps bits set by earlier calls whose pass has not run yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        // requestRebind defers the view update, so several setters called in a row lead to a
        // single executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setContentItem(@Nullable com.selmeto.tvapi.data.ContentDetailsItem ContentItem) {
        this.mContentItem = ContentItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setter called during this pass sets
            // fresh bits, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        com.selmeto.tvapi.data.ContentDetailsItem contentItem = mContentItem;
        java.lang.String contentItemContentName = null;

        // 0x6 covers contentItem or invalidate-all. For example, after only setIsSelected the
        // flags are 0x1, and 0x1 & 0x6 is 0, so the title text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null item leaves the name null, and the title is then set to null text.
                if (contentItem != null) {
                    // read contentItem.contentName
                    contentItemContentName = contentItem.getContentName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, contentItemContentName);
        }
        // 0x5 covers isSelected or invalidate-all. With the same flags, 0x1 & 0x5 is 1, so the
        // selection adapter runs.
        if ((dirtyFlags & 0x5L) != 0) {
            com.selmeto.tvod.phoenix.ui.CustomBindingAdapter.isItemSelected(this.textViewTitle, isSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): contentItem
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
