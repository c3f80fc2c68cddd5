/*
 * Drives the purchase flow through real screens under Robolectric, once for each theme.
 * openDetails signs in through the SDK and opens a content's details screen. click presses the
 * view holding a given text and lets the app settle. The dialogs and screens that follow are read
 * back as lists of shown texts. openDetails also stores the access token that authorized,
 * checkoutOptions and the card-list query use to ask the backend what it recorded, so it must run
 * first in each test. The backend's paid switch decides whether a card checkout succeeds.
 */
package com.selmeto.tvod.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selmeto.tvapi.controller.CheckoutOptions;
import com.selmeto.tvapi.controller.GetCardList;
import com.selmeto.tvapi.controller.IsContentAuthorized;
import com.selmeto.tvapi.input.CardListInput;
import com.selmeto.tvapi.input.CheckoutOptionsInput;
import com.selmeto.tvapi.input.IsContentAuthorizedInput;
import com.selmeto.tvapi.output.CardListOutput;
import com.selmeto.tvapi.output.CheckoutOptionsOutput;
import com.selmeto.tvapi.output.IsContentAuthorizedOutput;
import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.BothThemes;
import com.selmeto.tvod.R;
import com.selmeto.tvod.common.FeatureHandler;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Buying, in each theme, from the pre-play gate to the payment services. */
public class BuyingTest extends BothThemes {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own driver and
     * activity tracking.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Set by openDetails on every call and null before it, so the backend queries below only work
     * after details have been opened.
     */
    private String token;

    public BuyingTest(String template) {
        super(template);
    }

    @Test
    public void paidMovieOpensPlanSelectionWithTheServersPlansAndEachSummaryOffersTheAllowedGateways() {
        // The last argument becomes the Extra.Is.Parent extra: 0 for this movie, 1 for the series
        // in the episode test. Pressing Play on content the user has not bought lands on the plan
        // screen.
        Activity plans = play(openDetails("mv-summit", "The Summit", 0), "Play");
        assertEquals("PlanSelectionActivity", plans.getClass().getSimpleName());
        assertTrue(AppDriver.texts(plans).containsAll(List.of("Monthly", "£9.99", "7 day Free Trial", "Yearly", "£99.99")));

        // Subscribe takes the first plan found on screen and opens its summary dialog. Dismissing
        // the dialog uncovers the plan screen again before the pay-per-view offer is chosen.
        click(plans.getWindow().getDecorView(), "Subscribe");
        List<String> summary = shown(ShadowDialog.getLatestDialog());
        assertTrue(summary.toString(), summary.containsAll(List.of("Purchase Subscription", "Monthly", "1 month", "£9.99", "Credit or Debit card", "Pay using Google Play")));
        assertFalse(summary.contains("Pay using Amazon"));
        ShadowDialog.getLatestDialog().dismiss();

        click(plans.getWindow().getDecorView(), "Pay per View");
        // The rental offer fills in after the click, so the test polls. The plan screen writes the
        // price with a space ("£ 3.99"), while the summary dialog writes "£3.99".
        assertTrue(app.waitFor(() -> AppDriver.texts(plans).containsAll(List.of("Rent The Summit", "£ 3.99"))));
        click(plans.getWindow().getDecorView(), "Continue");
        summary = shown(ShadowDialog.getLatestDialog());
        assertTrue(summary.toString(), summary.containsAll(List.of("Purchase Content", "The Summit", "48 hour", "£3.99", "Credit or Debit card", "Pay using Google Play")));
    }

    @Test
    public void ppvOfAnEpisodeOffersItsShowSeasonAndEpisode() {
        Activity details = openDetails("sr-coast", "Coastline", 1);
        click(details.getWindow().getDecorView(), "Seasons & Episodes");
        Activity plans = play(app.current(), "Low Tide");
        click(plans.getWindow().getDecorView(), "Pay per View");
        assertTrue(app.waitFor(() -> AppDriver.texts(plans).containsAll(List.of("Buy Coastline", "Purchase Show", "£ 14.99", "Purchase Season", "£ 7.99", "Purchase Episode", "£ 1.99"))));
        // Each offer has its own Continue. Starting the search from the parent of the season's
        // price limits it to that offer, so the season's Continue is pressed, not the show's or
        // the episode's.
        click((View) AppDriver.find(plans.getWindow().getDecorView(), "£ 7.99").getParent(), "Continue");
        List<String> summary = shown(ShadowDialog.getLatestDialog());
        assertTrue(summary.toString(), summary.containsAll(List.of("Purchase Content", "Season 1", "£7.99")));
    }

