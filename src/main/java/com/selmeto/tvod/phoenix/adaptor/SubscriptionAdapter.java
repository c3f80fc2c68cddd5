/*
 * Renders subscription plan cards in a RecyclerView in one of two modes fixed at construction. On
 * the plan page each card shows the plan's active or cancelled status with a cancel button; in the
 * other mode it shows a subscribe button. Every card shows the price, interval, free-trial text
 * and description from the plan's first PriceItem, with labels translated through
 * LanguagePreference. Button clicks go to the SubscriptionAdapterListener with the plan, and for
 * subscribe also that price item. The Context captured when holders are created is reused while
 * binding to size margins.
 */
package com.selmeto.tvod.phoenix.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeto.tvapi.data.PriceItem;
import com.selmeto.tvapi.data.SubscriptionPlansItem;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.LanguagePreference;
import com.selmeto.tvod.phoenix.R;
import com.selmeto.tvod.phoenix.databinding.PhoenixItemListSubscriptionBinding;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.MyPlanViewHolder> {

    private final List<SubscriptionPlansItem> subPlanItems;
    private final LanguagePreference languagePreference;
    private final boolean isMyPlanPage;
    private final SubscriptionAdapterListener listener;
    private Context mContext;
    /**
     * Overwritten with each newly created holder's binding; onBindViewHolder fetches the binding
     * from the holder's view instead.
     */
    private PhoenixItemListSubscriptionBinding subscriptionListBinding;

    /**
     * Callback for card buttons: cancel receives the plan, and upgrade also receives the price
     * item shown on the card.
     */
    public interface SubscriptionAdapterListener {
        void cancelListener(SubscriptionPlansItem plansItem);
        void upgradeListener(SubscriptionPlansItem plansItem, PriceItem priceItem);
    }
    public SubscriptionAdapter(List<SubscriptionPlansItem> subPlanItems, LanguagePreference languagePreference, boolean isMyPlanPage, SubscriptionAdapterListener listener) {
        this.subPlanItems = subPlanItems;
        this.languagePreference = languagePreference;
        this.isMyPlanPage = isMyPlanPage;
        this.listener = listener;
    }

    public MyPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phoenix_item_list_subscription, parent, false);
        // Binding the inflated view through the generated binding class lets
        // DataBindingUtil.getBinding recover it from itemView in onBindViewHolder.
        subscriptionListBinding = PhoenixItemListSubscriptionBinding.bind(view);
        return new MyPlanViewHolder(subscriptionListBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(MyPlanViewHolder holder, int position) {
        // Holders are not recycled, so each is bound for one position and the start margin given
        // to the first card does not carry over to later rows.
        holder.setIsRecyclable(false);
        PhoenixItemListSubscriptionBinding subscriptionListBinding = DataBindingUtil.getBinding(holder.itemView);

        SubscriptionPlansItem subscriptionPlansItem = subPlanItems.get(position);
        subscriptionListBinding.planName.setText(subscriptionPlansItem.getPlanName());

        if(isMyPlanPage){

            subscriptionListBinding.parentRelative.setVisibility(View.VISIBLE);
            subscriptionListBinding.planStatusTextView.setVisibility(View.VISIBLE);

            subscriptionListBinding.cancelPlan.setVisibility(View.VISIBLE);
            // Pressing left from the cancel button moves focus to the view with id
            // setting_list_view.
            subscriptionListBinding.cancelPlan.setNextFocusLeftId(R.id.setting_list_view);

            if(subscriptionPlansItem.isActive()){
                subscriptionListBinding.planStatusTextView.setEnabled(true);
                subscriptionListBinding.planStatusTextView.setText(languagePreference.getTranslatedText("Active"));
                subscriptionListBinding.cancelPlan.setText(languagePreference.getTranslatedText("Cancel Plan"));
                subscriptionListBinding.cancelPlan.setFocusable(true);
                subscriptionListBinding.cancelPlan.setEnabled(true);
            } else {
                subscriptionListBinding.planStatusTextView.setEnabled(false);
                subscriptionListBinding.planStatusTextView.setText(languagePreference.getTranslatedText("Cancelled"));
                subscriptionListBinding.cancelPlan.setText(languagePreference.getTranslatedText("Canceled Plan"));
                subscriptionListBinding.cancelPlan.setFocusable(false);
                subscriptionListBinding.cancelPlan.setEnabled(false);
            }
        } else if(!isMyPlanPage){
            subscriptionListBinding.parentRelative.setVisibility(View.VISIBLE);
            subscriptionListBinding.active.setVisibility(View.GONE);

            subscriptionListBinding.upgradePlan.setText(languagePreference.getTranslatedText("Subscribe"));
            subscriptionListBinding.upgradePlan.setVisibility(View.VISIBLE);
        }

        // Only the first price is used; an empty price list makes get(0) throw.
        PriceItem priceItem = subscriptionPlansItem.getPrice().get(0);
        String price = priceItem.getCurrencySymbol() + priceItem.getSubscriptionPlanPrice();
        // For example, interval 1 with unit Month gives " /1 Month", and symbol "$" with price
        // 9.99 gives "$9.99" above.
        String duration =  " /" +  priceItem.getPlanInterval() + " " + priceItem.getPlanIntervalUnit();
        String free_trial = languagePreference.getTranslatedText("No free trial.");
        // A trial interval of 7 with unit Days shows "7 Days Free Trial" with the label
        // translated; zero or less keeps the translated "No free trial.".
        if(priceItem.getPlanFreeTrialInterval() > 0){
            free_trial = priceItem.getPlanFreeTrialInterval() + " "+  priceItem.getPlanFreeTrialUnit() + " " + languagePreference.getTranslatedText("Free Trial");
        }

        subscriptionListBinding.priceTextView.setText(price);
        subscriptionListBinding.duration.setText(duration);
        subscriptionListBinding.freeTrialTextView.setText(free_trial);
        subscriptionListBinding.descriptionTextView.setText(subscriptionPlansItem.getPlanDescription());

        // Both listeners are set in either mode; the button this mode does not make visible keeps
        // whatever visibility the layout gives it.
        subscriptionListBinding.cancelPlan.setOnClickListener(view -> listener.cancelListener(subscriptionPlansItem));
        subscriptionListBinding.upgradePlan.setOnClickListener(view -> listener.upgradeListener(subscriptionPlansItem, priceItem));

        // The cast requires parentRelative's parent to be a FrameLayout, otherwise a
        // ClassCastException is thrown.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) subscriptionListBinding.parentRelative.getLayoutParams();

        // Only the first card gets the larger start margin, 25 on the plan page and 40 otherwise,
        // passed through convertDpToPixel; every card gets an end margin of 7.
        if(holder.getBindingAdapterPosition() == 0){
            if(isMyPlanPage){
                layoutParams.setMarginStart(CommonUtils.convertDpToPixel(mContext, 25));
            } else {
                layoutParams.setMarginStart(CommonUtils.convertDpToPixel(mContext, 40));
            }
        }

        layoutParams.setMarginEnd(CommonUtils.convertDpToPixel(mContext, 7));
        subscriptionListBinding.parentRelative.setLayoutParams(layoutParams);
    }




    @Override
    public int getItemCount() {
        return subPlanItems.size();
    }

    static class MyPlanViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parent_relative;

        public MyPlanViewHolder(View itemView) {
            super(itemView);
            parent_relative = (RelativeLayout) itemView.findViewById(R.id.parent_relative);
        }
    }
}
