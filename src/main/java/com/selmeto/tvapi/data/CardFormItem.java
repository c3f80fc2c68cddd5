package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One field of the card form that checkout options describe, with the rules its value must pass.
 */
public class CardFormItem {

    @SerializedName("field")
    private String field = "";

    @SerializedName("input")
    private String input = "";

    @SerializedName("label")
    private String label = "";

    @SerializedName("placeholder")
    private String placeholder = "";

    @SerializedName("validations")
    private List<Validation> validations;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * A field without rules yields a new empty list that is not stored.
     */
    public List<Validation> getValidations() {
        if (validations == null) {
            return new ArrayList<>();
        }
        return validations;
    }

    /**
     * A rule such as "is_numeric" or "is_max_length" (name), its argument (value) and the text
     * shown when it fails (message).
     */
    public static class Validation {

        @SerializedName("name")
        private String name = "";

        @SerializedName("value")
        private String value = "";

        @SerializedName("message")
        private String message = "";

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }
}
