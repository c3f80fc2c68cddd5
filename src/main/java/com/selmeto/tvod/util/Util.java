package com.selmeto.tvod.util;

/**
 * Network state kept by CheckNetwork's default-network callback.
 */
public class Util {

    public static boolean isNetworkConnected = false;
}
