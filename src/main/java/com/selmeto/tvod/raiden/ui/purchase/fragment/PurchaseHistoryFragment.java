/*
 * Lists the user's past payments in a grid, loading them page by page. onViewCreated sets the
 * translated headings, binds the adapter to a shared list and requests the first page.
 * GetPaymentHistory reports back through the pre- and post-execute callbacks, which append each
 * page to that list. When the selection nears the end of the loaded rows, onHistoryItemSelected
 * advances offset and requests more, until totalItems is reached. isFirstAPICall marks the first
 * load as the only one that shows a spinner or may replace the grid with a message.
 */
package com.selmeto.tvod.raiden.ui.purchase.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.selmeto.tvapi.controller.GetPaymentHistory;
import com.selmeto.tvapi.data.PaymentHistoryItem;
import com.selmeto.tvapi.input.PaymentHistoryInput;
import com.selmeto.tvapi.output.PaymentHistoryOutput;
import com.selmeto.tvod.raiden.adaptor.PurchaseHistoryAdapter;
import com.selmeto.tvod.raiden.base.BaseFragment;
import com.selmeto.tvod.raiden.databinding.RaidenFragmentPurchaseHistoryBinding;
import com.selmeto.tvod.raiden.ui.settings.SettingsActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * The host must be a SettingsActivity, because onKeyDown casts requireActivity() to it.
 */
