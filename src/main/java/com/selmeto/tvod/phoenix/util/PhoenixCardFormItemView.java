/*
 * A single input row for a card form: a vertical layout that inflates a text field and a
 * validation message view, then turns a list of named validation rules into input filters on the
 * field. Any change to the text clears and hides the validation message, and the IME previous
 * action hides the soft keyboard. Callers tag the field with a key and name, set hint, text and
 * input type, and read the entry back with getFieldValue. The one-argument constructor also sets
 * orientation, centering and 4dp vertical margins, which the attribute-set constructor does not
 * set.
 */
package com.selmeto.tvod.phoenix.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selmeto.tvapi.data.CardFormItem;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.phoenix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoenixCardFormItemView extends LinearLayout {

    private Context context;
    TextInputLayout textInputLayout;
    TextInputEditText textInputEditText;
    TextView textView;

    public PhoenixCardFormItemView(Context context) {
        super(context);
        this.context = context;

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // The container takes no clicks or focus itself, leaving both to the inner text field.
        setClickable(false);
        setFocusable(false);

        // Layout params
        LinearLayoutCompat.LayoutParams vwParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only top and bottom get 4dp, converted to pixels for the screen density; the sides stay
        // at 0.
        vwParams.setMargins(CommonUtils.convertDpToPixel(context, 0),
                CommonUtils.convertDpToPixel(context, 4),
                CommonUtils.convertDpToPixel(context, 0),
                CommonUtils.convertDpToPixel(context, 4));
        setLayoutParams(vwParams);

        LayoutInflater flInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the inflated layout a child of this LinearLayout, so
        // findViewById below can reach its views.
        flInflater.inflate(R.layout.phoenix_card_form_item_layout, this, true);

        textInputEditText = findViewById(R.id.textInputEditText);
        textView = findViewById(R.id.validation_text_view);
        setImeActions();
        setListener();
    }

    private void setListener() {
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change, including one from setFieldText, clears the selected state and hides
                // the message, so a shown error disappears as soon as the user edits.
                textInputEditText.setSelected(false);
                textView.setText("");
                textView.setVisibility(GONE);
            }
        });
    }

    private void setImeActions() {
        // Marks the action key as Next; the listener below consumes only Previous, so returning
        // false lets Next and other actions take their default handling.
        textInputEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                removeFocusFromViews();
                return true;
            }
            return false;
        });
    }

    /**
     * Only hides the soft keyboard for the window holding this field; focus stays where it was.
     */
    public void removeFocusFromViews() {
        View view = textInputEditText.getRootView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public PhoenixCardFormItemView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;

        LayoutInflater flInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        flInflater.inflate(R.layout.phoenix_card_form_item_layout, this, true);

        textInputEditText = findViewById(R.id.textInputEditText);
        textView = findViewById(R.id.validation_text_view);
        setImeActions();
        setListener();
    }

    /**
     * The key goes on the edit text and the name on the message view, where code holding either
     * view can read it back with getTag.
     */
    public void setFieldTag(String fieldKey, String fieldName) {
        textInputEditText.setTag(fieldKey);
        textView.setTag(fieldName);
    }

    public void setFieldText(CharSequence text) {
        textInputEditText.setText(text);
    }

    public void setFieldHint(CharSequence hintText) {
        textInputEditText.setHint(hintText);
    }

    public void setFieldInputType(int fieldInputType) {
        textInputEditText.setInputType(fieldInputType);
    }

    /**
     * Replaces every filter on the field with the ones built here; a null list leaves existing
     * filters untouched. The loop stops at the first rule whose value is blank, dropping all later
     * rules. Example: [is_numeric "1", is_max_length "16"] yields a digit filter and a
     * 16-character limit, while [is_numeric "", is_max_length "16"] yields none and clears all
     * filters. is_date and unknown names add nothing.
     */
    public void setFieldValidation(List<CardFormItem.Validation> validations) {
        if (validations == null) return;
        ArrayList<InputFilter> inputFilters = new ArrayList<>();
        for (CardFormItem.Validation validation : validations) {
            if (validation.getValue().trim().length() != 0) {
                switch (validation.getName()) {
                    case "is_numeric":
                        inputFilters.add(numericFilter);
                        break;
                    case "is_alphabet":
                        inputFilters.add(alphaFilter);
                        break;
                    case "is_date":
                        break;
                    case "is_max_length":
                        final int maxChar = this.getIntegerValue(validation.getValue());
                        // A max length that does not parse, or parses to 0, adds no length limit.
                        if (maxChar != 0)
                            inputFilters.add(new InputFilter.LengthFilter(maxChar));
                        break;
                }
            } else break;
        }
        InputFilter[] inputFiltersArray = new InputFilter[inputFilters.size()];
        inputFiltersArray = inputFilters.toArray(inputFiltersArray);
        textInputEditText.setFilters(inputFiltersArray);
    }

    /**
     * Throws NullPointerException if the field reports no text.
     */
    public String getFieldValue() {
        return Objects.requireNonNull(textInputEditText.getText()).toString();
    }

    /**
     * Any parse failure, such as "abc" or an empty string, maps to 0.
     */
    private Integer getIntegerValue(String fieldValue) {
        try {
            return Integer.parseInt(fieldValue);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returning "" drops the whole inserted chunk when any character in it is not an ASCII letter,
     * and null keeps it unchanged; so pasting "ab1" inserts nothing, and spaces and accented
     * letters are refused too.
     */
    InputFilter alphaFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            String checkMe = String.valueOf(source.charAt(i));
            Pattern pattern = Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz]*");
            Matcher matcher = pattern.matcher(checkMe);
            boolean valid = matcher.matches();
            if (!valid) {
                return "";
            }
        }
        return null;
    };

    /**
     * Same rule for ASCII digits 0 to 9: typing "12" passes, but pasting "1 2" inserts nothing
     * because the space fails.
     */
    InputFilter numericFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            String checkMe = String.valueOf(source.charAt(i));
            Pattern pattern = Pattern.compile("[1234567890]*");
            Matcher matcher = pattern.matcher(checkMe);
            boolean valid = matcher.matches();
            if (!valid) {
                return "";
            }
        }
        return null;
    };

}
