/*
 * Connects a purchase-screen layout holding fourteen children with ids to typed fields: three
 * RelativeLayout option rows and eleven TextViews. The static table numbers the children 1 to 14,
 * mapBindings fills a fifteen-slot array, and the private constructor casts each slot and passes
 * it to the parent, while the root LinearLayout in slot 0 stays a private field here. No variables
 * or observed fields exist, so a binding pass only clears the dirty flag that invalidateAll sets
 * at the end of construction.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.R;

public class PhoenixPurchaseSubscriptionBindingImpl extends PhoenixPurchaseSubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each child needs both an entry here and a cast in the constructor below; a child listed
        // only here is found but never reaches a field.
        sViewsWithIds.put(R.id.purchaseSubscription, 1);
        sViewsWithIds.put(R.id.planHeader, 2);
        sViewsWithIds.put(R.id.plan_name, 3);
        sViewsWithIds.put(R.id.durationHeader, 4);
        sViewsWithIds.put(R.id.duration, 5);
        sViewsWithIds.put(R.id.amountHeader, 6);
        sViewsWithIds.put(R.id.tvAmount, 7);
        sViewsWithIds.put(R.id.selectPaymentMethod, 8);
        sViewsWithIds.put(R.id.payUsingGooglePlay, 9);
        sViewsWithIds.put(R.id.tvGooglePlay, 10);
        sViewsWithIds.put(R.id.payUsingCard, 11);
        sViewsWithIds.put(R.id.tvCards, 12);
        sViewsWithIds.put(R.id.payUsingAmazon, 13);
        sViewsWithIds.put(R.id.tvAmazonIap, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PhoenixPurchaseSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14, because slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PhoenixPurchaseSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, so they run 6, 5, 4, 13,
        // 11, 9, 2, 3, 1, 8, 14, 7, 12, 10. Slots 13, 11 and 9 are cast to RelativeLayout and the
        // rest to TextView; if the layout's view type disagrees, the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With nothing bound, bit 0 is the only flag needed to request a pass.
                mDirtyFlags = 0x1L;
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
        // Every variable id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap under lock keeps an invalidateAll made in between from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
