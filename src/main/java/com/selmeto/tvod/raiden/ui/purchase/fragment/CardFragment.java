/*
 * Shows the saved payment cards in a grid and lets the user act on the selected one. It works in
 * two modes set by the is_my_plan argument. Inside PaymentActivity it offers adding a card and
 * paying with the selected card; on the my-plan page it offers making a card primary and deleting
 * it. Adding a card, making one primary or a successful delete each lead to a fresh GetCardList
 * request, and hasAction marks such reloads so they run without the progress dialog. The adapter
 * reports the chosen card through selectedCard, which enables the buttons that act on it.
 */
package com.selmeto.tvod.raiden.ui.purchase.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.selmeto.tvapi.controller.GetCardList;
import com.selmeto.tvapi.controller.MakePrimaryCard;
import com.selmeto.tvapi.data.CardsItem;
import com.selmeto.tvapi.input.CardListInput;
import com.selmeto.tvapi.input.MakeCardDefaultInput;
import com.selmeto.tvapi.output.CardListOutput;
import com.selmeto.tvapi.output.PrimaryCardDefaultOutput;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.raiden.adaptor.CardListAdapter;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentCardBinding;
import com.selmeto.tvod.raiden.ui.dialogs.ConfirmationAction;
import com.selmeto.tvod.raiden.ui.purchase.activity.CardFormActivity;
import com.selmeto.tvod.raiden.ui.purchase.activity.DeleteCardActivity;
import com.selmeto.tvod.raiden.ui.purchase.activity.PaymentActivity;
import com.selmeto.tvod.raiden.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

