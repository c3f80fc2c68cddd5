/*
 * Static helpers whose only shared state is two public fields and two Gson instances. The parsing
 * and formatting helpers for numbers, durations, dates and JSON fall back to 0, "" or the input
 * instead of throwing. Content-level and maturity lookups re-parse, on every call, the JSON that
 * LauncherActivity saved in PreferenceManager, and they return defaults when nothing was saved.
 * Also here are price, plan and cast strings, sleep-timer choices, ad tag cleanup, input checks
 * and bitmap helpers for screens and logs.
 */
package com.selmeto.tvod.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Pair;
import android.util.Patterns;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.selmeto.tvapi.data.BrowserInfo;
import com.selmeto.tvapi.data.CastDetailsItem;
import com.selmeto.tvapi.data.CategoryItem;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.ContentSettings;
import com.selmeto.tvapi.data.ImageDetails;
import com.selmeto.tvapi.data.LevelStructure;
import com.selmeto.tvapi.data.PolicyItem;
import com.selmeto.tvapi.data.PpvPlanItem;
import com.selmeto.tvapi.data.PpvPricingItem;
import com.selmeto.tvapi.data.PriceItem;
import com.selmeto.tvapi.input.MediaLogInput;
import com.selmeto.tvapi.output.MaturityRating;
import com.selmeto.tvapi.output.MaturityRatingOutput;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by both themes: JSON, image URLs, sizes, durations, content levels and maturity
 * from the cached settings, prices, sleep-timer options, ad tags and input checks.
 */
public class CommonUtils {

    /** Set at the start of each playback; every media log of that session carries it. */
    public static long unique_timestamp;
    /** Background for the resume dialog; null gives the plain dimmed background. */
    public static Bitmap screenshotBM;

    /**
     * Gson instances are thread-safe, so one of each kind is shared. Within this class the
     * pretty-printing one is used only for text that is formatted for showing or logging.
     */
    private static final Gson GSON = new Gson();
    private static final Gson PRETTY_GSON = new GsonBuilder().setPrettyPrinting().create();

    public enum DURATION { TOTAL_SEC }

    public enum DURATION_FORMAT { STANDARD }

    public enum SettingId { auto_play }

    public static Gson getGSON() {
        return GSON;
    }

