/*
 * Declares an empty final class with no fields or methods.
 */
package com.selmeto.tvapi.util;

public final class Util$$ExternalSyntheticBackport0 {}
