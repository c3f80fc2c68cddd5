/*
 * Fills the purchase-history item's views from a PaymentHistoryItem. The amount view shows the
 * currency symbol followed by the billing amount, and purchasedContentName shows the item name.
 * The date view receives the whole record through CustomBindingAdapter.setTransactionDate. Setting
 * the item or calling invalidateAll marks bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, and writes the views
 * when either bit is set. orderId, transactionId and paymentType are only looked up here and get
 * no values from this class.
 */
package com.selmeto.tvod.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.phoenix.BR;
import com.selmeto.tvod.phoenix.R;

public class PhoenixItemPurchaseHistoryBindingImpl extends PhoenixItemPurchaseHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 4 to 6 in the bindings array.
        // Slots 0 to 3 go to the views marked with binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_id, 4);
        sViewsWithIds.put(R.id.transaction_id, 5);
        sViewsWithIds.put(R.id.payment_type, 6);
    }

    public PhoenixItemPurchaseHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the four tagged views plus the three id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PhoenixItemPurchaseHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the root parentLinear, 1 the item name, 2 the date and 3 the amount,
        // then 4 to 6 the id-only views. The zero means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Removes the marker tags that mapBindings used to locate these views; setRootTag then
        // stores this binding on the root view.
        this.amount.setTag(null);
        this.date.setTag(null);
        this.parentLinear.setTag(null);
        this.purchasedContentName.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the views are written even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending item bit; 0x2 alone still passes
                // the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any set or invalidate until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the paymentHistoryItem id is accepted; any other id returns false and leaves the
        // binding unchanged. A value that is not a PaymentHistoryItem makes the cast throw
        // ClassCastException.
        if (BR.paymentHistoryItem == variableId) {
            setPaymentHistoryItem((com.selmeto.tvapi.data.PaymentHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentHistoryItem(@Nullable com.selmeto.tvapi.data.PaymentHistoryItem PaymentHistoryItem) {
        // The field is written before the flag is set under the lock. executeBindings, which reads
        // the field after taking the flags, therefore sees the new item.
        this.mPaymentHistoryItem = PaymentHistoryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's property are notified before the rebind is queued.
        notifyPropertyChanged(BR.paymentHistoryItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a set that arrives
            // during the view updates marks the flags again and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentHistoryItemCurrencySymbolJavaLangString = null;
        com.selmeto.tvapi.data.PaymentHistoryItem paymentHistoryItem = mPaymentHistoryItem;
        java.lang.String paymentHistoryItemCurrencySymbol = null;
        java.lang.String paymentHistoryItemBillingAmount = null;
        java.lang.String paymentHistoryItemItemName = null;
        java.lang.String paymentHistoryItemCurrencySymbolJavaLangStringPaymentHistoryItemBillingAmount = null;

        // 0x3 covers both a changed item and a full invalidate; either one rebuilds all three
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the symbol, billing amount and name stay null, and the date
                // adapter still receives the null item.
                if (paymentHistoryItem != null) {
                    // read PaymentHistoryItem.currencySymbol
                    paymentHistoryItemCurrencySymbol = paymentHistoryItem.getCurrencySymbol();
                    // read PaymentHistoryItem.billingAmount
                    paymentHistoryItemBillingAmount = paymentHistoryItem.getBillingAmount();
                    // read PaymentHistoryItem.itemName
                    paymentHistoryItemItemName = paymentHistoryItem.getItemName();
                }


                // read ("") + (PaymentHistoryItem.currencySymbol)
                paymentHistoryItemCurrencySymbolJavaLangString = ("") + (paymentHistoryItemCurrencySymbol);


                // read (("") + (PaymentHistoryItem.currencySymbol)) + (PaymentHistoryItem.billingAmount)
                paymentHistoryItemCurrencySymbolJavaLangStringPaymentHistoryItemBillingAmount = (paymentHistoryItemCurrencySymbolJavaLangString) + (paymentHistoryItemBillingAmount);
        }
        // The views are written only when a relevant bit was taken. For example, symbol "$" and
        // billing amount "4.99" make the amount view read "$4.99".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, paymentHistoryItemCurrencySymbolJavaLangStringPaymentHistoryItemBillingAmount);
            // The adapter gets the whole record rather than one field, so it decides how the date
            // is formatted.
            com.selmeto.tvod.phoenix.ui.CustomBindingAdapter.setTransactionDate(this.date, paymentHistoryItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchasedContentName, paymentHistoryItemItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentHistoryItem
        flag 1 (0x2L): null
    flag mapping end*/
}