    @Test
    public void cardCheckoutFailsWhileTheServerAnswersUnpaidAndOncePaidThePrePlayGateStartsPlayback() {
        Activity details = openDetails("mv-summit", "The Summit", 0);
        Activity payment = payByCard(play(details, "Play"));
        assertEquals("PaymentActivity", payment.getClass().getSimpleName());
        assertTrue(AppDriver.texts(payment).containsAll(List.of("Select Card", "**** **** **** 4242", "Primary Card", "Pay Now", "Add New Card")));
        // The SST token handed to the payment fragment's arguments is kept, so the server's record
        // of this checkout can be queried after the failed payment.
        String sst = ((FragmentActivity) payment).getSupportFragmentManager().getFragments().get(0).getArguments().getString("sst_token");

        payNow(payment);
        assertTrue(shown(ShadowDialog.getLatestDialog()).contains("Sorry, Your Payment Failed"));
        // Four seconds of main-looper time lets the result dialog's delayed step run; settle then
        // follows whatever screen it opens.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        app.settle();
        assertTrue(app.current() == details);
        // 693 is the code the backend returns for this token after the unpaid attempt. The test
        // only pins the value, and content authorization stays at 0.
        assertEquals(693, checkoutOptions(sst).getCode());
        assertEquals(0, authorized("mv-summit"));

        // From here on, confirmations succeed. The same details screen is reused, so the second
        // Play goes through the pre-play gate again and ends in the player.
        backend.server.setPaid(true);
        payment = payByCard(play(details, "Play"));
        payNow(payment);
        assertTrue(shown(ShadowDialog.getLatestDialog()).contains("Thank you! Your Payment is Successful"));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        app.settle();
        assertEquals("PlayerActivity", app.current().getClass().getSimpleName());
        assertEquals(1, authorized("mv-summit"));
    }

    @Test
    public void cardFormRefusesEmptyAndInvalidFieldsWithTheServersMessagesThenAddsTheCard() {
        Activity payment = payByCard(play(openDetails("mv-summit", "The Summit", 0), "Play"));
        click(payment.getWindow().getDecorView(), "Add New Card");
        Activity form = app.current();
        assertEquals("CardFormActivity", form.getClass().getSimpleName());
        View root = form.getWindow().getDecorView();
        // Pressing Add Card with every field empty must show the name message first.
        click(root, "Add Card");
        assertTrue(AppDriver.texts(form).contains("Enter the name on the card"));
        type(root, "Jane Doe", "Jane Doe");
        // The first string is the field's hint and the second is the text typed. The number
        // field's hint looks like a card number and the CVV field's hint is "123".
        type(root, "4242 4242 4242 4242", "4111");
        click(root, "Add Card");
        assertTrue(AppDriver.texts(form).contains("The card number is too short"));
        type(root, "4242 4242 4242 4242", "4111 1111 1111 1111");
        type(root, "MM/YY", "12/30");
        // The other fields are now valid, so only the two-digit CVV is refused, with the server's
        // wording.
        type(root, "123", "12");
        click(root, "Add Card");
        assertTrue(AppDriver.texts(form).contains("The CVV has 3 or 4 digits"));
        type(root, "123", "123");
        click(root, "Add Card");
        assertTrue(shown(ShadowDialog.getLatestDialog()).contains("Card has been added successfully"));
        // The success dialog closes on a delay; after that the payment screen must be current
        // again and list the new card's last four digits.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        app.settle();
        assertTrue(app.current() == payment);
        assertTrue(app.waitFor(() -> AppDriver.texts(payment).contains("**** **** **** 1111")));
        // Two cards: the seeded card ending 4242 plus the one just added.
        assertEquals(2, backend.call(GetCardList.GetCardListListener.class, CardListOutput.class,
                l -> new GetCardList(backend.context, token, new CardListInput(), l).execute()).getData().getCardsData().getCardsList().size());
    }

    @Test
    public void playBillingRunsUpToTheStoreThatThisDeviceLacksAndTheUserIsToldToPayAnotherWay() {
        Activity plans = play(openDetails("mv-summit", "The Summit", 0), "Play");
        click(plans.getWindow().getDecorView(), "Pay per View");
        click((View) AppDriver.find(plans.getWindow().getDecorView(), "£ 3.99").getParent(), "Continue");
        // Choosing the store gateway from the rental summary cannot finish in this environment;
        // the user gets a toast and stays on the plan screen.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pay using Google Play");
        assertEquals("Unable to process. Please choose another payment method", toast());
        assertTrue(app.current() == plans);
    }

    /**
     * On a Fire TV the plans wait for the Appstore's answer about pending purchases; no Appstore is
     * installed here, so the user sees the check and leaves with Back.
     */
    @Test
    public void onFireTvPlanSelectionWaitsForTheAppstoresPendingPurchasesAndBackLeavesIt() throws ReflectiveOperationException {
        // Marks the device as having the feature the app checks for that TV platform.
        Shadows.shadowOf(backend.context.getPackageManager()).setSystemFeature("amazon.hardware.fire_tv", true);
        // FeatureHandler reads the device once a process: this test and the next start with a new one.
        Field features = FeatureHandler.class.getDeclaredField("featureHandler");
        features.setAccessible(true);
        // Clearing the cached static instance makes the next FeatureHandler lookup read the device
        // again with the flag set.
        features.set(null, null);
        try {
            Activity details = openDetails("mv-summit", "The Summit", 0);
            Activity plans = play(details, "Play");
            assertEquals("PlanSelectionActivity", plans.getClass().getSimpleName());
            // One second lets the plan screen start its pending-purchase check and show the wait
            // dialog before any plans load.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Dialog check = ShadowDialog.getLatestDialog();
            // get(1) is the second non-empty text in depth-first order, the message below the
            // dialog's first text.
            assertTrue(shown(check).toString(), shown(check).get(1).startsWith("Checking for Pending Purchases. Please Wait."));
            assertFalse(AppDriver.texts(plans).contains("Monthly"));
            // The purchasing notification intent must resolve to the store SDK's receiver declared
            // by the app, even though no store app is present.
            assertEquals("com.amazon.device.iap.ResponseReceiver", backend.context.getPackageManager()
                    .queryBroadcastReceivers(new Intent("com.amazon.inapp.purchasing.NOTIFY"), 0).get(0).activityInfo.name);
            check.onBackPressed();
            app.settle();
            assertTrue(app.current() == details);
        } finally {
            // Cleared again even when an assertion fails, so later tests build the handler without
            // this flag.
            features.set(null, null);
        }
    }

