/*
 * Adds library-screen callbacks to ContentActionListener, each an empty default that implementers
 * override as needed.
 */
package com.selmeto.tvod.common.interfaces;

public interface LibraryActionListener extends ContentActionListener {

    default void showClearButton(boolean showButton) {

    }

    default void showMessage(String message){

    }

    default void showDebugMessage(String message) {

    }

    default void resetUI(){

    }
}
