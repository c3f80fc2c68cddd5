/*
 * Walks a signed-in user through plan listing, content authorization and card checkout for a
 * season purchase. Checkout starts with an SST token from seasonSst, which is then used for the
 * checkout options and for confirmation. While the stub server is not set to paid, confirming
 * returns a non-200 code and the content stays locked. After setPaid(true), a fresh SST confirms
 * with 200 and unlocks episodes of that season only. The token field is set by login and read by
 * every helper.
 */
package com.selmeto.tvapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selmeto.tvapi.controller.AddCard;
import com.selmeto.tvapi.controller.CancelSST;
import com.selmeto.tvapi.controller.CheckoutOptions;
import com.selmeto.tvapi.controller.ConfirmCheckout;
import com.selmeto.tvapi.controller.GenerateSST;
import com.selmeto.tvapi.controller.GetCardList;
import com.selmeto.tvapi.controller.GetPaymentHistory;
import com.selmeto.tvapi.controller.GetPpvPlans;
import com.selmeto.tvapi.controller.GetSubscriptionPlans;
import com.selmeto.tvapi.controller.IsContentAuthorized;
import com.selmeto.tvapi.data.IsContentAuthorizedItem;
import com.selmeto.tvapi.input.CardListInput;
import com.selmeto.tvapi.input.CheckoutOptionsInput;
import com.selmeto.tvapi.input.ConfirmCheckInput;
import com.selmeto.tvapi.input.GenerateSSTInput;
import com.selmeto.tvapi.input.IsContentAuthorizedInput;
import com.selmeto.tvapi.input.PaymentHistoryInput;
import com.selmeto.tvapi.input.PpvPlansInput;
import com.selmeto.tvapi.input.SSTStatusInput;
import com.selmeto.tvapi.input.SubscriptionPlansInput;
import com.selmeto.tvapi.output.AddCardOutput;
import com.selmeto.tvapi.output.CardListOutput;
import com.selmeto.tvapi.output.CheckoutOptionsOutput;
import com.selmeto.tvapi.output.ConfirmCheckoutOutput;
import com.selmeto.tvapi.output.GenerateSSTOutPut;
import com.selmeto.tvapi.output.IsContentAuthorizedOutput;
import com.selmeto.tvapi.output.PaymentHistoryOutput;
import com.selmeto.tvapi.output.PpvPlansOutput;
import com.selmeto.tvapi.output.SSTStatusOutput;
import com.selmeto.tvapi.output.SubscriptionPlansOutput;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    @Rule
    public final StubBackend backend = new StubBackend();
    /**
     * Set by backend.login at the start of the test; every helper sends it as the access token.
     */
    private String token;

    private IsContentAuthorizedItem authorization(String uuid) {
        IsContentAuthorizedInput in = new IsContentAuthorizedInput();
        in.setContentUUID(uuid);
        return backend.call(IsContentAuthorized.IsContentAuthorizedListener.class, IsContentAuthorizedOutput.class,
                l -> new IsContentAuthorized(backend.context, token, in, l).execute()).getData().getIsContentAuthorized();
    }

    /**
     * Every call builds a new SST for the same season pricing. Billing type 1 is the same value
     * the confirm and checkout-options steps use.
     */
    private String seasonSst() {
        GenerateSSTInput in = new GenerateSSTInput();
        in.setPalnUUID("ppv-coast");
        in.setPricingUUID("ppv-coast-season");
        in.setContentUUID("sr-coast-s1");
        in.setBillingType(1);
        GenerateSSTOutPut out = backend.call(GenerateSST.GenerateSSTListener.class, GenerateSSTOutPut.class, l -> new GenerateSST(token, in, l).execute());
        assertEquals(200, out.getCode());
        return out.getData().getSstToken();
    }

    /**
     * Returns only the response code. An empty LinkedHashMap is passed as the controller's map
     * argument.
     */
    private int confirm(String sst, String card) {
        ConfirmCheckInput in = new ConfirmCheckInput();
        in.setSstToken(sst);
        in.setCardUUID(card);
        in.setBillingType(1);
        return backend.call(ConfirmCheckout.ConfirmCheckoutListener.class, ConfirmCheckoutOutput.class,
                l -> new ConfirmCheckout(token, in, new LinkedHashMap<>(), l).execute()).getCode();
    }

    @Test
    public void plansAndCheckoutAnswerUnpaidUntilTheBillingServiceIsPaid() {
        token = backend.login("demo@example.com", "demo1234");
        SubscriptionPlansOutput plans = backend.call(GetSubscriptionPlans.SubscriptionPlansListener.class, SubscriptionPlansOutput.class,
                l -> new GetSubscriptionPlans(backend.context, token, new SubscriptionPlansInput(), "GetSubscriptionPlans", l).execute());
        assertEquals(2, plans.getData().getPlansData().getSubscriptionPlans().size());
        PpvPlansInput ppv = new PpvPlansInput();
        ppv.setContentUUID("sr-coast-s1e2");
        PpvPlansOutput ppvPlans = backend.call(GetPpvPlans.PpvPlansListener.class, PpvPlansOutput.class,
                l -> new GetPpvPlans(backend.context, token, ppv, "GetPpvPlans", l).execute());
        // The first PPV plan for the episode carries three pricing entries.
        assertEquals(3, ppvPlans.getData().getPlansData().getPpvPlanItems().get(0).getPricing().size());
        IsContentAuthorizedItem locked = authorization("sr-coast-s1e2");
        assertEquals(0, locked.isAuthorized());
        // The locked episode lists two monetization methods in its first monetization entry.
        assertEquals(2, locked.getMonetizationDetailsList().get(0).getMonetizationMethodsItems().size());

        String sst = seasonSst();
        CheckoutOptionsInput options = new CheckoutOptionsInput();
        options.setSSTToken(sst);
        options.setBillingType(1);
        CheckoutOptionsOutput form = backend.call(CheckoutOptions.CheckoutOptionsListener.class, CheckoutOptionsOutput.class,
                l -> new CheckoutOptions(token, options, l).execute());
        assertTrue(form.getData().isIsCard());
        // The second field of the card form must have the input name card_number, which is the key
        // used when the card is added below.
        assertEquals("card_number", form.getData().getCardForm().get(1).getInput());
        LinkedHashMap<String, Object> card = new LinkedHashMap<>();
        card.put("card_name", "Demo Viewer");
        card.put("card_number", "5555555555554444");
        card.put("card_expiry", "11/29");
        card.put("card_cvv", "123");
        AddCardOutput added = backend.call(AddCard.AddCardListener.class, AddCardOutput.class, l -> new AddCard(token, card, l).execute());
        // The stub reports the last four digits of the number it was given, here 4444 from
        // 5555555555554444.
        assertEquals("4444", added.getCardData().getCardLastFourDigits());
        CardListOutput cards = backend.call(GetCardList.GetCardListListener.class, CardListOutput.class,
                l -> new GetCardList(backend.context, token, new CardListInput(), l).execute());
        // The list holds two cards after one was added, so the stub's user already had one card
        // before this test.
        assertEquals(2, cards.getData().getCardsData().getCardsList().size());

        // Before the stub is set to paid, confirming with a valid SST and card returns 801 and not
        // 200.
        assertEquals(801, confirm(sst, added.getCardData().getCardUUID()));
        SSTStatusInput cancel = new SSTStatusInput();
        cancel.setSstToken(sst);
        cancel.setStatus("cancel");
        // The cancel response is not checked; its effect is shown by the next confirm with the
        // same SST returning 693.
        backend.call(CancelSST.CancelSSTListener.class, SSTStatusOutput.class, l -> new CancelSST(token, cancel, l).execute());
        assertEquals(693, confirm(sst, added.getCardData().getCardUUID()));
        assertEquals(0, authorization("sr-coast-s1e2").isAuthorized());

        backend.server.setPaid(true);
        // A new SST is needed because the earlier one was cancelled.
        assertEquals(200, confirm(seasonSst(), added.getCardData().getCardUUID()));
        assertEquals(1, authorization("sr-coast-s1e2").isAuthorized());
        // The season purchase unlocks an episode of season one but not of season two.
        assertEquals(0, authorization("sr-coast-s2e1").isAuthorized());
        PaymentHistoryOutput history = backend.call(GetPaymentHistory.GetPaymentHistoryListener.class, PaymentHistoryOutput.class,
                l -> new GetPaymentHistory(backend.context, token, new PaymentHistoryInput(), "Phoenix_PaymentHistory", l).execute());
        // The newest payment history entry carries the billing amount "7.99".
        assertEquals("7.99", history.getData().getPaymentHistory().getPaymentHistoryItems().get(0).getBillingAmount());
    }
}
