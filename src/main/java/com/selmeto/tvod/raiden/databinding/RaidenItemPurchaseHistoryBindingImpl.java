/*
 * Implements the purchase-history row binding by mapping the inflated views into slots and
 * tracking a dirty-flag word guarded by the instance lock. Setting the item or calling
 * invalidateAll raises a flag and requests a rebind. executeBindings later reads the flags and
 * writes the amount, item name and date views. Bit 0x1 marks the item as changed, and bit 0x2
 * marks a full invalidation; either one triggers the same writes.
 */
package com.selmeto.tvod.raiden.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmeto.tvod.raiden.BR;
import com.selmeto.tvod.raiden.R;

public class RaidenItemPurchaseHistoryBindingImpl extends RaidenItemPurchaseHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the order, transaction and payment-type view ids to binding slots 4, 5 and 6, so
     * mapBindings can find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_id, 4);
        sViewsWithIds.put(R.id.transaction_id, 5);
        sViewsWithIds.put(R.id.payment_type, 6);
    }

    public RaidenItemPurchaseHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the view tree, and the private constructor then
        // unpacks the slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: 0 is the root LinearLayout, 1 is the content name, 2 the date, 3 the amount, and
     * 4 to 6 come from sViewsWithIds; the super call receives them in its own parameter order.
     */
    private RaidenItemPurchaseHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The views in slots 0 to 3 are found through binding tags, which are cleared once they
        // have been read.
        this.amount.setTag(null);
        this.date.setTag(null);
        this.parentLinear.setTag(null);
        this.purchasedContentName.setTag(null);
        // Stores this binding on the root so it can be fetched again from the view.
        setRootTag(root);
        // Sets the 0x2 flag so the first executeBindings pass writes the views even if no item is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs in, the whole flag word, so the field's all-ones
                // initial value is down to 0x2 once the constructor returns.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any flag bit is still set, since executeBindings resets the word to 0 when
        // it runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than BR.paymentHistoryItem, telling the caller this layout
        // has no such variable.
        boolean variableSet = true;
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
        // The field is written before the flag is raised, so a rebind triggered by the flag reads
        // the new item.
        this.mPaymentHistoryItem = PaymentHistoryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable property, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(BR.paymentHistoryItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so no
        // field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // raises new flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selmeto.tvapi.data.PaymentHistoryItem paymentHistoryItem = mPaymentHistoryItem;
        java.lang.String paymentHistoryItemBillingAmount = null;
        java.lang.String paymentHistoryItemItemName = null;
        java.lang.String paymentHistoryItemCurrencySymbol = null;
        java.lang.String androidxDatabindingEmptyDDataPaymentHistoryItemCurrencySymbolJavaLangString = null;
        java.lang.String androidxDatabindingEmptyDDataPaymentHistoryItemCurrencySymbolJavaLangStringPaymentHistoryItemBillingAmount = null;

        // The 0x3 mask matches either the item flag or the invalidation flag.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the three getters are skipped and their locals stay null.
                if (paymentHistoryItem != null) {
                    // read paymentHistoryItem.billingAmount
                    paymentHistoryItemBillingAmount = paymentHistoryItem.getBillingAmount();
                    // read paymentHistoryItem.itemName
                    paymentHistoryItemItemName = paymentHistoryItem.getItemName();
                    // read paymentHistoryItem.currencySymbol
                    paymentHistoryItemCurrencySymbol = paymentHistoryItem.getCurrencySymbol();
                }


                // read "" + (paymentHistoryItem.currencySymbol)
                androidxDatabindingEmptyDDataPaymentHistoryItemCurrencySymbolJavaLangString = "" + (paymentHistoryItemCurrencySymbol);


                // read ("" + (paymentHistoryItem.currencySymbol))  + (paymentHistoryItem.billingAmount)
                androidxDatabindingEmptyDDataPaymentHistoryItemCurrencySymbolJavaLangStringPaymentHistoryItemBillingAmount = (androidxDatabindingEmptyDDataPaymentHistoryItemCurrencySymbolJavaLangString) + (paymentHistoryItemBillingAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, androidxDatabindingEmptyDDataPaymentHistoryItemCurrencySymbolJavaLangStringPaymentHistoryItemBillingAmount);
            // The date view receives the whole item, possibly null, rather than a precomputed
            // string.
            com.selmeto.tvod.raiden.ui.CustomBindingAdapter.setTransactionDate(this.date, paymentHistoryItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchasedContentName, paymentHistoryItemItemName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentHistoryItem
        flag 1 (0x2L): null
    flag mapping end*/
}
