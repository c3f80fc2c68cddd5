package com.selmeto.tvapi.output;

/**
 * Declares no fields of its own; the reply is read only through ApiResponse.
 */
public class TextTranslationOutput extends ApiResponse {
}
