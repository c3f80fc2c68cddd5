/*
 * Lists the user's payment history in pages of ten and fetches the next page as the selection
 * nears the end of what is loaded. onViewCreated translates the header labels, binds the adapter
 * to paymentHistoryItems and requests the first page through GetPaymentHistory. That task's pre-
 * and post-execute callbacks manage the progress dialog and append results. onHistoryItemSelected,
 * called by the adapter, advances offset and requests again while fewer items than the reported
 * total are loaded. isFirstAPICall separates the first reply, which may show the empty-state
 * message, from later pages.
 */
package com.selmeto.tvod.phoenix.ui.purchase.fragment;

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
import com.selmeto.tvod.phoenix.adaptor.PurchaseHistoryAdapter;
import com.selmeto.tvod.phoenix.base.BaseFragment;
import com.selmeto.tvod.phoenix.databinding.PhoenixFragmentPurchaseHistoryBinding;
import com.selmeto.tvod.phoenix.ui.settings.SettingsActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryFragment extends BaseFragment implements GetPaymentHistory.GetPaymentHistoryListener, PurchaseHistoryAdapter.PurchaseHistoryClickListener {

    private static final String TAG = "PurchaseHistoryFragment";

    private PhoenixFragmentPurchaseHistoryBinding binding;

    GetPaymentHistory getPaymentHistory;
    private final List<PaymentHistoryItem> paymentHistoryItems = new ArrayList<>();
    PurchaseHistoryAdapter purchaseHistoryAdapter;
    /**
     * limit is the page size. offset starts at 1 and grows by one per further request, so it
     * counts pages rather than items.
     */
    int limit = 10;
    int offset = 1;
    /**
     * The server's total count, refreshed on each 200 reply and compared with the loaded count to
     * decide whether more pages remain.
     */
    int totalItems = 0;
    boolean isFirstAPICall = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PhoenixFragmentPurchaseHistoryBinding.inflate(inflater, container, false);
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
        PaymentHistoryInput paymentHistoryInput = new PaymentHistoryInput();

        paymentHistoryInput.setLimit(limit);
        paymentHistoryInput.setOffset(offset);

        // Each request creates a new task carrying the current access token and offset. The task
        // reports back through this fragment's listener methods.
        getPaymentHistory = new GetPaymentHistory(requireContext(), preferenceManager.getAccessToken(), paymentHistoryInput, "Phoenix_PaymentHistory", this);
        getPaymentHistory.execute();
    }

    @Override
    public void onGetPaymentHistoryPreExecuted() {
        // Only the first page shows the progress dialog, so later pages load without a dialog
        // while the user scrolls.
        if (isFirstAPICall) showProgressDialog();
    }

    @Override
    public void onGetPaymentHistoryPostExecuted(PaymentHistoryOutput paymentHistoryOutput, String paymentHistoryResponse) {
        dismissProgressDialog();

        // On 200 the total count is refreshed, and a non-empty page is appended and the adapter
        // notified. An empty page or a non-200 code replaces the list with the server message only
        // on the first call; later replies leave the loaded rows as they are.
        if (paymentHistoryOutput.getCode() == 200) {
            totalItems = paymentHistoryOutput.getData().getPaymentHistory().getPageInfo().getTotalCount();
            if (paymentHistoryOutput.getData().getPaymentHistory().getPaymentHistoryItems().size() > 0) {
                binding.headerRow.setVisibility(View.VISIBLE);
                paymentHistoryItems.addAll(paymentHistoryOutput.getData().getPaymentHistory().getPaymentHistoryItems());
                if (isFirstAPICall) {
                    purchaseHistoryAdapter.notifyItemInserted(0);
                } else {
                    purchaseHistoryAdapter.notifyItemInserted(paymentHistoryItems.size() - 1);
                }
            } else {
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

        // Cleared after every reply, successful or not, so later replies never switch to the empty
        // state.
        isFirstAPICall = false;

    }

    public boolean onKeyDown(int keyCode) {
        // LEFT returns focus to SettingsActivity only when rows are loaded. Otherwise the key is
        // left unhandled.
        if (paymentHistoryItems.size() > 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ((SettingsActivity) requireActivity()).requestFocus();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onHistoryItemSelected(int pos) {
        // Loads more when fewer than 3 rows remain from the selection and not everything is
        // loaded. For example, with 10 of 25 rows loaded, selecting position 8 gives diff 2, so
        // offset becomes 2 and the next page is requested. Without internet nothing is requested
        // and offset is unchanged.
        int diff = paymentHistoryItems.size() - pos;
        if (paymentHistoryItems.size() < totalItems && diff < 3) {
            if (!isInternetConnected()) return;
            // call API
            offset = offset + 1;
            callPaymentHistoryAPI();
        }
    }

    @Override
    public void onHistoryItemClicked(PaymentHistoryItem paymentHistoryItem) {
    }

    /**
     * Writes the given HTML to Invoices/invoice.html in the app's files directory, replacing any
     * earlier invoice. It then posts showInvoiceDialog to the main looper so the dialog is built
     * on the UI thread. An IOException is printed and no dialog appears.
     */
    private void downloadInvoice(String bodyText) {
        try {
            File root = new File(requireActivity().getFilesDir(), "Invoices");
            if (!root.exists()) {
                root.mkdirs();
            }
            File file = new File(root, "invoice.html");
            FileWriter writer = new FileWriter(file);
            writer.append(bodyText);
            writer.flush();
            writer.close();
            new Handler(Looper.getMainLooper()).post(() -> showInvoiceDialog(file.getAbsolutePath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the file path into a WebView with file access enabled, shows it inside an AlertDialog,
     * then dismisses the progress dialog.
     */
    private void showInvoiceDialog(String filePath) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        WebView invoiceWeb = new WebView(requireContext());
        invoiceWeb.getSettings().setAllowFileAccess(true);
        invoiceWeb.loadUrl(filePath);
        builder.setView(invoiceWeb);
        builder.create().show();
        dismissProgressDialog();
    }
}
