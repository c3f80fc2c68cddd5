/*
 * Pairs a language code with a clearCache flag, both set once in the constructor. There are no
 * setters, so they are only read afterwards.
 */
package com.selmeto.tvapi.input;

public class TranslationInput {

    private String langCode = "";
    private boolean clearCache;

    public TranslationInput(String langCode, boolean clearCache) {
        this.langCode = langCode;
        this.clearCache = clearCache;
    }

    public String getLangCode() {
        return langCode;
    }

    public boolean isClearCache() {
        return clearCache;
    }
}
