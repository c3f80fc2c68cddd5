/*
 * Holds application package identifiers as string constants, some in pairs for separate device
 * builds of the same app. Callers compare against the exact strings.
 */
package com.selmeto.tvod.common;

public class PackageNames {

    public static final String BRIT_ASIA = "com.release.britasia.tv";

    public static final String BRIT_ASIA_ANDROID = "com.britasia.tv";

    public static final String CHILLING = "com.chilling.tv";

    public static final String PHOENIX_TV = "com.release.phoenixtv";

    public static final String RAIDEN_TV = "com.release.raidentv";

    public static final String JUMBAYA = "com.release.jumbaya";

    public static final String KING_PLUS = "com.release.kings";

    public static final String KING_PLUS_FIRE = "com.release.kings.fire";

    public static final String JULIUS_PLUS = "com.release.juliusplus";

    public static final String THANTHI = "com.release.thanthitv";

    public static final String THANTHI_FIRE = "com.release.thanthitv.fire";

    /**
     * This value differs from PHOENIX_TV by one separator, so equality checks must use the exact
     * constant.
     */
    public static final String PHOENIX_TV_AUTOMATION = "com.release.phoenix.tv";
}
