/*
 * Provides the app's interface text and a stored lookup that swaps that text for a translation.
 * The public String constants hold English wording, and each one is also a SharedPreferences key:
 * setLanguageSharedPreference saves a translation under such a key, and getTranslatedText reads it
 * back, falling back to the key itself when nothing is stored. Callers get the one shared object
 * from getInstance, which opens the preferences file once and keeps a single editor for every
 * write. Reads and writes use the same file, so a translation saved through the instance is seen
 * by every later lookup.
 */
package com.selmeto.tvod.common;

import android.content.Context;
import android.content.SharedPreferences;

public class LanguagePreference {
    /**
     * Name of the preferences file that holds translations, keyed by English interface text. The
     * name is fixed, so every lookup and write goes to the same file.
     */
    private static final String LANGUAGE_SHARED_PRE = "App.Preference.Language";
    /**
     * Read side of the translation store; getTranslatedText queries it directly.
     */
    private final SharedPreferences languageSharedPref;
    /**
     * A single editor is obtained in the constructor and reused for every write. Each put is
     * committed at once, so no change stays pending between calls.
     */
    private final SharedPreferences.Editor mEditor;
    /**
     * The one shared instance, created lazily by getInstance and kept for the life of the process.
     */
    private static LanguagePreference languagePreference;