public class CardFragment extends BaseFragment
        implements GetCardList.GetCardListListener, CardListAdapter.CardListListener,
        MakePrimaryCard.MakePrimaryCardListener {
    private final String TAG = getClass().getSimpleName();
    RaidenFragmentCardBinding binding;
    int billingType;
    /**
     * Only set from the arguments; when the argument is absent it stays false, which gives the
     * payment mode.
     */
    boolean isMyPlanPage;
    /**
     * Token from the arguments, forwarded to CardFormActivity when a card is added.
     */
    String sstToken;
    /**
     * Kept as one list instance: each successful load clears and refills it, and it is the list
     * the adapter is built with.
     */
    List<CardsItem> savedCards = new ArrayList<>();
    ActivityResultLauncher<Intent> addCardResultLauncher;
    ActivityResultLauncher<Intent> deleteResultLauncher;
    CardListAdapter cardListAdapter;
    /**
     * Card last reported by the adapter through selectedCard; null until one is selected.
     */
    CardsItem cardsItem;
    /**
     * When true, the next card list load skips the progress dialog. It is set after user actions
     * and cleared when an existing adapter is refreshed.
     */
    private boolean hasAction;
    /**
     * Grid position of the focused card, used by isButtonFocused to detect the left edge.
     */
    private int selectedPos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RaidenFragmentCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //getting bundled data
        Bundle bundle = getArguments();
        if (bundle != null) {
            billingType = bundle.getInt("billing_type", 0);
            sstToken = bundle.getString("sst_token", "");
            isMyPlanPage = bundle.getBoolean("is_my_plan");
        }

        if (isMyPlanPage)
            offsetProgressBar(280, 400);
        else
            offsetProgressBar(0, 400);


        updateUi();
        getSavedCardList();

        setListener();
        // The launchers are registered after setListener, but the click handlers only read them
        // when clicked, so they are set by then.
        setResultLauncher();
    }

    private void setListener() {
        binding.addCard.setOnClickListener(v -> {
            if (!isInternetConnected()) return;
            // Adding a card does nothing in my-plan mode; in payment mode the form gets the
            // billing type and token.
            if (!isMyPlanPage) {
                Intent intent = new Intent(requireContext(), CardFormActivity.class);
                intent.putExtra("billing_type", billingType);
                intent.putExtra("sst_token", sstToken);
                addCardResultLauncher.launch(intent);
            }
        });

        binding.primaryBtn.setOnClickListener(v -> {
            if (!isInternetConnected()) return;
            primaryCard();
        });

        binding.deleteCardBtn.setOnClickListener(v -> {
            if (!isInternetConnected()) return;
            Intent intent = new Intent(requireContext(), DeleteCardActivity.class);
            // Sends the uuid of the card last reported by selectedCard to DeleteCardActivity.
            intent.putExtra("card_uuid", cardsItem.getCardUuid());
            deleteResultLauncher.launch(intent);
        });

        binding.payNowBtn.setOnClickListener(v -> {
            // Casts the host to PaymentActivity, so this handler relies on payment mode; the
            // checkout itself runs in the activity.
            if (!isInternetConnected()) return;
            ((PaymentActivity) requireActivity()).confirmCheckoutAPI(cardsItem);
        });

        binding.cardListGrid.setOnChildSelectedListener((parent, view, position, id) -> selectedPos = position);
    }

    private void setResultLauncher() {
        addCardResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // A newly added card triggers a quiet reload so it appears in the grid.
                        hasAction = true;
                        getSavedCardList();
                    }
                }
        );

        deleteResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The delete button is disabled after any result, so selectedCard must report
                    // a card again before the next delete.
                    binding.deleteCardBtn.setEnabled(false);
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        cardListAdapter.refreshView();
                        // The primary button stays disabled until selectedCard enables it for a
                        // non-primary card.
                        binding.primaryBtn.setEnabled(false);
                        hasAction = true;
                        getSavedCardList();
                    } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                        cardListAdapter.refreshView();
                        hasAction = true;
                        setCardListAdapter(savedCards);
                    }
                }
        );

    }

    private void updateUi() {
        binding.primaryBtn.setText(languagePreference.getTranslatedText("Make Primary Card"));
        binding.deleteCardBtn.setText(languagePreference.getTranslatedText("Delete Card"));
        binding.payNowBtn.setText(languagePreference.getTranslatedText("Pay Now"));
        binding.addCard.setText(languagePreference.getTranslatedText("Add New Card"));
        binding.noCardFound.setText(languagePreference.getTranslatedText("No Card Found, Please add a new card for payment"));


        // Payment mode only: the empty-list text gets 50dp side margins and 25dp below, and the
        // add button a fixed 180 by 101 dp size with a 50dp start margin, each converted to
        // pixels.
        if (!isMyPlanPage) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(CommonUtils.convertDpToPixel(requireContext(), 50));
            params.setMargins(0, 0, CommonUtils.convertDpToPixel(requireContext(), 50), CommonUtils.convertDpToPixel(requireContext(), 25));
            binding.noCardFound.setLayoutParams(params);

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    CommonUtils.convertDpToPixel(requireContext(), 180),
                    CommonUtils.convertDpToPixel(requireContext(), 101));
            params1.setMarginStart(CommonUtils.convertDpToPixel(requireContext(), 50));
            binding.addCard.setLayoutParams(params1);
        }

    }

    private void getSavedCardList() {
        CardListInput cardListInputData = new CardListInput();
        GetCardList getCardList = new GetCardList(requireContext(), preferenceManager.getAccessToken(), cardListInputData,
                this);
        getCardList.execute();

    }

    @Override
    public void onGetCardListPreExecuted() {
        // A hasAction set by a user action suppresses the dialog for this load.
        if (!hasAction)
            showProgressDialog();
    }

    @Override
    public void onGetCardListPostExecuted(CardListOutput cardListOutput, String response) {
        Log.d(TAG, response);
        dismissProgressDialog();
        // A non-200 answer leaves the previous list and views as they were.
        if (cardListOutput.getCode() == 200) {
            savedCards.clear();
            savedCards.addAll(cardListOutput.getData().getCardsData().getCardsList());

            // With an empty list the grid and action buttons hide and focus moves to the add
            // button, which is made visible only in payment mode.
            if (savedCards.size() > 0) {
                binding.btnLinear.setVisibility(View.VISIBLE);
                binding.noCardFound.setVisibility(View.GONE);
                binding.cardListGrid.setVisibility(View.VISIBLE);
                setCardListAdapter(savedCards);
            } else {
                binding.rootViewGroup.setVisibility(View.VISIBLE);
                binding.cardListGrid.setVisibility(View.GONE);
                binding.noCardFound.setVisibility(View.VISIBLE);
                if (!isMyPlanPage)
                    binding.addCard.setVisibility(View.VISIBLE);
                binding.btnLinear.setVisibility(View.GONE);
                binding.addCard.requestFocus();
            }
        }

    }

    private void setCardListAdapter(List<CardsItem> savedCards) {
        // The adapter is created once, and the root view is shown at that point; later calls only
        // notify it of changes and clear hasAction.
        if (cardListAdapter == null) {
            cardListAdapter = new CardListAdapter(languagePreference, savedCards, isMyPlanPage, this);
            binding.cardListGrid.setAdapter(cardListAdapter);
            binding.rootViewGroup.setVisibility(View.VISIBLE);
        } else {
            hasAction = false;
            cardListAdapter.notifyDataSetChanged();
        }

        // The mode decides which buttons appear: primary and delete in my-plan mode, add and pay
        // otherwise.
        if (isMyPlanPage) {
            binding.primaryBtn.setVisibility(View.VISIBLE);
            binding.deleteCardBtn.setVisibility(View.VISIBLE);
        } else {
            binding.addCard.setVisibility(View.VISIBLE);
            binding.payNowBtn.setVisibility(View.VISIBLE);
        }
    }

    private void primaryCard() {
        // Without a selected card nothing is sent.
        if (cardsItem == null) return;
        MakeCardDefaultInput defaultCardInput = new MakeCardDefaultInput();
        defaultCardInput.setCardUUID(cardsItem.getCardUuid());
        MakePrimaryCard makePrimaryCard = new MakePrimaryCard(preferenceManager.getAccessToken(), defaultCardInput,
                this);
        makePrimaryCard.execute();
    }

    @Override
    public void onMakePrimaryCardPreExecuted() {
        //nothing to action
    }

    @Override
    public void onMakePrimaryCardPostExecuted(PrimaryCardDefaultOutput primaryCardDefaultOutput, String response) {
        dismissProgressDialog();
        // On success the list reload is handed to the confirmation dialog as its action, and it
        // runs quietly because hasAction is true.
        if (primaryCardDefaultOutput.getCode() == 200) {
            hasAction = true;
            cardListAdapter.refreshView();
            new ConfirmationAction(requireContext(), this::getSavedCardList)
                    .showConfirmationDialog("make_as_primary_card");
        }
    }

    @Override
    public void selectedCard(CardsItem cardsItem) {
        this.cardsItem = cardsItem;
        binding.deleteCardBtn.setEnabled(true);
        binding.payNowBtn.setEnabled(true);

        // A card whose getIsPrimary is 0 can be made primary; for any other value the button is
        // disabled.
        if (cardsItem.getIsPrimary() == 0)
            binding.primaryBtn.setEnabled(true);
        else
            binding.primaryBtn.setEnabled(false);
    }

    private boolean isButtonFocused() {
        // True at the left edge. selectedPos 0 counts only while the grid has focus.
        return binding.primaryBtn.isFocused() || binding.addCard.isFocused()
                || (binding.cardListGrid.hasFocus() && selectedPos == 0);
    }

    public boolean onKeyDown(int keyCode) {
        // A left press on the grid's first card, or on the primary or add button, hands focus to
        // the host SettingsActivity and consumes the key; the cast relies on that host.
        if (isButtonFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((SettingsActivity) requireActivity()).requestFocus();
            return true;
        }


        // With the primary button disabled, the delete button also acts as the left edge. Any
        // other key returns false so the caller handles it.
        if (!binding.primaryBtn.isEnabled())
            if (binding.deleteCardBtn.isFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                ((SettingsActivity) requireActivity()).requestFocus();
                return true;
            }
        return false;
    }
}
