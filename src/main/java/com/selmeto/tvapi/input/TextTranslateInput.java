/*
 * Holds a single language code that stays null until setLanguage_code is called.
 */
package com.selmeto.tvapi.input;

public class TextTranslateInput {

    private String language_code;


    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }
}
