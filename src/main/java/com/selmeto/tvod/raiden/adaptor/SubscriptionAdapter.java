/*
 * Renders subscription plans as cards in a RecyclerView, in one of two modes fixed at
 * construction: a my-plan mode showing each plan's status with a cancel button, or a purchase mode
 * showing a subscribe button. onCreateViewHolder inflates the card and records the parent context,
 * which onBindViewHolder later uses for margin conversion. Binding fills name, price, interval,
 * free-trial text and description from the plan and its first PriceItem, with labels passed
 * through LanguagePreference. Button clicks go to the SubscriptionAdapterListener with the bound
 * plan, and for upgrade also the price item.
 */
package com.selmeto.tvod.raiden.adaptor;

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
import com.selmeto.tvod.raiden.R;
import com.selmeto.tvod.raiden.databinding.RaidenItemListSubscriptionBinding;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.MyPlanViewHolder> {
    private final List<SubscriptionPlansItem> subPlanItems;
    private final LanguagePreference languagePreference;
    private final boolean isMyPlanPage;
    private final SubscriptionAdapterListener listener;
    /**
     * Set in onCreateViewHolder, which runs before any holder is bound, so onBindViewHolder can
     * read it for dp conversion.
     */
    private Context mContext;

    private RaidenItemListSubscriptionBinding subscriptionListBinding;

    public SubscriptionAdapter(List<SubscriptionPlansItem> subPlanItems, LanguagePreference languagePreference, boolean isMyPlanPage, SubscriptionAdapterListener listener) {
        this.subPlanItems = subPlanItems;
        this.languagePreference = languagePreference;
        this.isMyPlanPage = isMyPlanPage;
        this.listener = listener;
    }

    @Override
    public MyPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raiden_item_list_subscription, parent, false);
        // The binding made here is attached to the card's root view, so onBindViewHolder fetches
        // it from holder.itemView rather than from this field, which only holds the latest one
        // created.
        subscriptionListBinding = RaidenItemListSubscriptionBinding.bind(view);
        return new MyPlanViewHolder(subscriptionListBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(MyPlanViewHolder holder, int position) {
        // Holders are not reused for other positions, so each card keeps the visibility, focus and
        // margin changes made for its own plan.
        holder.setIsRecyclable(false);
        RaidenItemListSubscriptionBinding subscriptionListBinding = DataBindingUtil.getBinding(holder.itemView);
        SubscriptionPlansItem subscriptionPlansItem = subPlanItems.get(position);
        subscriptionListBinding.planName.setText(subscriptionPlansItem.getPlanName());
        if (isMyPlanPage) {
            subscriptionListBinding.parentRelative.setVisibility(View.VISIBLE);
            subscriptionListBinding.planStatusTextView.setVisibility(View.VISIBLE);
            subscriptionListBinding.cancelPlan.setVisibility(View.VISIBLE);
            // Pressing left on the D-pad from the cancel button moves focus to the view with id
            // setting_list_view.
            subscriptionListBinding.cancelPlan.setNextFocusLeftId(R.id.setting_list_view);

            if (subscriptionPlansItem.isActive()) {
                subscriptionListBinding.planStatusTextView.setEnabled(true);
                subscriptionListBinding.planStatusTextView.setText(languagePreference.getTranslatedText("Active"));
                subscriptionListBinding.cancelPlan.setText(languagePreference.getTranslatedText("Cancel Plan"));
                subscriptionListBinding.cancelPlan.setFocusable(true);
                subscriptionListBinding.cancelPlan.setEnabled(true);
            } else {
                subscriptionListBinding.planStatusTextView.setEnabled(false);
                subscriptionListBinding.planStatusTextView.setText(languagePreference.getTranslatedText("Cancelled"));
                subscriptionListBinding.cancelPlan.setText(languagePreference.getTranslatedText("Canceled Plan"));
                // A cancelled plan's button is neither focusable nor enabled, so focus skips it
                // and it cannot be clicked.
                subscriptionListBinding.cancelPlan.setFocusable(false);
                subscriptionListBinding.cancelPlan.setEnabled(false);
            }


        } else if (!isMyPlanPage) {
            subscriptionListBinding.parentRelative.setVisibility(View.VISIBLE);
            subscriptionListBinding.active.setVisibility(View.GONE);
            subscriptionListBinding.upgradePlan.setText(languagePreference.getTranslatedText("Subscribe"));
            subscriptionListBinding.upgradePlan.setVisibility(View.VISIBLE);
        }

        // Only the first price entry is shown and passed to upgradeListener; the plan is expected
        // to carry at least one.
        PriceItem priceItem = subscriptionPlansItem.getPrice().get(0);
        // Symbol and amount are joined with no space, e.g. "$" and 4.99 give "$4.99", and an
        // interval of 1 with unit month gives " /1 month".
        String price = priceItem.getCurrencySymbol() + priceItem.getSubscriptionPlanPrice();
        String duration = " /" + priceItem.getPlanInterval() + " " + priceItem.getPlanIntervalUnit();
        String free_trial = languagePreference.getTranslatedText("No free trial.");

        // With a trial interval of 7 and unit days the text becomes "7 days" plus the translated
        // "Free Trial"; an interval of 0 or less keeps the translated no-trial text.
        if (priceItem.getPlanFreeTrialInterval() > 0) {
            free_trial = priceItem.getPlanFreeTrialInterval() + " " + priceItem.getPlanFreeTrialUnit() + " " + languagePreference.getTranslatedText("Free Trial");
        }

        subscriptionListBinding.priceTextView.setText(price);
        subscriptionListBinding.duration.setText(duration);
        subscriptionListBinding.freeTrialTextView.setText(free_trial);
        subscriptionListBinding.descriptionTextView.setText(subscriptionPlansItem.getPlanDescription());
        // Listeners are attached in both modes; which button can be reached depends on the
        // visibility and enabled state set above.
        subscriptionListBinding.cancelPlan.setOnClickListener(view -> listener.cancelListener(subscriptionPlansItem));

        subscriptionListBinding.upgradePlan.setOnClickListener(view -> {
            listener.upgradeListener(subscriptionPlansItem, priceItem);
        });

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) subscriptionListBinding.parentRelative.getLayoutParams();

        // Only the first card gets a leading margin, 25dp in my-plan mode and 40dp otherwise,
        // while every card gets a 7dp end margin to space the cards apart.
        if (holder.getBindingAdapterPosition() == 0) {
            if (isMyPlanPage) {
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

    public interface SubscriptionAdapterListener {
        void cancelListener(SubscriptionPlansItem subscriptionPlansItem);
        void upgradeListener(SubscriptionPlansItem subscriptionPlansItem, PriceItem priceItem);
    }

    static class MyPlanViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout parent_relative;

        public MyPlanViewHolder(View itemView) {
            super(itemView);
            parent_relative = itemView.findViewById(R.id.parent_relative);
        }
    }
}