    /** Chooses the first subscription plan and the card gateway; returns the payment screen. */
    private Activity payByCard(Activity plans) {
        // Subscribe, then the card gateway in the summary dialog; the payment screen is whatever
        // activity settles last.
        click(plans.getWindow().getDecorView(), "Subscribe");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Credit or Debit card");
        return app.current();
    }

    /** Chooses the saved card and pays with it. */
    private void payNow(Activity payment) {
        // The saved card must be selected before Pay Now.
        click(payment.getWindow().getDecorView(), "**** **** **** 4242");
        click(payment.getWindow().getDecorView(), "Pay Now");
    }

    /** Types into the form's field that shows the hint. */
    private static void type(View view, String hint, String text) {
        EditText field = findHint(view, hint);
        assertTrue("No field " + hint, field != null);
        field.setText(text);
    }

    private static EditText findHint(View view, String hint) {
        // Depth-first search that only matches shown EditTexts; it returns the first match in
        // child order, or null.
        if (view instanceof EditText && view.isShown() && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findHint(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    private static String toast() {
        // The toast uses a custom layout, so its message is read from the toastMsg view; this
        // returns null when no toast has been shown.
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMsg)).getText().toString();
    }

    private int authorized(String content) {
        IsContentAuthorizedInput input = new IsContentAuthorizedInput();
        input.setContentUUID(content);
        // Reports what the server holds for this user and content: 0 before payment and 1 after
        // it, in the test above.
        return backend.call(IsContentAuthorized.IsContentAuthorizedListener.class, IsContentAuthorizedOutput.class,
                l -> new IsContentAuthorized(backend.context, token, input, l).execute()).getData().getIsContentAuthorized().isAuthorized();
    }

    private CheckoutOptionsOutput checkoutOptions(String sst) {
        CheckoutOptionsInput input = new CheckoutOptionsInput();
        input.setSSTToken(sst);
        // Billing type 2 is the same value buyMonthly in the settings tests sends together with a
        // card.
        input.setBillingType(2);
        return backend.call(CheckoutOptions.CheckoutOptionsListener.class, CheckoutOptionsOutput.class, l -> new CheckoutOptions(token, input, l).execute());
    }

    /** Presses what shows the text; returns the screen that settles. */
    private Activity play(Activity screen, String text) {
        // The result is the activity current after the click settles; it may still be the same
        // screen.
        click(screen.getWindow().getDecorView(), text);
        return app.current();
    }

    /**
     * Signs the seed user in through the SDK, kept as UserAuthActivity.handleAuthSuccess keeps it,
     * starts the app and opens the content's details as a row's click does.
     */
    private Activity openDetails(String uuid, String name, int isParent) {
        // Signs in again on every call and keeps the token for the backend queries.
        token = AppDriver.signIn(backend);
        Activity from = app.start();
        // The class name is built from the theme name, so each theme opens its own details
        // activity; the three extras are the ones a row click passes.
        from.startActivity(new Intent().setClassName(from, "com.selmeto.tvod." + template + ".ui.content.details.ContentDetailsActivity")
                .putExtra("Extra.Content.Uuid", uuid).putExtra("Extra.Content.Name", name).putExtra("Extra.Is.Parent", isParent));
        app.settle();
        return app.current();
    }

    /** Clicks the nearest view with a click action around the shown text, as the remote's OK would, and settles. */
    private void click(View root, String text) {
        View view = AppDriver.find(root, text);
        // When the text is missing, the failure lists every shown text under the root to help
        // diagnose it.
        assertTrue("No \"" + text + "\" in " + shown(root), view != null);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // Clicks the nearest ancestor that has a click listener, then lets started activities and
        // posted work settle.
        view.performClick();
        app.settle();
    }

    private static List<String> shown(Dialog dialog) {
        // Fails when no dialog was created or the latest one has already been dismissed.
        assertTrue("No dialog shown", dialog != null && dialog.isShowing());
        return shown(dialog.getWindow().getDecorView());
    }

    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view adds nothing, even if its children are set visible.
        if (!view.isShown()) return texts;
        // A parent's own text comes before its children's, and empty text views are skipped; tests
        // that index the list depend on this order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
