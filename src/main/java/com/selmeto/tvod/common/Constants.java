/*
 * Holds string and int constants shared across modules, plus annotation types used as constant
 * namespaces. InAppPaymentStatus, PaymentGateway and PlaybackResumeType declare their values as
 * annotation members, which Java makes implicitly public static final, so callers read them as,
 * for example, PaymentGateway.STRIPE. Template and LibraryMenu declare no members.
 */
package com.selmeto.tvod.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Common constants shared by modules
 */
@SuppressWarnings("WeakerAccess")
public class Constants {

    public static final String PHOENIX = "phoenix";
    public static final String RAIDEN = "raiden";
    public static final String SYMPHONY = "symphony";
    public static final int AVATAR_LIST_COLUMN = 7;
    public static final int PROFILE_LIST_COLUMN = 10;

    public static final String CONSUMABLE_SHOW = ".show";
    public static final String CONSUMABLE_SEASON = ".season";
    public static final String CONSUMABLE_EPISODE = ".episode";
    public static final String CONSUMABLE_SINGLE = ".single";

    public static final String SUBSCRIBED = ".subscribed";
    public static final String NON_SUBSCRIBED = ".non_subscribed";

    public static final String LIFE_CYCLE_TAG = "LifeCycleEvent";

    public static final String MENU_HISTORY = "menu-history";
    public static final String MENU_FAVOURITES = "menu-favourites";

    public static final int PLAYER_ERROR_AUDIO_FOCUS_LOST = 1000001;

    public @interface InAppPaymentStatus {
        String PAYMENT_SUCCESS = "PAYMENT_SUCCESS";
        String ALREADY_PURCHASED = "ALREADY_PURCHASED";
        String PAYMENT_FAILED = "PAYMENT_FAILED";
        String NOT_AVAILABLE = "NOT_AVAILABLE";
    }

    /**
     * SOURCE retention means the compiler discards this annotation, so it leaves no trace at
     * runtime and offers no members to reference.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Template {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LibraryMenu {
    }

    public @interface PaymentGateway {
        String GOOGLE_PLAY_BILLING = "gateway-google-play-billing";

        String AMAZON_IAP = "gateway-amazon-iap";

        String STRIPE = "gateway-stripe";
    }

    /**
     * Constants are compared by string value, so code reading a resume type must use these exact
     * strings.
     */
    public @interface PlaybackResumeType {
        String START_OVER = "start_over";
        String RESUME = "resume";
        String DEFAULT = "default";
        String SHOW_DIALOG = "show_dialog";
    }

    public static final String CUSTOM_FIELD_KEY_GENRE = "Genre";
    public static final String CUSTOM_FIELD_KEY_YEAR = "Year";
    public static final String CUSTOM_FIELD_KEY_RATING = "Rating";

    public static final String KEY_COUNTRY_CODE = "country_code";
    public static final String KEY_MOBILE_NO = "mobile_no";

}
