/*
 * Provides one reusable card-form field: a text input with a validation message below it, inflated
 * from raiden_card_form_item_layout. Callers tag the field and set its text, hint and input type.
 * setFieldValidation turns a list of named validations into input filters that block bad
 * characters as they are typed. Any edit hides the validation message, and the IME "previous"
 * action hides the soft keyboard.
 */
package com.selmeto.tvod.raiden.util;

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
import com.selmeto.tvod.raiden.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public class PhoenixCardFormItemView extends LinearLayout {

    TextView textView;
    TextInputLayout textInputLayout;
    TextInputEditText textInputEditText;

    /**
     * Returning "" drops the whole inserted chunk if any character is not an ASCII letter; null
     * keeps the input as typed. Pasting "ab1" therefore inserts nothing.
     */
    InputFilter alphaFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                return "";
            }
        }
        return null;
    };

    /**
     * Same scheme as alphaFilter with ASCII digits only, so typing "12a" inserts nothing.
     */
    InputFilter numericFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                return "";
            }
        }
        return null;
    };

    private Context context;

    /**
     * Create this view in code.
     */
    public PhoenixCardFormItemView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(false);
        setFocusable(false);

        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 0dp left and right and 4dp top and bottom, converted to pixels for this
        // context.
        layoutParams.setMargins(CommonUtils.convertDpToPixel(context, 0), CommonUtils.convertDpToPixel(context, 4), CommonUtils.convertDpToPixel(context, 0), CommonUtils.convertDpToPixel(context, 4));
        setLayoutParams(layoutParams);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.raiden_card_form_item_layout, this, true);

        textInputEditText = findViewById(R.id.textInputEditText);
        textView = findViewById(R.id.validation_text_view);

        setImeActions();
        setListener();
    }

    private void setListener() {

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clear the validation message as soon as the user edits the field
                textInputEditText.setSelected(false);
                textView.setText("");
                textView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * "Next" is the advertised action. Only the "previous" action is consumed; returning false
     * leaves all others to the default handling.
     */
    private void setImeActions() {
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
     * Only hides the soft keyboard through the root view's window token; the input keeps focus.
     */
    public void removeFocusFromViews() {
        View view = textInputEditText.getRootView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The XML constructor sets no orientation, gravity, focusability or layout params here; those
     * come from the inflating layout.
     */
    public PhoenixCardFormItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.raiden_card_form_item_layout, this, true);

        textInputEditText = findViewById(R.id.textInputEditText);
        textView = findViewById(R.id.validation_text_view);

        setImeActions();
        setListener();
    }

    /**
     * The tag goes on the edit text and the name on the message view, so a form can locate both
     * views by these tags.
     */
    public void setFieldTag(String tag, String name) {
        textInputEditText.setTag(tag);
        textView.setTag(name);
    }

    public void setFieldText(CharSequence text) {
        textInputEditText.setText(text);
    }

    public void setFieldHint(CharSequence hint) {
        textInputEditText.setHint(hint);
    }

    public void setFieldInputType(int inputType) {
        textInputEditText.setInputType(inputType);
    }

    /**
     * setFilters replaces any earlier filters, and an empty list removes them all. A null list
     * returns early and leaves current filters in place.
     */
    public void setFieldValidation(List<CardFormItem.Validation> validations) {
        if (validations == null) return;
        ArrayList<InputFilter> filters = new ArrayList<>();
        for (CardFormItem.Validation v : validations) {
            // This break leaves the for loop, not the switch, so the first blank value stops all
            // later rules. [is_numeric "1", is_max_length " ", is_alphabet "1"] yields only the
            // numeric filter.
            if (v.getValue().trim().length() == 0) break;
            switch (v.getName()) {
                case "is_numeric":
                    filters.add(numericFilter);
                    break;

                case "is_alphabet":
                    filters.add(alphaFilter);
                    break;

                case "is_max_length":
                    // "16" gives a 16-character cap; "0" or a non-numeric value parses to 0 and
                    // adds no cap.
                    int maxChar = getIntegerValue(v.getValue());
                    if (maxChar != 0) {
                        filters.add(new InputFilter.LengthFilter(maxChar));
                    }
                    break;

                // is_date adds no filter, and names with no matching case are ignored.
                case "is_date":
                    break;
            }
        }

        InputFilter[] filter = new InputFilter[filters.size()];
        filter = filters.toArray(filter);
        textInputEditText.setFilters(filter);
    }

    public String getFieldValue() {
        // Throws NullPointerException if the edit text returns null text instead of an empty
        // string.
        return Objects.requireNonNull(textInputEditText.getText()).toString();
    }

    /**
     * Any parse failure, including a null value, maps to 0, which setFieldValidation treats as "no
     * limit".
     */
    private Integer getIntegerValue(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
