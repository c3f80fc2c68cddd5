package com.selmeto.tvplayer.utils;

import android.content.Context;

import com.google.android.exoplayer2.Format;

import java.util.Locale;

/**
 * Labels and figures for the track pickers, read from a track's Format.
 */
public class PlayerHelper {

    /** The track's height in lines (720 for 720p), 0 when unknown. */
    public static int getVideoResolution(Context context, Format format) {
        return format.height == Format.NO_VALUE ? 0 : format.height;
    }

    /** E.g. "2.5 Mbps", "" when unknown. */
    public static String getVideoBitrate(Context context, Format format) {
        if (format.bitrate == Format.NO_VALUE) return "";
        return String.format(Locale.US, "%.1f Mbps", format.bitrate / 1_000_000f);
    }

    public static String getLiveTrackLabel(Context context, Format format) {
        int resolution = getVideoResolution(context, format);
        return resolution > 0 ? resolution + "p" : getVideoBitrate(context, format);
    }

    public static String getAudioTrackLabel(Context context, Format format) {
        return languageLabel(format, "Audio");
    }

    public static String getTextTrackLabel(Context context, Format format) {
        return languageLabel(format, "Subtitle");
    }

    /** The track's own label, else its language's name, else the fallback. */
    private static String languageLabel(Format format, String fallback) {
        if (format.label != null && !format.label.isEmpty()) return format.label;
        if (format.language != null && !format.language.isEmpty() && !"und".equals(format.language)) {
            return Locale.forLanguageTag(format.language).getDisplayLanguage();
        }
        return fallback;
    }
}