    /**
     * Each constant below has two roles: it is the English text shown when no translation is
     * stored, and it is the key used to look one up. Editing a value therefore changes its key,
     * and a translation saved under the old text is no longer found until it is saved again under
     * the new text.
     */
    public static final String RESUME_PLAYBACK_FROM = "Resume playback from";
    public static final String START_OVER = "Start Over";
    public static final String SKIP_INTRO = "Skip Intro";
    public static final String SUBTITLES = "Subtitles";
    public static final String AUDIO = "Audio";
    public static final String VIEW_ALL = "View All";
    public static final String FILMOGRAPHY = "Filmography";
    public static final String CAST_CREW = "Cast and Crew";
    public static final String CHOOSE_PLAN = "Choose a plan";
    /**
     * The ten seconds is fixed wording and part of the lookup key; it is not computed from any
     * timer value.
     */
    public static final String WILL_BE_REDIRECTED = "You will be redirected to the main screen within 10 seconds";
    public static final String DEVICE_LIMIT_EXCEEDED = "Device limit exceeded for simultaneous streaming. Please stream on your other device or upgrade the plan.";
    public static final String AUTOMATICALLY_UPDATES = "When connected, this page automatically updates";
    public static final String NO_CONTENT_FOUND = "No content found.";
    public static final String DURATION = "Duration";
    public static final String TRACKS = "Tracks";
    public static final String TODAY = "Today";
    public static final String RETRY = "Retry";
    public static final String NO_INTERNET_CONNECTION_DESC = "Please check your internet connection and try again.";
    public static final String NO_INTERNET_CONNECTION = "No Internet Connection";
    public static final String OUTDATED_VERSION = "You're using an outdated version. Update now to continue using the app.";
    public static final String UPDATE_NOW = "Update Now";
    public static final String WATCH_TRAILER = "Watch Trailer";
    public static final String CATEGORIES = "Categories";
    public static final String RESOLUTION = "Video Quality";
    public static final String PREFERENCES = "Preferences";
    public static final String SLEEP_TIMER = "Sleep Timer";
    public static final String PLAYBACK_SPEED = "Playback Speed";
    public static final String ACCOUNT_INFORMATION = "Account Information";
    public static final String SUBSCRIPTION = "Subscription";
    public static final String PLAN = "Plan";
    public static final String LANGUAGE = "Language";
    public static final String SIGN_OUT = "Sign Out";
    public static final String CONFIRM = "Confirm";
    public static final String CANCEL = "Cancel";
    public static final String OK = "Ok";
    /**
     * The key is this exact sentence, including the spelling "signout", so a stored translation
     * must match it character for character.
     */
    public static final String WANT_TO_SIGN_OUT = "Are you sure you want to signout?";
    public static final String SIGN_IN = "Sign In";
    public static final String SIGN_IN_WITH_REMOTE = "Sign in with remote";
    public static final String SIGN_IN_TO_ACCOUNT = "Sign In to Your Account";
    public static final String ON_YOUR_MOBILE = "on your mobile device or computer.";
    public static final String TO_SCAN = "To scan, use your camera app or a QR code reader on your mobile device";
    public static final String SCAN_QR_CODE = "Scan this QR Code";
    public static final String OPEN_THE_APP = "1. Open the app, Go to the profile menu, Click on Activate TV.";
    public static final String VISIT = "2. Visit";
    public static final String ENTER_FOLLOWING_CODE = "3. Enter the following code:";
    public static final String ENTER_YOUR_EMAIL = "Or enter your email and password with your remote.";
    public static final String HINT_EMAIL = "Enter Email Address";
    public static final String HINT_PASSWORD = "Enter Password";
    public static final String HINT_CONFIRM_PASSWORD = "Confirm Password";
    public static final String HINT_CURRENT_PASSWORD = "Current Password";
    public static final String HINT_NEW_PASSWORD = "New Password";
    public static final String FORGOT_PASSWORD = "Forgot Password?";
    public static final String OR = "OR";
    /**
     * The apostrophe here is a typographic character, not a plain one, and a translation must be
     * stored under the same character to be found. The same holds for the later constants that use
     * typographic quotes or apostrophes.
     */
    public static final String DON_NOT_HAVE_ACCOUNT = "Don’t have an account?";
    public static final String HAVE_AN_ACCOUNT = "Already have an account?";
    public static final String SIGN_UP = "Sign Up";
    public static final String VISIT_APP_STORE = "Visit Appstore to get the latest version.";
    public static final String VISIT_PLAY_STORE = "Visit Play Store to get the latest version.";
    /**
     * The parts are joined at compile time with no separators added, so the key is the single
     * string they form together, and a translation must be saved under exactly that joined text.
     */
    public static final String PRIVACY_POLICY = "By clicking on “Sign Up” you agree to our" + "Terms of use" + "&" + "Privacy policy";
    public static final String PASSWORD_RECOVERY = "Password Recovery";
    public static final String INSTRUCTION_YOUR_MAIL = "We have sent a password recovery instruction to your mail.";
    public static final String CHECK_YOUR_INBOX = "Check Your Inbox";
    public static final String BACK_TO_SIGN_IN = "Back to Sign In";
    public static final String ENTER_REGISTERED_EMAIL = "Enter your registered email below to receive password reset instructions.";
    public static final String SEARCH_PAGE_PLACEHOLDER = "Please enter some keyword to see the result";
    public static final String DONE = "Done";
    public static final String NO_FREE_TRIAL = "No free trial.";
    public static final String MY_FAVORITES = "My Favourites";
    public static final String AUTO_PLAY = "Auto Play";
    public static final String AUTO_PLAY_DESC = "When you finish watching a video, another plays automatically";
    public static final String OFF = "Off";
    public static final String NEXT_CONTENT_UNAUTHORIZED = "You are not authorized to play the next content";
    public static final String HOME = "Home";
    public static final String LIBRARY = "Library";
    public static final String SEARCH = "Search";
    public static final String GST = "GST";
    public static final String TOTAL_AMOUNT = "Total Amount";
    public static final String VERIFY_AND_SIGN_IN = "Verify & Sign In";
    public static final String VERIFY_AND_SIGN_UP = "Verify & Sign Up";
    public static final String SEASONS_EPISODES = "Seasons & Episodes";
    public static final String POLLS = "Polls";
    public static final String LIVETV = "Live TV";
    public static final String PAY_NOW = "Pay Now";
    public static final String PAY_USING_AMAZON = "Pay using Amazon";
    public static final String PAY_USING_GOOGLE_PLAY = "Pay using Google Play";
    public static final String SELECT_PAYMENT_METHOD = "Select Payment Method";
    public static final String PLAYLIST = "Playlist";
    public static final String WATCH_HISTORY = "Watch History";
    /**
     * The escaped quotes are part of the value, so the key contains literal double-quote
     * characters around Get OTP.
     */
    public static final String OTP_PRIVACY_POLICY = "By clicking \"Get OTP\", you agree to our Terms of Use & Privacy Policy.";
    public static final String GET_OTP = "Get OTP";
    public static final String INCORRECT_OTP = "Invalid or expired OTP. Please try again.";
    public static final String VERIFY_OTP_TEXT = "Verify OTP";
    public static final String RESEND_OTP_IN = "Resend OTP in";
    /**
     * The digit count is fixed wording inside the key, not a value taken from anywhere else.
     */
    public static final String ENTER_OTP_TEXT = "Enter the 4 digit OTP Sent to";
    public static final String CREATE_YOUR_ACCOUNT = "Create your account";
    public static final String SIGN_IN_TO_PERSONALISE = "Sign in to personalise your app experience";
    public static final String CONTINUE = "Continue";
    public static final String DISMISS = "Dismiss";
    public static final String HINT_NAME = "Enter your name";
    public static final String START_TYPING = "Start typing...";
    /**
     * The minimum of eight appears only in the message text; nothing in this class enforces it.
     */
    public static final String TOAST_PASSWORD_LENGTH = "Password length should be minimum 8 characters.";
    public static final String RESEND_TEXT = "Resend";
    public static final String CREDIT_OR_DEBIT_CARD = "Credit or Debit card";
    public static final String DEBIT_CARD = "Debit Card";
    public static final String AMOUNT = "Amount";
    public static final String VALID_FOR = "Valid for";
    public static final String CARD_WILL_SAVED = "Your card will be saved for future purchases and automatic renewals.";
    public static final String CANCEL_PLAN = "Cancel Plan";
    public static final String UNDERSTAND_YOUR_REASON = "Could you help us understand your reason ?";
    public static final String LEAVE_NOTE = "Leave a note";
    public static final String CLOSE_MY_ACCOUNT = "Close My Account";
    public static final String SORRY_TO_SEE_YOU_GO = "We are sorry to see you go";
    public static final String NEXT = "Next";
    public static final String EXPLORE_MORE = "Explore More";
    public static final String WHO_IS_WATCHING = "Who's Watching?";
    public static final String ADD_PROFILE = "Add Profile";
    public static final String MANAGE_PROFILE = "Manage Profiles";
    public static final String EDIT_PROFILE = "Edit Profile";
    public static final String DELETE_PROFILE = "Delete Profile";
    public static final String DELETE_PROFILE_DESC = "This profile's history including my library, Watch history, playlist will be gone forever and you won't be able to access it again.";
    /**
     * The value is the generic word "Save", so any other constant or caller that uses "Save" as a
     * key shares this stored translation.
     */
    public static final String SAVE_PROFILE = "Save";
    /**
     * This and the next constant differ in wording and spelling, so they are separate keys with
     * separate stored translations.
     */
    public static final String ADDED_TO_FAVORITES = "Added To Favourite";
    public static final String ADD_TO_FAVORITES = "Add To Favorite";
    public static final String MORE_LIKE_THIS = "More Like This";
    public static final String ADDITIONAL_DETAILS = "Additional Details";
    public static final String KEEP_PROFILE = "Keep Profile";
    public static final String SELECT_PROFILE_PICTURE = "Select Profile Picture";
    /**
     * The halves are joined with exactly one space, and the key is that joined sentence.
     */
    public static final String SELECT_PROFILE_PICTURE_SUB_TEXT = "Only you and people who share your" + " " + "family’s devices and services can see.";
    public static final String UPDATE_PROFILE = "Update Profile";
    public static final String CHANGE_PROFILE_PICTURE = "Change profile picture";
    public static final String PROFILE_PICTURE = "Profile Picture";
    public static final String PROFILE_NAME = "Profile Name";
    public static final String MATURITY_SETTINGS = "Maturity Settings";
    public static final String SET_MATURITY_SETTINGS = "Set maturity ratings";
    /**
     * Same joining as above: the key is the full sentence with one space between the halves.
     */
    public static final String MATURITY_SETTINGS_SUB_TITLE = "The kinds of videos that are offered in the" + " " + "app depend on your choice.";
    public static final String PLAY = "Play";
    public static final String RESUME = "Resume";
    public static final String ORDER_ID = "Order ID";
    public static final String TRANSACTION_ID = "Transaction ID";
    public static final String DATE = "Date";
    public static final String CONTENT_NAME = "Content Name";
    public static final String FREE_TRIAl = "Free Trial";
    public static final String PPV_PLAN = "Pay per View";
    public static final String FREE = "Free";
    public static final String PURCHASE_HISTORY = "Purchase History";
    public static final String PAYMENT = "Payment";
    public static final String PACK_DETAILS = "Pack Details";
    public static final String PAYMENT_DETAILS = "Payment Details";
    public static final String PAYMENT_FAILED = "Sorry, Your Payment Failed";
    public static final String PAYMENT_SUCCESSFUL = "Thank you! Your Payment is Successful";
    public static final String PURCHASE_SUBSCRIPTION = "Purchase Subscription";
    public static final String PURCHASE_CONTENT = "Purchase Content";
    public static final String PURCHASE_SHOW = "Purchase Show";
    public static final String WANT_TO_CLEAR_WATCH_HISTORY = "Are you sure, you want to clear your watch history?";
    public static final String CLEAR_HISTORY = "Clear History";
    public static final String PLAY_ALL = "Play All";
    public static final String TOAST_CONFIRM_REQUIRED = "Confirm Password field is required";
    public static final String TOAST_EMAIL_REQUIRED = "Email field is required";
    public static final String TOAST_ENTER_CURRENT_PASSWORD = "Current password field is required";
    public static final String TOAST_ENTER_NEW_PASSWORD = "New password field is required";
    public static final String TOAST_NAME_REQUIRED = "Name field is required";
    public static final String TOAST_PASSWORD_DO_NOT_MATCH = "Passwords do not match";
    public static final String TOAST_REMOVED_FAVOURITE = "Removed from Favourite";
    public static final String CODE_EXPIRED = "Code Expired";
    public static final String REGENERATE = "Regenerate";
    public static final String PLEASE_REGENERATE_CODE = "Please regenerate the code as the previous one has expired";
    public static final String ACCOUNT_SETTING = "Account Settings";
    public static final String LANGUAGE_PREFERENCES = "Language Preferences";
    public static final String PROFILE_SETTING = "Profile Settings";
    public static final String NETWORK_SETTING = "Network Settings";
    public static final String SETTINGS_PRIVACY_POLICY = "Privacy Policy";
    public static final String SUBMIT = "Submit";
    public static final String PURCHASE = "Purchase";
    public static final String CARD_INFORMATION = "Card Information";
    public static final String ADD_CARD = "Add Card";
    public static final String TOAST_SIGN_OUT_SUCCESSFULLY = "Sign Out Success";
    public static final String ADD_NEW_CARD = "Add New Card";
    public static final String ADD_MOBILE_NUMBER = "Add Mobile Number";
    public static final String HINT_EMAIL_ADDRESS_OPTIONAL = "Enter Email Address (Optional)";
    public static final String HINT_MOBILE_NUMBER = "Enter Mobile Number";
    public static final String TOAST_FILL_THE_EMPTY = "Fill the empty field(s)";
    public static final String SUBSCRIBE = "Subscribe";
    public static final String TOAST_NO_DATA = "No Data";
    public static final String TOAST_SOMETHING_WENT_WRONG = "Something went wrong...";
    public static final String TOAST_COUNTRY_CODE_INVALID = "Oops! invalid country code.";
    public static final String PRIMARY_CARD_SUCCESSFULLY = "Primary card has been updated successfully";
    public static final String CARD_ADDED_SUCCESSFULLY = "Card has been added successfully";
    public static final String CARD_DELETED_SUCCESSFULLY = "Card has been deleted successfully";
    public static final String TOAST_PASSWORD_REQUIRED = "Password field is required";
    public static final String UPDATE_PASSWORD = "Update Password";
    public static final String CHANGE_PASSWORD = "Change Password";
    public static final String NO_CARD_FOUND = "No Card Found, Please add a new card for payment";
    /**
     * DELETE_CARD and DELETE_MY_CARD have the same value, so both resolve through one stored entry
     * and translating one translates the other.
     */
    public static final String SELECT_CARD = "Select Card";
    public static final String PRIMARY_CARD = "Primary Card";
    public static final String DELETE_CARD = "Delete Card";
    public static final String MY_PLAN = "My Plans";
    public static final String NO_PLAN_TO_SHOW = "No plan to show";
    public static final String CANCEL_SUBSCRIPTION = "Cancel Subscription";
    public static final String CANCELED_PLAN = "Canceled Plan";
    public static final String DELETE_ACTIVE_PROFILE = "Performed action can't be completed, switch your account";
    public static final String NORMAL = "Normal";
    public static final String CHOOSE_THE_LANGUAGE = "Choose Your Preferred Language";
    public static final String CHOOSE_THE_LANGUAGE_DESC = "This language will be used throughout the app.";
    public static final String ACCESS_PERIOD = "Access Period";
    public static final String ACTIVE = "Active";
    /**
     * The value uses the spelling "Cancelled", so its key differs from any entry spelled with a
     * single l.
     */
    public static final String CANCELED = "Cancelled";
    public static final String SIMPLE_STEP_TO_SIGN_IN = "Simple steps to sign in";
    public static final String SCREEN_LIMIT = "Screen Limit";
    public static final String DELETE_MY_CARD = "Delete Card";
    public static final String DELETE_THIS_CARD = "Are you sure, you want to delete this card?";
    public static final String CONFIRMING_DELETE_THIS_CARD = "Confirming this action will remove this card from your account. Do you want to proceed?";
    public static final String MAKE_AS_PRIMARY = "Make Primary Card";
    public static final String PERMANENTLY_DELETE_CARD = "Yes, I want to permanently delete my card and delete my data";
    public static final String CARD_DELETE_PERMANENT_ACTION = "Card Delete is A Permanent Action";
    public static final String TOAST_INVALID_EMAIL = "Please enter a valid email";
    public static final String TOAST_INVALID_NAME = "Names should be alphanumeric and between 2 and 30 characters";
    public static final String TOAST_COUNTRY_CODE_REQUIRED = "Country code field is required";
    public static final String TOAST_MOBILE_REQUIRED = "Mobile field is required";
    public static final String TOAST_INVALID_MOBILE = "Oops! invalid mobile number";
    public static final String UA = "U/A";
    public static final String TOAST_NO_MEDIA_AVAILABLE = "No Media Available";
    public static final String SEARCH_PAGE_HEADING = "Search Result";
    public static final String GEO_BLOCK_HEADING = "Look like we are not here yet.";
    public static final String GEO_BLOCK_TEXT = "Sorry, our services are not available in this country. But we’ll be waiting for you with all your favourites back home. See you soon.";
    /**
     * Private, so instances come only from getInstance. The Context is used only to open the file
     * in private mode and is not kept afterwards.
     */
    private LanguagePreference(Context mContext) {
        languageSharedPref = mContext.getSharedPreferences(LANGUAGE_SHARED_PRE, Context.MODE_PRIVATE);
        mEditor = languageSharedPref.edit();

    }
    /**
     * Creates the instance on the first call, using that call's Context; every later call returns
     * the same object and ignores its argument.
     */
    public static LanguagePreference getInstance(Context mContext) {
        if(languagePreference == null)
        {
            languagePreference = new LanguagePreference(mContext);
        }
        return languagePreference;

    }
    /**
     * Stores value as the translation for Key. commit writes to disk on the calling thread before
     * it returns, so a getTranslatedText call that follows sees the new text. For example,
     * setLanguageSharedPreference(HOME, "Accueil") makes later lookups of HOME return "Accueil".
     */
    public void setLanguageSharedPreference(String Key,String value)
    {
        mEditor.putString(Key, value);
        mEditor.commit();
    }
    /**
     * Uses value as the key and also as the default, so it returns the stored translation if one
     * exists and otherwise returns value unchanged. For example, with "Accueil" stored under HOME
     * this returns "Accueil", while a key with nothing stored, such as SEARCH, comes back as
     * "Search".
     */
    public String getTranslatedText(String value)
    {
        return languageSharedPref.getString(value, value);
    }
}