public class PurchaseHistoryFragment extends BaseFragment implements GetPaymentHistory.GetPaymentHistoryListener,
        PurchaseHistoryAdapter.PurchaseHistoryClickListener {
    private static final String TAG = "PurchaseHistoryFragment";
    private RaidenFragmentPurchaseHistoryBinding binding;
    PurchaseHistoryAdapter purchaseHistoryAdapter;
    GetPaymentHistory getPaymentHistory;
    private final List<PaymentHistoryItem> paymentHistoryItems = new ArrayList<>();
    /**
     * limit is sent as the page size. offset starts at 1 and rises by one for each further page.
     */
    int limit = 10;
    int offset = 1;
    /**
     * Total count reported by the server, refreshed on every 200 response; paging stops once the
     * list holds this many rows.
     */
    int totalItems = 0;
    boolean isFirstAPICall = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RaidenFragmentPurchaseHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offsetProgressBar(280, 0);

        binding.title.setText(languagePreference.getTranslatedText("Purchase History"));
        binding.paymentDetails.setText(languagePreference.getTranslatedText("Payment Details"));
        binding.dateTextView.setText(languagePreference.getTranslatedText("Date"));
        binding.packDetailsTextView.setText(languagePreference.getTranslatedText("Pack Details"));
        binding.amountTextView.setText(languagePreference.getTranslatedText("Amount"));

        purchaseHistoryAdapter = new PurchaseHistoryAdapter(requireContext(), paymentHistoryItems, this);
        binding.paymentHistoryGrid.setAdapter(purchaseHistoryAdapter);

        callPaymentHistoryAPI();
    }

    private void callPaymentHistoryAPI() {
        PaymentHistoryInput input = new PaymentHistoryInput();
        input.setLimit(limit);
        input.setOffset(offset);
        getPaymentHistory = new GetPaymentHistory(requireContext(),
                preferenceManager.getAccessToken(), input,
                "Phoenix_PaymentHistory",
                this);
        // Each request is built fresh from the current limit and offset, so offset must be
        // advanced before this call.
        getPaymentHistory.execute();
    }

    @Override
    public void onGetPaymentHistoryPreExecuted() {
        // Later pages load without a spinner, so scrolling is not interrupted.
        if (isFirstAPICall) {
            showProgressDialog();
        }
    }

    @Override
    public void onGetPaymentHistoryPostExecuted(PaymentHistoryOutput paymentHistoryOutput,
                                                String title) {
        dismissProgressDialog();
        // On 200 the page's items are appended to the shared list. An empty page, or any other
        // code, changes the screen only on the first call, so a failing later page leaves the
        // loaded rows in place.
        if (paymentHistoryOutput.getCode() == HttpURLConnection.HTTP_OK) {
            totalItems = paymentHistoryOutput.getData().getPaymentHistory().getPageInfo().getTotalCount();
            if (paymentHistoryOutput.getData().getPaymentHistory().getPaymentHistoryItems().size() > 0) {
                binding.headerRow.setVisibility(View.VISIBLE);
                paymentHistoryItems.addAll(paymentHistoryOutput.getData()
                        .getPaymentHistory().getPaymentHistoryItems());

                // One insert position is reported per page: 0 on the first load, the new last
                // index afterwards.
                if (isFirstAPICall) {
                    purchaseHistoryAdapter.notifyItemInserted(0);
                } else {
                    purchaseHistoryAdapter.notifyItemInserted(paymentHistoryItems.size() - 1);
                }
            } else {
                // no payment history items
                if (isFirstAPICall) {
                    binding.noPlanAvail.setVisibility(View.VISIBLE);
                    binding.noPlanAvail.setText(paymentHistoryOutput.getMessage());
                    binding.paymentHistoryGrid.setVisibility(View.GONE);
                    binding.headerRow.setVisibility(View.GONE);
                }
            }
        } else {
            if (isFirstAPICall) {
                binding.noPlanAvail.setVisibility(View.VISIBLE);
                binding.noPlanAvail.setText(paymentHistoryOutput.getMessage());
                binding.paymentHistoryGrid.setVisibility(View.GONE);
                binding.headerRow.setVisibility(View.GONE);
            }
        }
        // Cleared after the first response of any outcome, so later pages neither show the spinner
        // nor swap the grid for the message.
        isFirstAPICall = false;
    }

    public boolean onKeyDown(int keyCode) {
        // LEFT returns focus to the settings activity only when rows exist; with an empty list the
        // key passes through.
        if (paymentHistoryItems.size() > 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((SettingsActivity) requireActivity()).requestFocus();
            return true;
        }
        return false;
    }

    @Override
    public void onHistoryItemSelected(int currentPosition) {
        // For example, with 10 rows loaded and a total of 25, selecting index 8 gives diff 2,
        // which is below 3, so the next page is requested; index 7 gives diff 3 and does nothing.
        // When offline, offset is left unchanged, so a later selection retries the same page.
        int diff = paymentHistoryItems.size() - currentPosition;
        if (paymentHistoryItems.size() < totalItems && diff < 3) {
            if (!isInternetConnected()) {
                return;
            }
            offset++;
            callPaymentHistoryAPI();
        }
    }

    @Override
    public void onHistoryItemClicked(PaymentHistoryItem item) {
    }

    /**
     * Writes the invoice HTML to Invoices/invoice.html in app-private storage, overwriting any
     * earlier file, then shows it. On an IOException the trace is printed and no dialog appears.
     */
    private void downloadInvoice(String invoice) {
        File root;
        try {
            root = new File(requireActivity().getFilesDir(), "Invoices");
            if (!root.exists()) {
                root.mkdirs(); // this will create folder.
            }
            File file = new File(root, "invoice.html");
            FileWriter writer = new FileWriter(file);
            writer.append(invoice);
            writer.flush();
            writer.close();

            // Posted to the main looper so the dialog is built on the UI thread even if this
            // method runs on another thread.
            new Handler(Looper.getMainLooper()).post(() ->
                    showInvoiceDialog(file.getAbsolutePath()));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showInvoiceDialog(String path) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext());

        WebView webView = new WebView(requireContext());
        // File access is enabled so the WebView can load the local invoice path; closing the
        // progress dialog afterwards clears any spinner left from the download.
        webView.getSettings().setAllowFileAccess(true);
        webView.loadUrl(path);


        alertDialog.setView(webView);

        AlertDialog dialog = alertDialog.create();
        dialog.show();
        dismissProgressDialog();
    }

}