    public static int convertDpToPixel(Context context, int dp) {
        // Rounds to the nearest pixel: 5 dp at density 1.5 is 7.5, which becomes 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The first image of the list that has a URL, or "" when there is none. */
    public static String parseImageUrl(List<ImageDetails> images) {
        if (images != null) {
            for (ImageDetails image : images) {
                // Entries that are null, have no URL or have only blanks are skipped, and the URL
                // is returned trimmed. A null list, or one with no usable entry, gives "".
                if (image != null && image.getFileUrl() != null && !image.getFileUrl().trim().isEmpty()) {
                    return image.getFileUrl().trim();
                }
            }
        }
        return "";
    }

    public static int parseInt(String value) {
        try {
            // Catching RuntimeException covers both a null value (trim throws) and text that is
            // not an integer. So " 42 " gives 42, while "4.2" or null gives 0.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static double parseDouble(String value) {
        // Same fallback to 0 for null or unreadable text; " 3.5 " gives 3.5.
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Seconds in a duration written "HH:MM:SS", "MM:SS" or "SS"; 0 when it can't be read. */
    public static int getVideoDurationInt(String duration, DURATION type) {
        if (duration == null || duration.trim().isEmpty()) return 0;
        int seconds = 0;
        for (String part : duration.trim().split(":")) {
            try {
                // Each part multiplies the running total by 60 before adding, so any number of
                // parts works. "1:05:30" gives (1*60+5)*60+30 = 3930, and "90" gives 90. A
                // fractional part is cut down, so "12.7" counts as 12.
                seconds = seconds * 60 + (int) Double.parseDouble(part.trim());
            } catch (NumberFormatException e) {
                // One unreadable part, including an empty one as in "1::30", makes the whole
                // duration 0 rather than a partial sum.
                return 0;
            }
        }
        return seconds;
    }

    /** "1h 5m", "45m" or "30s"; "" for an empty or zero duration. */
    public static String formatVideoDuration(String duration, DURATION_FORMAT format) {
        int total = getVideoDurationInt(duration, DURATION.TOTAL_SEC);
        int hours = total / 3600, minutes = total % 3600 / 60;
        // Seconds appear only below one minute. "1:05:30" gives "1h 5m", "1:00:20" gives "1h",
        // "0:45" gives "45s", and "0" gives "".
        if (hours > 0) return hours + "h" + (minutes > 0 ? " " + minutes + "m" : "");
        if (minutes > 0) return minutes + "m";
        return total > 0 ? total + "s" : "";
    }

    /** "H:MM:SS" from an hour on, else "MM:SS". */
    public static String convertSecondsToHMmSs(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        // 3725 gives "1:02:05" and 125 gives "02:05". Locale.US keeps the digits ASCII whatever
        // the device language.
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatDateFromString(String inputFormat, String outputFormat, String date) {
        try {
            // Both patterns use the device locale. Any failure, such as a bad pattern or an
            // unparsable or null date, returns the input untouched, so a bad date is shown as
            // received.
            return new SimpleDateFormat(outputFormat, Locale.getDefault())
                    .format(new SimpleDateFormat(inputFormat, Locale.getDefault()).parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    private static LevelStructure findLevelStructure(Context context, String structureUUID) {
        // Re-parses the saved content settings on every call; in the shown code LauncherActivity
        // saves them only after a successful content-settings reply. No saved JSON, or no matching
        // structure, gives null so that the callers can fall back.
        String json = PreferenceManager.getInstance(context).getContentSettingsJSONData();
        ContentSettings settings = json == null ? null : GSON.fromJson(json, ContentSettings.class);
        if (settings != null && settings.getLevelStructures() != null) {
            for (LevelStructure structure : settings.getLevelStructures()) {
                // The first structure with exactly this UUID is used.
                if (structure.getStructureUUID().equals(structureUUID)) return structure;
            }
        }
        return null;
    }

    /** Allowed levels of the content structure, 1 (single level) when it is not known. */
    public static int getLevelCount(Context context, String structureUUID) {
        LevelStructure structure = findLevelStructure(context, structureUUID);
        return structure == null ? 1 : structure.getAllowedLevel();
    }

    public static List<LevelStructure.LevelStructureDetail> getLevelStructure(Context context, String structureUUID) {
        LevelStructure structure = findLevelStructure(context, structureUUID);
        // Returns an empty list rather than null, so getLevelName and other loops over the result
        // need no null check.
        if (structure == null || structure.getLevelStructureDetails() == null) return new ArrayList<>();
        return structure.getLevelStructureDetails();
    }

    public static String getLevelName(int level, List<LevelStructure.LevelStructureDetail> details) {
        for (LevelStructure.LevelStructureDetail detail : details) {
            // Levels are matched by number, which is how getChildLevelName's contentLevel + 1
            // finds the next level down. A level the structure lacks gives "".
            if (detail.getLevel() == level) return detail.getLevelName();
        }
        return "";
    }

    /** Name of the level below contentLevel, e.g. "Seasons" for a show. */
    public static String getChildLevelName(Context context, String structureUUID, int contentLevel) {
        return getLevelName(contentLevel + 1, getLevelStructure(context, structureUUID));
    }

    private static List<MaturityRating> getMaturityRatings(Context context) {
        // The saved text is the whole maturity reply, so it is parsed as MaturityRatingOutput and
        // the ratings are read from its data. Any missing piece gives an empty list, which makes
        // getMaturity and getMinAge return "".
        String json = PreferenceManager.getInstance(context).getMaturitySettingsJSONData();
        MaturityRatingOutput output = json == null ? null : GSON.fromJson(json, MaturityRatingOutput.class);
        if (output == null || output.getData() == null || output.getData().getMaturityRatings() == null) {
            return new ArrayList<>();
        }
        return output.getData().getMaturityRatings();
    }

    /** Name of the maturity rating for this minimum age, "" when none has it. */
    public static String getMaturity(Context context, int minAge) {
        for (MaturityRating rating : getMaturityRatings(context)) {
            // The first rating with exactly this age wins; an age that falls between two ratings
            // matches none.
            if (rating.getMinAge() == minAge) return rating.getMaturityRatingName();
        }
        return "";
    }

    public static String getMinAge(Context context, String maturityRatingUuid) {
        for (MaturityRating rating : getMaturityRatings(context)) {
            // The age is returned as text so that the "" fallback fits the same type.
            if (rating.getMaturityRatingUuid().equals(maturityRatingUuid)) return String.valueOf(rating.getMinAge());
        }
        return "";
    }

    public static int getDeviceType(Context context) {
        return FeatureHandler.getInstance(context).getDeviceType();
    }

    public static BrowserInfo getBrowserInfo(Context context) {
        return new BrowserInfo();
    }

    public static String getPricingStr(PriceItem priceItem) {
        // Symbol and amount are joined with no space, so "$" and 4.99 give "$4.99".
        return priceItem.getCurrencySymbol() + priceItem.getSubscriptionPlanPrice();
    }

    public static String getPricingStr(PpvPricingItem pricingItem) {
        return pricingItem.getCurrencySymbol() + pricingItem.getPrice();
    }

    /** E.g. "1 month". */
    public static String getSubPlanDuration(PriceItem priceItem) {
        return priceItem.getPlanInterval() + " " + priceItem.getPlanIntervalUnit();
    }

    /** The access period the plan's policies give, e.g. "48 hours"; "" when none is set. */
    public static String getPpvAccessDuration(PpvPlanItem planItem) {
        if (planItem.getPolicies() != null) {
            for (PolicyItem policy : planItem.getPolicies()) {
                // Only the first policy with a positive value counts; zero or negative values are
                // skipped.
                if (policy.getPolicyValue() > 0) return policy.getPolicyValue() + " " + policy.getPolicyUnit();
            }
        }
        return "";
    }

    public static List<String> getCategoryUuids(ContentDetailsItem contentItem) {
        List<String> uuids = new ArrayList<>();
        // Category order is kept, and null content or a null category list gives an empty list.
        if (contentItem != null && contentItem.getCategoryItems() != null) {
            for (CategoryItem category : contentItem.getCategoryItems()) uuids.add(category.getCategoryUUID());
        }
        return uuids;
    }

    /** Cast names joined by commas, "" when there is no cast. */
    public static String getCastMetadata(ContentDetailsItem contentItem) {
        List<String> names = new ArrayList<>();
        for (CastDetailsItem cast : contentItem.getCastDetails()) {
            // Null or empty names are skipped so that no stray commas appear, and a single name is
            // returned on its own.
            if (cast.getCastName() != null && !cast.getCastName().isEmpty()) names.add(cast.getCastName());
        }
        return String.join(", ", names);
    }

    /** 950 -> "950", 1200 -> "1.2K", 3400000 -> "3.4M". */
    public static String getFormattedCount(String count) {
        // parseDouble turns an unreadable count into 0, which is shown as "0". Below a thousand
        // the value is cut to a whole number, so 950.7 gives "950".
        double value = parseDouble(count);
        if (value >= 1_000_000) return trimZero(value / 1_000_000) + "M";
        if (value >= 1_000) return trimZero(value / 1_000) + "K";
        return String.valueOf((long) value);
    }

    private static String trimZero(double value) {
        // Rounds down to one decimal so a count never shows more than it is. 1250 gives 1.25,
        // floored to 1.2 and shown as "1.2K"; 999999 gives "999.9K"; 1000 gives "1.0", which is
        // trimmed to "1K".
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    /** Minutes of each sleep-timer choice; 0 stops at the end of the current track. */
    public static List<Pair<String, Integer>> getSleepTimerOptions() {
        // Each pair is a label and its minutes. These indexes line up with getSleepTimerLabels
        // only when no timer is set.
        return Arrays.asList(new Pair<>("15 Minutes", 15), new Pair<>("30 Minutes", 30), new Pair<>("45 Minutes", 45),
                new Pair<>("60 Minutes", 60), new Pair<>("End of Track", 0));
    }

    /** The option labels, after a "Turn Off Timer" entry while a timer runs. */
    public static List<String> getSleepTimerLabels(boolean isTimerSet) {
        List<String> labels = new ArrayList<>();
        // With a timer running, this extra first label shifts the rest by one, so label i then
        // maps to option i - 1.
        if (isTimerSet) labels.add("Turn Off Timer");
        for (Pair<String, Integer> option : getSleepTimerOptions()) labels.add(option.first);
        return labels;
    }

    /** The ad tag as a requestable URL: HTML-escaped ampersands undone, cache-buster macros filled. */
    public static String parseVastTagUrl(String adTag) {
        String now = String.valueOf(System.currentTimeMillis());
        // One timestamp fills every macro, so [timestamp], [CACHEBUSTER] and [correlator] in the
        // same tag all get the same value, and the match ignores case.
        return adTag.trim().replace("&amp;", "&")
                .replaceAll("(?i)\\[(timestamp|cachebuster|correlator)]", now);
    }

    public static boolean isValidMail(String email) {
        // The address is trimmed before Android's email pattern check, and null counts as invalid.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isStringNumeric(String value) {
        // Accepts one or more ASCII digits only, so "", signs and decimal points all fail.
        return value != null && value.matches("\\d+");
    }

    public static boolean isStringOnlyAlphabet(String value) {
        // Accepts letters of any script and spaces, so "", digits and punctuation such as hyphens
        // all fail.
        return value != null && value.matches("[\\p{L} ]+");
    }

    public static Bitmap getScreenShot(View view) {
        // Zero sizes are raised to 1 because createBitmap throws on a zero width or height, for
        // example with a view that has not been laid out; such a view gives a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A copy of the bitmap under a translucent black layer. */
    public static Bitmap getOverlay(Bitmap bitmap) {
        // The source is copied, not changed. Black at alpha 150 of 255 darkens the copy by about
        // 59 percent.
        Bitmap overlay = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(overlay).drawColor(Color.argb(150, 0, 0, 0));
        return overlay;
    }

    public static String getFormattedJson(String json) {
        // Text that is not valid JSON comes back unchanged, so logging a bad body does not fail
        // here.
        try {
            return PRETTY_GSON.toJson(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            return json;
        }
    }

    public static String getJsonPretty(Object object) {
        return PRETTY_GSON.toJson(object);
    }

    public static String getDataForLogging(Object object) {
        return getJsonPretty(object);
    }

    public static String getMediaLogInputPretty(MediaLogInput mediaLogInput) {
        return getJsonPretty(mediaLogInput);
    }
}
