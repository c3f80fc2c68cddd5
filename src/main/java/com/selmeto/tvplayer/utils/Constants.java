/*
 * Declares a public class with no fields or methods.
 */
package com.selmeto.tvplayer.utils;

public class Constants {
}
