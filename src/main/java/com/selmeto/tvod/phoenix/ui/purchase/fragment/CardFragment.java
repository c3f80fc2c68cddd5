/*
 * Lists the user's saved cards in a grid and acts on the card that the adapter reports through
 * selectedCard. In checkout mode it offers Add New Card, which opens CardFormActivity with the
 * token, and Pay Now, which calls back into PaymentActivity. When the is_my_plan argument is true
 * it offers Make Primary and Delete instead. Adding, deleting or making a card primary ends in a
 * reload of the list, and hasAction marks that reload so it runs without a progress dialog.
 * onKeyDown reports when a left key should move focus out to the SettingsActivity host.
 */
package com.selmeto.tvod.phoenix.ui.purchase.fragment;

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
import com.selmeto.tvod.phoenix.adaptor.CardListAdapter;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentCardBinding;
import com.selmeto.tvod.phoenix.ui.dialogs.ConfirmationAction;
import com.selmeto.tvod.phoenix.ui.purchase.activity.CardFormActivity;
import com.selmeto.tvod.phoenix.ui.purchase.activity.DeleteCardActivity;
import com.selmeto.tvod.phoenix.ui.purchase.activity.PaymentActivity;
import com.selmeto.tvod.phoenix.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

public class CardFragment extends BaseFragment implements GetCardList.GetCardListListener,
        CardListAdapter.CardListListener, MakePrimaryCard.MakePrimaryCardListener {

    private final String TAG = getClass().getSimpleName();
    PhoenixFragmentCardBinding binding;
    /**
     * The same list object is cleared and refilled in place and is the one passed to the adapter,
     * so a reload needs only a notify, not a new adapter.
     */
    List<CardsItem> savedCards = new ArrayList<>();
    CardListAdapter cardListAdapter;
    /**
     * Read from the arguments. It is false when the key is absent, which selects checkout mode.
     */
    boolean isMyPlanPage;
    int billingType;
    /**
     * Set after an add, delete or primary change so that the following list reload skips the
     * progress dialog. setCardListAdapter clears it once an existing adapter has been refreshed.
     */
    private boolean hasAction;
    String sstToken;
    /**
     * The card most recently reported by the adapter through selectedCard. It is null until then,
     * and primaryCard returns early while it is null.
     */
    CardsItem cardsItem;
    /**
     * The grid position last selected, used by isButtonFocused to detect the left edge of the
     * grid.
     */
    private int selectedPos = 0;
    ActivityResultLauncher<Intent> addCardResultLauncher, deleteResultLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhoenixFragmentCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are optional. Without them billingType stays 0, sstToken stays null and
        // checkout mode is used.
        Bundle bundle = getArguments();
        if (bundle != null) {
            billingType = bundle.getInt("billing_type", 0);
            sstToken = bundle.getString("sst_token", "");
            isMyPlanPage = bundle.getBoolean("is_my_plan");
        }
        if (isMyPlanPage) {
            offsetProgressBar(280, 400);
        } else {
            offsetProgressBar(0, 400);
        }
        // The order matters. updateUi reads isMyPlanPage, so the arguments must be read first, and
        // the click handlers use the launchers that setResultLauncher assigns.
        updateUi();
        getSavedCardList();
        setListener();
        setResultLauncher();
    }

    /**
     * Set the Listeners on UI Views
     */
    private void setListener() {
        //btns
        binding.addCard.setOnClickListener(v -> {
            // Each button checks connectivity first and does nothing when offline.
            if (!isInternetConnected()) return;
            // In my-plan mode this button does nothing. Only checkout mode opens the card form,
            // and it passes along the token and billing type.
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
            intent.putExtra("card_uuid", cardsItem.getCardUuid());
            deleteResultLauncher.launch(intent);
        });
        // Hands the selected card to the host activity's confirmCheckoutAPI. This requires the
        // host to be a PaymentActivity.
        binding.payNowBtn.setOnClickListener(v -> {
            if (!isInternetConnected()) return;
            ((PaymentActivity) requireActivity()).confirmCheckoutAPI(cardsItem);
        });
        binding.cardListGrid.setOnChildSelectedListener((parent, view, position, id) -> selectedPos = position);
    }

    private void setResultLauncher() {
        addCardResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK from the card form reloads the list. Any other result leaves
                    // the list unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        hasAction = true;
                        getSavedCardList();
                    }
                });
        deleteResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The delete button is disabled on every return. A later selectedCard call
                    // enables it again.
                    binding.deleteCardBtn.setEnabled(false);
                    // RESULT_OK fetches the list again and keeps Make Primary off until a new
                    // selection. RESULT_CANCELED redraws the current list without a request.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        cardListAdapter.refreshView();
                        binding.primaryBtn.setEnabled(false);
                        hasAction = true;
                        getSavedCardList();
                    } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                        cardListAdapter.refreshView();
                        hasAction = true;
                        setCardListAdapter(savedCards);
                    }
                });
    }

    private void updateUi() {
        binding.primaryBtn.setText(languagePreference.getTranslatedText("Make Primary Card"));
        binding.deleteCardBtn.setText(languagePreference.getTranslatedText("Delete Card"));
        binding.payNowBtn.setText(languagePreference.getTranslatedText("Pay Now"));
        binding.addCard.setText(languagePreference.getTranslatedText("Add New Card"));
        binding.noCardFound.setText(languagePreference.getTranslatedText("No Card Found, Please add a new card for payment"));
        if (!isMyPlanPage) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart(CommonUtils.convertDpToPixel(requireContext(), 50));
            layoutParams.setMargins(0, 0, CommonUtils.convertDpToPixel(requireContext(), 50),
                    CommonUtils.convertDpToPixel(requireContext(), 25));
            binding.noCardFound.setLayoutParams(layoutParams);
            layoutParams = new LinearLayout.LayoutParams(CommonUtils.convertDpToPixel(requireContext(), 180),
                    CommonUtils.convertDpToPixel(requireContext(), 101));
            layoutParams.setMarginStart(CommonUtils.convertDpToPixel(requireContext(), 50));
            binding.addCard.setLayoutParams(layoutParams);
        }
    }

    /**
     * Api to get all the saved cards
     */
    private void getSavedCardList() {
        CardListInput cardListInput = new CardListInput();
        GetCardList getCardList = new GetCardList(requireContext(),
                preferenceManager.getAccessToken(), cardListInput, this);
        getCardList.execute();
    }

    @Override
    public void onGetCardListPreExecuted() {
        // Reloads that follow an action skip the dialog. dismissProgressDialog is still called
        // when the response arrives.
        if (!hasAction) {
            showProgressDialog();
        }
    }

    @Override
    public void onGetCardListPostExecuted(CardListOutput cardListOutput, String response) {
        Log.d(TAG, response);
        dismissProgressDialog();
        // Any non-200 response leaves the previous list and views untouched.
        if (cardListOutput.getCode() == 200) {
            // Refilling in place keeps the object the adapter holds, so notifyDataSetChanged in
            // setCardListAdapter picks up the new cards.
            savedCards.clear();
            savedCards.addAll(cardListOutput.getData().getCardsData().getCardsList());
            // When there are cards, the grid and the button row are shown. When there are none,
            // the empty message appears, Add New Card appears only in checkout mode, and focus is
            // requested on it.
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

    /**
     * Api to make target card as a primary card
     */
    private void primaryCard() {

        // There is nothing to do until a card has been selected.
        if (cardsItem == null) return;

        MakeCardDefaultInput makeCardDefaultInput = new MakeCardDefaultInput();
        makeCardDefaultInput.setCardUUID(cardsItem.getCardUuid());
        MakePrimaryCard makePrimaryCard = new MakePrimaryCard(preferenceManager.getAccessToken(), makeCardDefaultInput, this);
        makePrimaryCard.execute();
    }

    @Override
    public void onMakePrimaryCardPreExecuted() { }

    @Override
    public void onMakePrimaryCardPostExecuted(PrimaryCardDefaultOutput primaryCardDefaultOutput, String response) {
        dismissProgressDialog();
        // On code 200 the list is reloaded only when the confirmation dialog's callback runs, and
        // hasAction keeps that reload silent. Any other code changes nothing.
        if (primaryCardDefaultOutput.getCode() == 200) {
            hasAction = true;
            cardListAdapter.refreshView();
            new ConfirmationAction(requireContext(), this::getSavedCardList)
                    .showConfirmationDialog("make_as_primary_card");
        }
    }

    private void setCardListAdapter(List<CardsItem> savedCards) {
        // The first call creates the adapter and shows the root view. Later calls only notify the
        // adapter, which already holds savedCards, and clear hasAction.
        if (cardListAdapter == null) {
            cardListAdapter = new CardListAdapter(languagePreference, savedCards, isMyPlanPage, this);
            binding.cardListGrid.setAdapter(cardListAdapter);
            binding.rootViewGroup.setVisibility(View.VISIBLE);
        }else{
            hasAction = false;
            cardListAdapter.notifyDataSetChanged();
        }
        // Button visibility is set on every call, according to the mode.
        if (isMyPlanPage) {
            binding.primaryBtn.setVisibility(View.VISIBLE);
            binding.deleteCardBtn.setVisibility(View.VISIBLE);
        } else {
            binding.addCard.setVisibility(View.VISIBLE);
            binding.payNowBtn.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void selectedCard(CardsItem cardsItem) {
        this.cardsItem = cardsItem;
        binding.deleteCardBtn.setEnabled(true);
        binding.payNowBtn.setEnabled(true);
        // Make Primary is enabled only when getIsPrimary returns 0. Delete and Pay Now are enabled
        // for any selection.
        binding.primaryBtn.setEnabled(cardsItem.getIsPrimary() == 0);
    }

    private boolean isButtonFocused() {
        // A selectedPos of 0 counts as the left edge only while the grid has focus, so LEFT
        // leaves the fragment.
        return binding.primaryBtn.isFocused() || binding.addCard.isFocused()
                || (binding.cardListGrid.hasFocus() && selectedPos == 0);
    }

    /**
     * Returns true when the key is consumed and focus has gone to the host, which must then be a
     * SettingsActivity. It returns false to let normal handling run. Example: with the grid
     * focused at position 0, LEFT is consumed; at position 2 it returns false and the grid moves
     * left.
     */
    public boolean onKeyDown(int keyCode) {
        if (isButtonFocused() && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((SettingsActivity) requireActivity()).requestFocus();
            return true;
        }
        // When Make Primary is disabled, Delete is the leftmost enabled button, so LEFT from it
        // also leaves the fragment.
        if (!binding.primaryBtn.isEnabled() && binding.deleteCardBtn.isFocused()
                && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((SettingsActivity) requireActivity()).requestFocus();
            return true;
        } else
            return false;
    }
}
