/*
 * Resolves the fourteen views of the purchase-subscription layout into the abstract binding's
 * fields and keeps the root RelativeLayout in a private field. mapBindings walks the inflated tree
 * once, filling fifteen slots from the id table. The constructor then casts each slot to its
 * widget type in the superclass parameter order. A dirty-flag long, locked on this, is set by
 * invalidateAll, cleared by executeBindings and tested by hasPendingBindings. The layout has no
 * variables or observable fields, so setVariable and onFieldChange do no work.
 */
package com.selmeto.tvod.raiden.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.R;

public class RaidenPurchaseSubscriptionBindingImpl extends RaidenPurchaseSubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fourteen ids take indexes 1 to 14 and the root takes index 0, so 15 slots are requested
        // below. Adding an id means raising that count and adding its cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchase_subscription, 1);
        sViewsWithIds.put(R.id.plan_header, 2);
        sViewsWithIds.put(R.id.duration_header, 3);
        sViewsWithIds.put(R.id.amount_header, 4);
        sViewsWithIds.put(R.id.plan_name, 5);
        sViewsWithIds.put(R.id.duration, 6);
        sViewsWithIds.put(R.id.tv_amount, 7);
        sViewsWithIds.put(R.id.select_payment_method, 8);
        sViewsWithIds.put(R.id.pay_using_google_play, 9);
        sViewsWithIds.put(R.id.tv_google_play, 10);
        sViewsWithIds.put(R.id.pay_using_amazon, 11);
        sViewsWithIds.put(R.id.tv_amazon_iap, 12);
        sViewsWithIds.put(R.id.pay_using_card, 13);
        sViewsWithIds.put(R.id.tv_cards, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RaidenPurchaseSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RaidenPurchaseSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the alphabetical superclass parameters, not slot numbers. Slot 4,
        // amount_header, goes first, and slot 10, tv_google_play, goes last. The three
        // payment-option containers at slots 11, 13 and 9 are the only RelativeLayout casts apart
        // from the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        // Unlike the fragment bindings, this root is a RelativeLayout, so the layout's top view
        // must be one for this cast to succeed.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0 marks the binding dirty and a rebind is scheduled, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Clears the flags in the same locked step as reading them. No text or visibility is
            // applied afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
