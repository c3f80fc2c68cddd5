/*
 * Collects a new payment card from a form whose fields, labels, placeholders and validation rules
 * come from the checkout-options response, then submits the entered values through the add-card
 * request. onCreate reads the billing type and token from the intent and starts the
 * checkout-options call. Its callback builds views for any extra fields, fills the four fixed card
 * fields, and records each field's input key in server order along with its label and validation
 * list. The add button runs isValidate over those keys in that order, which fills checkoutFormData
 * for callSaveCardAPI. formErrorMessage is shared state: the checks set it and isValidate shows it
 * beside the first failing field.
 */
package com.selmeto.tvod.raiden.ui.purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.selmeto.tvod.raiden.base.BaseActivity;
import com.selmeto.tvod.raiden.databinding.RaidenActivityCardFormBinding;
import com.selmeto.tvod.raiden.ui.dialogs.ConfirmationAction;
import com.selmeto.tvod.raiden.util.PhoenixCardFormItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardFormActivity extends BaseActivity implements CheckoutOptions.CheckoutOptionsListener {

    RaidenActivityCardFormBinding binding;
    EditText cardExpiryEditText;
    PhoenixCardFormItemView cardFormItemView;

    /**
     * Read from the "billing_type" extra (0 when absent) and sent with the checkout-options
     * request.
     */
    int billingType;
    /**
     * Replaced by the "sst_token" extra in onCreate, so it is null if that extra is missing.
     */
    String sstToken = "";
    /**
     * Rebuilt on every isValidate call; holds only values that passed their checks, keyed by input
     * name in form order, and is the payload sent by callSaveCardAPI.
     */
    LinkedHashMap<String, Object> checkoutFormData;
    /**
     * Input keys in the order the server listed them; isValidate walks this list, so that order
     * decides which field's error is shown first.
     */
    ArrayList<String> checkoutParameters = new ArrayList<>();
    /**
     * Input key to label; isValidate uses the label both in messages and as the tag for the error
     * text view of an extra field.
     */
    LinkedHashMap<String, String> formLabelMap = new LinkedHashMap<>();
    /**
     * Input key to that field's validation list, taken from the parsed output at the same array
     * position as the raw JSON item.
     */
    HashMap<String, List<CardFormItem.Validation>> validationMap = new LinkedHashMap<>();
    int total_no_of_field;
    /**
     * Last message set by a failed check; isValidate reads it right after a check fails to fill
     * the error text.
     */
    String formErrorMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RaidenActivityCardFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        billingType = intent.getIntExtra("billing_type", 0);
        sstToken = intent.getStringExtra("sst_token");

        // Listeners are attached before the form is requested, so the buttons already respond
        // while the field list is still empty.
        setListener();
        checkOutOptionsAPI();

        setImeActions();
        binding.cardName.requestFocus();
    }

    /*To set Listener*/
    private void setListener() {
        // Typing into a field clears its highlight and hides its error text, which isValidate had
        // shown on a failed submit.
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
                /*Set underline to Default*/
                binding.cardNumber.setSelected(false);
                binding.cardNumberValidation.setText("");
                binding.cardNumberValidation.setVisibility(View.GONE);

                /*Dash Insertion after every four digits*/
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
                /*Set underline to Default*/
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
                /*Set underline to Default*/
                binding.cvv.setSelected(false);
                binding.cvvValidation.setText("");
                binding.cvvValidation.setVisibility(View.GONE);
            }
        });

        binding.dismissBtn.setOnClickListener(view -> {
            finish();
        });

        // Submission needs a connection and a fully valid form; isValidate must run first because
        // it builds the checkoutFormData map passed on here.
        binding.addCardBtn.setOnClickListener(view -> {
            if (!isInternetConnected())
                return;

            if (isValidate())
                callSaveCardAPI(checkoutFormData);
        });
    }

    /**
     * Function to call check out options API
     */
    public void checkOutOptionsAPI() {

        CheckoutOptionsInput checkoutOptionsInput = new CheckoutOptionsInput();
        checkoutOptionsInput.setSSTToken(sstToken);
        checkoutOptionsInput.setBillingType(billingType);

        // This activity is the listener, so the progress dialog and form setup happen in the
        // pre/post callbacks below.
        CheckoutOptions checkoutOptions = new CheckoutOptions(preferenceManager.getAccessToken(), checkoutOptionsInput, this);
        checkoutOptions.execute();
    }

    @Override
    public void onCheckoutOptionsPreExecuted() {
        showProgressDialog();
    }

    @Override
    public void onCheckoutOptionsPostExecuted(CheckoutOptionsOutput checkoutOptionsOutput, String rawResponse) {
        dismissProgressDialog();

        // Any result other than code 200 only dismisses the progress dialog, and the form groups
        // stay hidden.
        if (checkoutOptionsOutput != null && checkoutOptionsOutput.getCode() == 200) {
            // Used only for validation lists, indexed by the same position as the raw JSON array,
            // so both lists must hold the same items in the same order.
            List<CardFormItem> cardForm = checkoutOptionsOutput.getData().getCardForm();

            try {
                // The raw response is parsed again so each item's field, input, label and
                // placeholder are read straight from the JSON.
                JSONObject jsonObject = new JSONObject(rawResponse);
                JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("card_form");

                // Without a "card_form" array the method returns before the form groups are made
                // visible or the expiry formatting is set up.
                if ( jsonArray == null)
                    return;

                total_no_of_field = jsonArray.length();

                for (int i = 0; i < total_no_of_field; i++){
                    JSONObject obj = jsonArray.getJSONObject(i);
                    CardFormItem cardItem = new CardFormItem();
                    cardItem.setField(obj.optString("field"));
                    cardItem.setInput(obj.optString("input"));
                    cardItem.setLabel(obj.optString("label"));
                    cardItem.setPlaceholder(obj.optString("placeholder"));

                    // Only inputs other than the four fixed card keys get a generated view; the
                    // fixed ones reuse the layout's own fields.
                    if (!cardItem.getInput().equals("card_name") && !cardItem.getInput().equals("card_number") && !cardItem.getInput().equals("card_expiry") && !cardItem.getInput().equals("card_cvv")) {
                        binding.addDetailsLinear.addView(generateCardFormItemView(cardItem));
                    }
                    else {
                        /*
                         * To initialize Tittle, sub_heading and place holder for Card name, Card Number, Expiry Date and CVV
                         * */
                        updateUi(cardItem);
                    }

                    // Every item, fixed or extra, is registered here, so every field is validated
                    // in isValidate.
                    checkoutParameters.add(obj.optString("input"));
                    formLabelMap.put(obj.optString("input"), obj.optString("label"));
                    validationMap.put(obj.optString("input"), cardForm.get(i).getValidations());
                }

            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

            // Shown only after a 200 response; modifyExpiryView adds the MM/YY filtering at this
            // point, after the expiry field's input type was set in updateUi.
            binding.linearViewGroup.setVisibility(View.VISIBLE);
            binding.ctaBtnViewGroup.setVisibility(View.VISIBLE);
            modifyExpiryView();
        }
    }

    /*Generate a field view for an additional card form item*/
    private View generateCardFormItemView(CardFormItem cardItem) {
        // Each call replaces this field, so it refers only to the most recently generated view.
        cardFormItemView = new PhoenixCardFormItemView(this);
        cardFormItemView.setFieldHint(cardItem.getPlaceholder());
        // isValidate later finds the input by the input-key tag and the error text by the label
        // tag, so both must be unique within addDetailsLinear.
        cardFormItemView.setFieldTag(cardItem.getInput(), cardItem.getLabel());
        cardFormItemView.setFieldInputType(InputType.TYPE_CLASS_TEXT);

        // "password" masks the text and "text" keeps it plain. Any other field type gets an empty
        // FrameLayout, so isValidate finds no view for that key and fails with "No field
        // available".
        switch (cardItem.getField()) {
            case "password":
                cardFormItemView.setFieldInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                return cardFormItemView;

            case "text":
                return cardFormItemView;

            default:
                return new FrameLayout(this);

        }
    }

    /*Update Ui components for the default card fields*/
    private void updateUi(CardFormItem cardItem) {
        // The headings are filled once, by the first fixed field seen, while the title is still
        // empty.
        boolean isEmpty = binding.title.getText().equals("");
        if (isEmpty) {
            binding.title.setText(languagePreference.getTranslatedText("Add New Card"));
            binding.titleSubHeading.setText(languagePreference.getTranslatedText("Your card will be saved for future purchases and automatic renewals."));
            binding.addDetailsTitle.setText(languagePreference.getTranslatedText("Additional Details"));
            binding.addTitleSubHeading.setText(languagePreference.getTranslatedText("Your card will be saved for future purchases and automatic renewals."));
            binding.dismissBtn.setText(languagePreference.getTranslatedText("Dismiss"));
            binding.addCardBtn.setText(languagePreference.getTranslatedText("Add Card"));
        }

        if(cardItem.getInput().equals("card_name"))
            binding.cardName.setHint(cardItem.getPlaceholder());
        if (cardItem.getInput().equals("card_number"))
            binding.cardNumber.setHint(cardItem.getPlaceholder());
        if (cardItem.getInput().equals("card_expiry")) {
            binding.expDate.setHint(cardItem.getPlaceholder());
            // Text input rather than numeric, so the slash of the MM/YY format can be entered;
            // expiryFilter still limits the characters to digits and '/'.
            binding.expDate.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if (cardItem.getInput().equals("card_cvv")) {
            binding.cvv.setHint(cardItem.getPlaceholder());
            binding.cvv.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

    }

    /*Set IME Option for Each card and Override EditorActionListener*/
    private void setImeActions() {
        binding.cardName.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.cardNumber.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.expDate.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.cvv.setImeOptions(EditorInfo.IME_ACTION_NEXT);


        // Each fixed field consumes IME_ACTION_PREVIOUS by hiding the keyboard; every other action
        // returns false, leaving the default handling in place.
        binding.cardName.setOnEditorActionListener((TextView view, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                removeFocusFromViews(view);
                return true;
            }
            return false;
        });

        binding.cardNumber.setOnEditorActionListener((TextView view, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                removeFocusFromViews(view);
                return true;
            }
            return false;
        });

        binding.expDate.setOnEditorActionListener((TextView view, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                removeFocusFromViews(view);
                return true;
            }
            return false;
        });

        binding.cvv.setOnEditorActionListener((TextView view, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                removeFocusFromViews(view);
                return true;
            }
            return false;
        });
    }

    /*To hide the keyboard*/
    public void removeFocusFromViews(View view) {
        // Hides only the soft keyboard for the view's window; focus stays where it is, and a null
        // view does nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Function to validate the form data
     *
     * @return : return true if success else return false
     */
    private boolean isValidate() {
        // A fresh map each call, so values from an earlier failed attempt never reach the request.
        checkoutFormData = new LinkedHashMap<>();

        // Stops at the first failing field, so at most one error is shown per submit.
        for (String inputParam : checkoutParameters) {
            String fieldValue;
            EditText fieldView = null;
            TextView fieldErrorTextView = null;

            String filedLabel = formLabelMap.get(inputParam);

            if (inputParam.equals("card_name")) {
                fieldValue = binding.cardName.getText().toString().trim();
            } else if (inputParam.equals("card_number")) {
                // Removes whitespace and the dashes inserted by the card number watcher, e.g.
                // "1234-5678" becomes "12345678".
                fieldValue = binding.cardNumber.getText().toString().replaceAll("[\\s -]", "");
            } else if (inputParam.equals("card_expiry")) {
                // Only spaces are removed, so the expiry value keeps its slash.
                fieldValue = binding.expDate.getText().toString().trim().replace(" ", "");
            } else if (inputParam.equals("card_cvv")) {
                fieldValue = binding.cvv.getText().toString().trim().replace(" ", "");
            } else {
                // Extra fields are looked up by the tags set in generateCardFormItemView: the
                // input key for the field and the label for its error text.
                fieldView = binding.addDetailsLinear.findViewWithTag(inputParam);
                fieldErrorTextView = binding.addDetailsLinear.findViewWithTag(filedLabel);

                // A key with no matching view fails the form without highlighting anything.
                if (fieldView == null) {
                    formErrorMessage = "No field available for \"" + filedLabel + "\"";
                    return false;
                }

                fieldValue = fieldView.getText().toString().trim().replace(" ", "");
            }
            boolean valid = checkFieldValidation(filedLabel, inputParam, fieldValue);

            if (valid) {
                checkoutFormData.put(inputParam, fieldValue);
            } else {

                if (inputParam.equals("card_name")) {
                    // Clearing the text must come before showing the error, because the field's
                    // TextWatcher hides the error text on every change, including this setText.
                    binding.cardName.setText("");
                    binding.cardName.requestFocus();

                    /*Highlight the error field*/
                    binding.cardName.setSelected(true);
                    binding.cardNameValidation.setText(formErrorMessage);
                    binding.cardNameValidation.setVisibility(View.VISIBLE);
                } else if (inputParam.equals("card_number")) {
                    binding.cardNumber.setText("");
                    binding.cardNumber.requestFocus();

                    /*Highlight the error field*/
                    binding.cardNumber.setSelected(true);
                    binding.cardNumberValidation.setText(formErrorMessage);
                    binding.cardNumberValidation.setVisibility(View.VISIBLE);
                } else if (inputParam.equals("card_expiry")) {
                    binding.expDate.setText("");
                    binding.expDate.requestFocus();

                    /*Highlight the error field*/
                    binding.expDate.setSelected(true);
                    binding.expDateValidation.setText(formErrorMessage);
                    binding.expDateValidation.setVisibility(View.VISIBLE);
                } else if (inputParam.equals("card_cvv")) {
                    binding.cvv.setText("");
                    binding.cvv.requestFocus();

                    /*Highlight the error field*/
                    binding.cvv.setSelected(true);
                    binding.cvvValidation.setText(formErrorMessage);
                    binding.cvvValidation.setVisibility(View.VISIBLE);
                } else {
                    // An invalid extra field is also emptied, highlighted and focused, with the
                    // message placed in the view tagged with its label.
                    fieldView.setText("");
                    fieldView.setSelected(true);
                    fieldView.requestFocus();

                    fieldErrorTextView.setVisibility(View.VISIBLE);
                    fieldErrorTextView.setText(formErrorMessage);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Function to check field data by using validation key
     *
     * @param filedLabel : Name of the field (Field Label)
     * @param fieldInput : Input key of field ("email", "first_name", "contact_no" etc..)
     * @param fieldValue : Data of the field
     * @return : if valid then return true
     */
    private boolean checkFieldValidation(String filedLabel, String fieldInput, String fieldValue) {
        // Each failure builds a quoted-label message first, but the validation's own message is
        // assigned next, so that is the text shown.
        String filedLabelStr = "\"" + filedLabel + "\"";

        List<CardFormItem.Validation> validations = validationMap.get(fieldInput);

        // A key with no validation list always fails, with a generic message.
        if (validations == null) {
            formErrorMessage = "No validation available";
            return false;
        }

        for (CardFormItem.Validation validation : validations) {
            /*A validation without a value ends the checks for this field*/
            if (validation.getValue().trim().length() == 0)
                return true;

            // Unknown validation names fall through the switch and are ignored.
            switch (validation.getName()) {
                case "is_not_null":
                    if (fieldValue.length() == 0) {
                        formErrorMessage = filedLabelStr + " can not be empty";
                        formErrorMessage = validation.getMessage();
                        return false;
                    }
                    break;

                case "is_alphabet":
                    if (!CommonUtils.isStringOnlyAlphabet(fieldValue)) {
                        formErrorMessage = filedLabelStr + " should contain only letters";
                        formErrorMessage = validation.getMessage();
                        return false;
                    }
                    break;

                case "is_numeric":
                    if (!CommonUtils.isStringNumeric(fieldValue)) {
                        formErrorMessage = filedLabelStr + " should contain only numbers";
                        formErrorMessage = validation.getMessage();
                        return false;
                    }
                    break;

                case "is_min_length":
                    // A value of 0 or an unparseable value turns the check off. Example: value "3"
                    // with input "ab" (length 2) fails.
                    int minChar = getIntegerValue(validation.getValue());
                    if (minChar != 0) {
                        if (fieldValue.length() < minChar) {
                            formErrorMessage = filedLabelStr + " should be minimum " + minChar + " characters";
                            formErrorMessage = validation.getMessage();
                            return false;
                        }
                    }
                    break;

                case "is_max_length":
                    // Same rule as the minimum. Example: value "4" with "12345" (length 5) fails.
                    int maxChar = getIntegerValue(validation.getValue());
                    if (maxChar != 0) {
                        if (fieldValue.length() > maxChar) {
                            formErrorMessage = filedLabelStr + " should be maximum " + maxChar + " characters";
                            formErrorMessage = validation.getMessage();
                            return false;
                        }
                    }
                    break;

                // Accepted without any check.
                case "is_date":
                    break;
            }
        }
        return true;
    }

    /**
     * Function to convert String to Integer
     *
     * @param inputValue : String data
     * @return : if success then return Integer else return 0
     */
    private Integer getIntegerValue(String inputValue) {
        // Any failure, including null, "abc" or a value with spaces such as " 3", returns 0, and
        // callers treat 0 as no limit.
        try {
            return Integer.parseInt(inputValue);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * API to add new Card
     *
     * @param checkoutFormData :  it is card data
     */
    public void callSaveCardAPI(LinkedHashMap<String, Object> checkoutFormData) {
        // Sends the validated map with the stored access token; the anonymous listener handles the
        // progress dialog and the result.
        AddCard addCard = new AddCard(preferenceManager.getAccessToken(), checkoutFormData, new AddCard.AddCardListener() {
            @Override
            public void onAddCardPreExecuted() {
                showProgressDialog();
            }

            @Override
            public void onAddCardPostExecuted(AddCardOutput addCardOutput, String rawResponse) {
                dismissProgressDialog();

                // On code 200 the "add_card" confirmation dialog is shown, and its action returns
                // RESULT_OK and closes this screen; any other code shows the server message as a
                // toast.
                if (addCardOutput.getCode() == 200) {
                    new ConfirmationAction(CardFormActivity.this, () -> {
                        setResult(RESULT_OK);
                        finishAfterTransition();
                    }).showConfirmationDialog("add_card");
                } else {
                    showToast(addCardOutput.getMessage());
                }
            }
        });
        addCard.execute();
    }

    /*  Expiry date format : MM/YY
     *  following method will change the format of the expiry input field to MM/YY and will allow only 5 characters in it.
     * */
    private void modifyExpiryView() {
        cardExpiryEditText = binding.expDate;

        // LengthFilter(5) caps the field at the five characters of MM/YY, and expiryFilter rejects
        // input containing anything other than digits and '/'.
        cardExpiryEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5), expiryFilter});
        // Added alongside the error-clearing watcher from setListener, so both run on each change.
        cardExpiryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remove a trailing slash, otherwise insert a slash before the third character.
                if (s.length() > 0 && (s.length() % 3) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if ('/' == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }

                if (s.length() > 0 && (s.length() % 3) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    // Example: typing "123" (one part when split on '/') becomes "12/3"; the
                    // re-entered call sees length 4 and stops.
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), "/").length <= 2) {
                        s.insert(s.length() - 1, "/");
                    }
                }
            }
        });
    }


    /**
     * Returning "" drops the whole incoming chunk if any character is not a digit or '/', so
     * pasting "1a" adds nothing; returning null keeps the input unchanged.
     */
    InputFilter expiryFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            if (!Pattern.compile("[1234567890/]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                return "";
            }
        }

        return null;
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
