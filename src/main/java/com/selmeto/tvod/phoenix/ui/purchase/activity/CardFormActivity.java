/*
 * Shows a card-entry form whose fields come from a checkout-options call, and saves the card
 * through an add-card call. onCreate reads the billing type and token, wires the listeners and
 * starts the checkout-options request. Its callback fills four fixed card views or adds generated
 * views, and records each field's input name, label and validations in shared maps in server
 * order. On the add button, isValidate walks those inputs in that order, runs checkFieldValidation
 * on each value and collects checkoutFormData, which callSaveCardAPI sends. Text watchers format
 * the card number with dashes and the expiry as mm/yy, and clear a field's error text once the
 * field is edited.
 */
package com.selmeto.tvod.phoenix.ui.purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selmeto.tvapi.controller.AddCard;
import com.selmeto.tvapi.controller.CheckoutOptions;
import com.selmeto.tvapi.data.CardFormItem;
import com.selmeto.tvapi.input.CheckoutOptionsInput;
import com.selmeto.tvapi.output.AddCardOutput;
import com.selmeto.tvapi.output.CheckoutOptionsOutput;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.phoenix.base.BaseActivity;
import com.selmeto.tvod.phoenix.databinding.PhoenixActivityCardFormBinding;
import com.selmeto.tvod.phoenix.ui.dialogs.ConfirmationAction;
import com.selmeto.tvod.phoenix.util.PhoenixCardFormItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardFormActivity extends BaseActivity implements CheckoutOptions.CheckoutOptionsListener {

    PhoenixActivityCardFormBinding binding;
    /**
     * Session token from the "sst_token" extra, sent with the checkout-options request; null if
     * the extra is absent.
     */
    String sstToken = "";
    /**
     * Billing type from the "billing_type" extra, 0 when missing, sent with the checkout-options
     * request.
     */
    int billingType;
    /**
     * Number of entries in the response's card_form array; bounds the loop that builds the form.
     */
    int total_no_of_field;
    /**
     * Input names in server order; isValidate checks fields in this order and stops at the first
     * failure.
     */
    ArrayList<String> checkoutParameters = new ArrayList<>();
    /**
     * Maps each input name to its label; isValidate also uses the label as the tag of a generated
     * field's error text.
     */
    LinkedHashMap<String,String> formLabelMap = new LinkedHashMap<>();
    /**
     * Server validations per input name, looked up by checkFieldValidation; a missing entry makes
     * that field fail.
     */
    HashMap<String,List<CardFormItem.Validation>> validationMap = new LinkedHashMap<>();
    /**
     * Last error text, written by checkFieldValidation or isValidate and read back by isValidate
     * to show under the failing field.
     */
    String formErrorMessage = "";

    /**
     * Validated values keyed by input name. Each isValidate call rebuilds it, and it is passed to
     * callSaveCardAPI only when every field passed.
     */
    LinkedHashMap<String,Object> checkoutFormData;
    /**
     * Holds the most recently generated extra field view; each generateCardFormItemView call
     * replaces it.
     */
    PhoenixCardFormItemView cardFormItemView;

    /**
     * Rejects a whole insertion by returning an empty replacement if any of its characters is not
     * a digit or slash; returning null keeps the text as typed. For example, pasting "1a" inserts
     * nothing.
     */
    InputFilter expiryFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            Pattern mPattern = Pattern.compile("[1234567890/]*");
            Matcher matcher = mPattern.matcher(String.valueOf(source.charAt(i)));
            if (!matcher.matches()) {
                return "";
            }
        }
        return null;
    };
    /**
     * Refers to the expiry field once modifyExpiryView has run.
     */
    EditText cardExpiryEditText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhoenixActivityCardFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        billingType = intent.getIntExtra("billing_type", 0);
        sstToken = intent.getStringExtra("sst_token");

        // Listeners are attached before the request so the buttons work once the form is shown;
        // the expiry formatting is added later, from the response callback, through
        // modifyExpiryView.
        setListener();
        checkOutOptionsAPI();
        setImeActions();
        binding.cardName.requestFocus();
    }

    private void setListener() {
        binding.cardName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.cardName.setSelected(false);
                binding.cardNameValidation.setText("");
                binding.cardNameValidation.setVisibility(View.GONE);
            }
        });

        binding.cardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.cardNumber.setSelected(false);
                binding.cardNumberValidation.setText("");
                binding.cardNumberValidation.setVisibility(View.GONE);

                // Every fifth character is the dash slot. If the length is a multiple of 5 and the
                // text ends in a dash, as after deleting the digit that followed it, the dash is
                // removed; otherwise a dash goes before the last digit. Typing the fifth digit
                // turns "12345" into "1234-5", and deleting the 5 turns "1234-" into "1234". The
                // edit re-enters this watcher, but the new length is not a multiple of 5.
                if (!editable.toString().isEmpty() && (editable.length() % 5) == 0) {
                    char c = editable.charAt(editable.length() - 1);
                    if ('-' == c) {
                        editable.delete(editable.length() - 1, editable.length());
                    } else {
                        editable.insert(editable.length() - 1, "-");
                    }
                }
            }
        });

        binding.expDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.expDate.setSelected(false);
                binding.expDateValidation.setText("");
                binding.expDateValidation.setVisibility(View.GONE);
            }

        });

        binding.cvv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.cvv.setSelected(false);
                binding.cvvValidation.setText("");
                binding.cvvValidation.setVisibility(View.GONE);
            }
        });

        // Dismiss closes the screen without setting a result.
        binding.dismissBtn.setOnClickListener(v -> finish());

        // Nothing is sent when offline or when any field fails; checkoutFormData holds the values
        // only after isValidate has passed.
        binding.addCardBtn.setOnClickListener(v -> {
            if(!isInternetConnected()){
                return;
            }
            if(isValidate()){
                callSaveCardAPI(checkoutFormData);
            }
        });
    }

    //region API Call Function's
    public void checkOutOptionsAPI() {
        // Requests the card form definition with the user's access token. Results arrive in the
        // callbacks below, which show and dismiss the progress dialog.
        CheckoutOptionsInput checkoutOptionsInput = new CheckoutOptionsInput();
        checkoutOptionsInput.setSSTToken(sstToken);
        checkoutOptionsInput.setBillingType(billingType);
        CheckoutOptions checkoutOptions = new CheckoutOptions(preferenceManager.getAccessToken(), checkoutOptionsInput, this);
        checkoutOptions.execute();
    }

    @Override
    public void onCheckoutOptionsPreExecuted() {
        showProgressDialog();
    }

    @Override
    public void onCheckoutOptionsPostExecuted(CheckoutOptionsOutput checkoutOptionsOutput, String response) {
        dismissProgressDialog();
        // Only a non-null output with code 200 builds the form; otherwise the form groups stay as
        // the layout left them.
        if (checkoutOptionsOutput != null && checkoutOptionsOutput.getCode() == 200) {
            // The typed items supply the validations, while field, input, label and placeholder
            // are read from the raw JSON. Both are indexed by the same position, so the parsed
            // list must match the array in length and order.
            List<CardFormItem> cardForm = checkoutOptionsOutput.getData().getCardForm();
            try {
                JSONObject object = new JSONObject(response);
                JSONArray jsonArray = object.optJSONObject("data").optJSONArray("card_form");
                // Without a card_form array the method returns before showing the form groups and
                // before the expiry formatting is attached.
                if (jsonArray == null) {
                    return;
                }
                total_no_of_field = jsonArray.length();
                for (int i = 0; i < total_no_of_field; i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    CardFormItem Item = new CardFormItem();
                    Item.setField(obj.optString("field"));
                    Item.setInput(obj.optString("input"));
                    Item.setLabel(obj.optString("label"));
                    Item.setPlaceholder(obj.optString("placeholder"));

                    // The four card inputs fill the fixed views; any other input gets a generated
                    // view appended to the additional-details container.
                    if (Item.getInput().equals("card_name") || Item.getInput().equals("card_number") || Item.getInput().equals("card_expiry") || Item.getInput().equals("card_cvv")) {
                        updateUi(Item);
                    } else {
                        binding.addDetailsLinear.addView(generateCardFormItemView(Item));
                    }

                    // Every item, fixed or generated, is registered under its input name. A
                    // repeated input name is checked twice in isValidate, but keeps only the last
                    // label and validations.
                    checkoutParameters.add(obj.optString("input"));
                    formLabelMap.put(obj.optString("input"),obj.optString("label"));
                    validationMap.put(obj.optString("input"), cardForm.get(i).getValidations());
                }
            } catch (JSONException e) {
                // A malformed item stops the loop. Items already processed stay, and the form is
                // still shown below.
                e.printStackTrace();
            }
            binding.linearViewGroup.setVisibility(View.VISIBLE);
            binding.ctaBtnViewGroup.setVisibility(View.VISIBLE);
            modifyExpiryView();
        }
    }

    /**
     * Builds a view for a non-card field. isValidate later finds its edit field by the input-name
     * tag and its error text by the label tag, both passed to setFieldTag. Only the "text" and
     * "password" field types get this view. Any other type gets an empty FrameLayout, so
     * isValidate finds no field for it and fails with a "No field available" message.
     */
    private View generateCardFormItemView(CardFormItem Item) {
        cardFormItemView = new PhoenixCardFormItemView(this);
        cardFormItemView.setFieldHint(Item.getPlaceholder());
        cardFormItemView.setFieldTag(Item.getInput(), Item.getLabel());
        cardFormItemView.setFieldInputType(InputType.TYPE_CLASS_TEXT);
        switch (Item.getField()) {
            case "text":
                return cardFormItemView;
            case "password":
                cardFormItemView.setFieldInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                return cardFormItemView;
        }
        return new FrameLayout(this);
    }

    private void updateUi(CardFormItem Item) {
        // The translated labels are set only while the title reads as empty, so repeated calls for
        // the four card inputs leave them unchanged after the first.
        boolean isEmpty = binding.title.getText().equals("");
        if (isEmpty) {
            binding.title.setText(languagePreference.getTranslatedText("Add New Card"));
            binding.titleSubHeading.setText(languagePreference.getTranslatedText("Your card will be saved for future purchases and automatic renewals."));
            binding.addDetailsTitle.setText(languagePreference.getTranslatedText("Additional Details"));
            binding.addTitleSubHeading.setText(languagePreference.getTranslatedText("Your card will be saved for future purchases and automatic renewals."));
            binding.dismissBtn.setText(languagePreference.getTranslatedText("Dismiss"));
            binding.addCardBtn.setText(languagePreference.getTranslatedText("Add Card"));
        }
        if(Item.getInput().equals("card_name")){
            binding.cardName.setHint(Item.getPlaceholder());
        }
        if(Item.getInput().equals("card_number")){
            binding.cardNumber.setHint(Item.getPlaceholder());
        }
        if(Item.getInput().equals("card_expiry")){
            binding.expDate.setHint(Item.getPlaceholder());
            // Expiry uses plain text input so the slash can be typed; expiryFilter then limits
            // entry to digits and slash.
            binding.expDate.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if(Item.getInput().equals("card_cvv")){
            binding.cvv.setHint(Item.getPlaceholder());
            binding.cvv.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }
    //endregion

    private void setImeActions() {
        // Next moves focus along the fields; the listeners below handle only the previous action.
        binding.cardName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.cardNumber.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.expDate.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.cvv.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        binding.cardName.setOnEditorActionListener((v, actionId, event) -> {
            // Previous hides the keyboard and consumes the action. Returning false for any other
            // action leaves the default handling, such as moving to the next field.
            if(actionId == EditorInfo.IME_ACTION_PREVIOUS){
                removeFocusFromViews(v);
                return true;
            }
            return false;
        });

        binding.cardNumber.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_PREVIOUS){
                removeFocusFromViews(v);
                return true;
            }
            return false;
        });

        binding.expDate.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_PREVIOUS){
                removeFocusFromViews(v);
                return true;
            }
            return false;
        });

        binding.cvv.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_PREVIOUS){
                removeFocusFromViews(v);
                return true;
            }
            return false;
        });
    }

    /**
     * Hides the soft keyboard for the given view's window without moving focus; does nothing for a
     * null view.
     */
    public void removeFocusFromViews(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns true only if every registered input passes, filling checkoutFormData in the same
     * order as it goes.
     */
    private boolean isValidate() {
        checkoutFormData = new LinkedHashMap<>();

        for (String inputParam : checkoutParameters){
            EditText editText = null;
            TextView errorText = null;
            String value = null;

            String filedLabel = formLabelMap.get(inputParam);
            if(inputParam.equals("card_name")){
                value = binding.cardName.getText().toString().trim();
            }else if(inputParam.equals("card_number")){
                // Spaces and the formatting dashes are stripped, so "1234-5678" is validated and
                // sent as "12345678".
                value = binding.cardNumber.getText().toString().replaceAll("[\\s -]", "");
            }else if(inputParam.equals("card_expiry")){
                value = binding.expDate.getText().toString().trim().replace(" ", "");
            }else if(inputParam.equals("card_cvv")){
                value = binding.cvv.getText().toString().trim().replace(" ", "");
            }else {
                // Generated fields are found by tag: the input name for the edit field and the
                // label for its error text.
                editText = binding.addDetailsLinear.findViewWithTag(inputParam);
                errorText = binding.addDetailsLinear.findViewWithTag(filedLabel);

                if (editText == null){
                    // This failure sets the message but shows it on no view, since there is no
                    // field to put it under.
                    formErrorMessage = "No field available for \"" + filedLabel + "\"";
                    return false;
                }
                value = editText.getText().toString().trim().replace(" ", "");
            }

            // For the first failing field, its text is cleared, it is focused and marked selected,
            // and the error is shown; the fields after it are not checked.
            if (!checkFieldValidation(filedLabel,inputParam,value)){
                if(inputParam.equals("card_name")){
                    binding.cardName.setText("");
                    binding.cardName.requestFocus();
                    binding.cardName.setSelected(true);
                    binding.cardNameValidation.setText(formErrorMessage);
                    binding.cardNameValidation.setVisibility(View.VISIBLE);
                }else if(inputParam.equals("card_number")){
                    binding.cardNumber.setText("");
                    binding.cardNumber.requestFocus();
                    binding.cardNumber.setSelected(true);
                    binding.cardNumberValidation.setText(formErrorMessage);
                    binding.cardNumberValidation.setVisibility(View.VISIBLE);
                }else if(inputParam.equals("card_expiry")){
                    binding.expDate.setText("");
                    binding.expDate.requestFocus();
                    binding.expDate.setSelected(true);
                    binding.expDateValidation.setText(formErrorMessage);
                    binding.expDateValidation.setVisibility(View.VISIBLE);
                }else if(inputParam.equals("card_cvv")){
                    binding.cvv.setText("");
                    binding.cvv.requestFocus();
                    binding.cvv.setSelected(true);
                    binding.cvvValidation.setText(formErrorMessage);
                    binding.cvvValidation.setVisibility(View.VISIBLE);
                }else {
                    editText.setText("");
                    editText.setSelected(true);
                    editText.requestFocus();
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(formErrorMessage);
                }
                return false;
            }
            // Values are stored as trimmed strings under the input name the server sent.
            checkoutFormData.put(inputParam,value);
        }
        return true;
    }

    /**
     * Runs the field's validations in server order and returns false on the first that fails,
     * leaving the server's message for it in formErrorMessage. Validation names other than the
     * five handled here are skipped.
     */
    private boolean checkFieldValidation(String filedLabel, String fieldInput, String fieldValue) {
        String filedLabelStr = "\"" + filedLabel + "\"";
        List<CardFormItem.Validation> validations = validationMap.get(fieldInput);
        if (validations == null){
            formErrorMessage = "No validation available";
            return false;
        }
        for (CardFormItem.Validation validation : validations){
            // a validation without a value ends the checks for this field
            if(validation.getValue().trim().length() == 0){
                return true;
            }
            // Every check therefore needs a non-blank value to run, even a flag-like one such as
            // is_not_null.
            switch (validation.getName()){
                case "is_not_null":
                    if(fieldValue.length() == 0){
                        formErrorMessage = filedLabelStr + " can not be empty";
                        formErrorMessage = validation.getMessage();
                        return false;
                    }
                    break;
                case "is_numeric":
                    if(!CommonUtils.isStringNumeric(fieldValue)){
                        formErrorMessage = filedLabelStr + " should contain only numbers";
                        formErrorMessage = validation.getMessage();
                        return false;
                    }
                    break;
                case "is_alphabet":
                    if(!CommonUtils.isStringOnlyAlphabet(fieldValue)){
                        formErrorMessage = filedLabelStr + " should contain only letters";
                        formErrorMessage = validation.getMessage();
                        return false;
                    }
                    break;
                case "is_min_length":
                    int minChar = getIntegerValue(validation.getValue());
                    // A limit of 0, including one that fails to parse, disables the check; with
                    // is_min_length "3", the value "12" fails.
                    if(minChar !=0 && fieldValue.length() < minChar){
                        formErrorMessage = filedLabelStr + " should be minimum "+ minChar +" characters";
                        formErrorMessage = validation.getMessage();
                        return false;
                    }
                    break;
                case "is_max_length":
                    int maxChar = getIntegerValue(validation.getValue());
                    // With is_max_length "4", a five-character value fails.
                    if(maxChar != 0 && fieldValue.length() > maxChar){
                        formErrorMessage = filedLabelStr + " should be maximum "+ maxChar +" characters";
                        formErrorMessage = validation.getMessage();
                        return false;
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * Parses a length limit. Any parse failure, such as "abc", yields 0, which the callers treat
     * as no limit.
     */
    private Integer getIntegerValue(String inputValue) {
        int value = 0;
        try {
            value = Integer.parseInt(inputValue);
        } catch (Exception ignored) {
        }
        return value;
    }

    //region Card Save API call
    public void callSaveCardAPI(LinkedHashMap<String,Object> checkoutFormData) {
        // Sends the validated values with the access token; the listener shows the progress dialog
        // while the call runs.
        AddCard addCard = new AddCard(preferenceManager.getAccessToken(), checkoutFormData, new AddCard.AddCardListener() {
            @Override
            public void onAddCardPreExecuted() {
                showProgressDialog();
            }

            @Override
            public void onAddCardPostExecuted(AddCardOutput addCardOutput, String response) {
                dismissProgressDialog();
                // On code 200 a confirmation dialog is shown, and its action returns RESULT_OK and
                // closes. Any other code shows the server message as a toast and keeps the form
                // open.
                if (addCardOutput.getCode() == 200) {
                    new ConfirmationAction(CardFormActivity.this, () -> {
                        setResult(RESULT_OK);
                        finishAfterTransition();
                    }).showConfirmationDialog("add_card");
                }else {
                    showToast(addCardOutput.getMessage());
                }
            }
        });
        addCard.execute();
    }
    //endregion

    //region Modify UI
    private void modifyExpiryView() {
        cardExpiryEditText = binding.expDate;
        // Limits the expiry to five characters, enough for mm/yy, and allows only digits and
        // slash.
        cardExpiryEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5), expiryFilter});
        cardExpiryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // adds or removes slash in date  mm/yy
                if (s.length() > 0 && (s.length() % 3) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if ('/' == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                if (s.length() > 0 && (s.length() % 3) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    // A third character that is a digit gets a slash before it, so typing "123"
                    // gives "12/3"; the split count skips text that already has two slashes. The
                    // insertion re-enters this watcher at length 4, where neither branch applies.
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), "/").length <= 2) {
                        s.insert(s.length() - 1, "/");
                    }
                }
            }
        });
    }
    //endregion

    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling.
        super.onBackPressed();
    }
}
