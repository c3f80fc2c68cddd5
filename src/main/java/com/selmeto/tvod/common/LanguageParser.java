/*
 * Loads a server translation response into the app's stored UI strings. The response text is
 * parsed once into a JSONObject, and then a fixed list of English phrases is walked in order. For
 * each phrase, setTranslationLanguageToPref stores the trimmed translation under the English
 * phrase as key, or stores the phrase itself when no usable translation exists. The Context
 * overload gets the LanguagePreference from the Context and turns a parse failure into an
 * unchecked exception. The other overload takes the preference object directly and leaves
 * JSONException to its caller. Parsing happens before any write, so malformed text stores nothing.
 */
package com.selmeto.tvod.common;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so nothing is shared between calls except the
 * LanguagePreference object the caller passes in or the Context yields.
 */
public class LanguageParser {
    /**
     * Convenience entry point for callers that cannot handle a checked exception. If mResponse is
     * not a JSON object, the JSONException comes out wrapped in a RuntimeException, so the caller
     * sees an unchecked failure with the parse error as its cause.
     */
    public static void parseLanguage(Context mContext, String mResponse) {
        try {
            // Delegates to the overload below so there is a single parsing path. The only
            // difference between the overloads is where the preference object comes from and how
            // JSON errors surface.
            parseLanguage(LanguagePreference.getInstance(mContext), mResponse);
        } catch (JSONException je) {
            // The wrapped exception keeps the original JSONException as its cause, so its message
            // and stack are still available to whoever catches it. Because parsing happens before
            // any store call, no preference has been written when this throws.
            throw new RuntimeException(je);
        }
    }

    /**
     * Overload that lets the caller supply its own LanguagePreference and deal with a malformed
     * response itself. The method writes one preference per listed phrase, so every listed key
     * ends up with a value, either a translation or the English fallback, after a successful run.
     */
    public static void parseLanguage(LanguagePreference pref, String mResponse) throws JSONException {
        // The JSONObject constructor requires the text to be a top-level JSON object. An array or
        // plain text throws JSONException here, before any setTranslationLanguageToPref call runs.
        // Keys in the response that are not in the list below are simply ignored.
        JSONObject jsonTranslation = new JSONObject(mResponse);

        // Each line is an independent lookup-and-store, and the order only matters when a key
        // appears twice, in which case the later write lands last. To support a new UI string, add
        // a line whose key is exactly the English text the server uses as its JSON key. The match
        // is exact and case-sensitive, so any difference in spacing, punctuation or capitals makes
        // the lookup miss and the English fallback gets stored instead.
        setTranslationLanguageToPref(pref, "Search", jsonTranslation);
        setTranslationLanguageToPref(pref, "Home", jsonTranslation);
        setTranslationLanguageToPref(pref, "Categories", jsonTranslation);
        setTranslationLanguageToPref(pref, "Library", jsonTranslation);
        setTranslationLanguageToPref(pref, "Live TV", jsonTranslation);
        // Keys include their trailing punctuation as part of the text. For example, "Start
        // typing..." only matches a JSON key ending in the same three dots, not a single ellipsis
        // character.
        setTranslationLanguageToPref(pref, "Start typing...", jsonTranslation);
        setTranslationLanguageToPref(pref, "Please enter some keyword to see the result", jsonTranslation);
        setTranslationLanguageToPref(pref, "Search Result", jsonTranslation);
        setTranslationLanguageToPref(pref, "My Favourites", jsonTranslation);
        setTranslationLanguageToPref(pref, "Watch History", jsonTranslation);
        setTranslationLanguageToPref(pref, "Clear History", jsonTranslation);
        setTranslationLanguageToPref(pref, "Are you sure, you want to clear your watch history?", jsonTranslation);
        setTranslationLanguageToPref(pref, "Play", jsonTranslation);
        setTranslationLanguageToPref(pref, "Resume", jsonTranslation);
        setTranslationLanguageToPref(pref, "Start Over", jsonTranslation);
        setTranslationLanguageToPref(pref, "Watch Trailer", jsonTranslation);
        setTranslationLanguageToPref(pref, "Seasons & Episodes", jsonTranslation);
        setTranslationLanguageToPref(pref, "Add To Favorite", jsonTranslation);
        setTranslationLanguageToPref(pref, "Cast and Crew", jsonTranslation);
        setTranslationLanguageToPref(pref, "More Like This", jsonTranslation);
        setTranslationLanguageToPref(pref, "Filmography", jsonTranslation);
        setTranslationLanguageToPref(pref, "Explore More", jsonTranslation);
        setTranslationLanguageToPref(pref, "Tracks", jsonTranslation);
        setTranslationLanguageToPref(pref, "Play All", jsonTranslation);
        setTranslationLanguageToPref(pref, "Playlist", jsonTranslation);
        setTranslationLanguageToPref(pref, "Profile Settings", jsonTranslation);
        setTranslationLanguageToPref(pref, "Account Settings", jsonTranslation);
        setTranslationLanguageToPref(pref, "Card Information", jsonTranslation);
        setTranslationLanguageToPref(pref, "My Plans", jsonTranslation);
        setTranslationLanguageToPref(pref, "Purchase History", jsonTranslation);
        setTranslationLanguageToPref(pref, "Language", jsonTranslation);
        setTranslationLanguageToPref(pref, "Sign Out", jsonTranslation);
        setTranslationLanguageToPref(pref, "Privacy Policy", jsonTranslation);
        setTranslationLanguageToPref(pref, "Account Information", jsonTranslation);
        setTranslationLanguageToPref(pref, "Update Profile", jsonTranslation);
        setTranslationLanguageToPref(pref, "Change Password", jsonTranslation);
        setTranslationLanguageToPref(pref, "Update Password", jsonTranslation);
        setTranslationLanguageToPref(pref, "Close My Account", jsonTranslation);
        setTranslationLanguageToPref(pref, "Make Primary Card", jsonTranslation);
        setTranslationLanguageToPref(pref, "Delete Card", jsonTranslation);
        setTranslationLanguageToPref(pref, "Card has been deleted successfully", jsonTranslation);
        setTranslationLanguageToPref(pref, "Primary card has been updated successfully", jsonTranslation);
        setTranslationLanguageToPref(pref, "Are you sure, you want to delete this card?", jsonTranslation);
        setTranslationLanguageToPref(pref, "Confirming this action will remove this card from your account. Do you want to proceed?", jsonTranslation);
        setTranslationLanguageToPref(pref, "Card Delete is A Permanent Action", jsonTranslation);
        setTranslationLanguageToPref(pref, "Yes, I want to permanently delete my card and delete my data", jsonTranslation);
        setTranslationLanguageToPref(pref, "Delete Card", jsonTranslation);
        // The number in this phrase is part of the key text. Changing the wording, including the
        // number, changes the key, so the server's JSON key would have to change with it.
        setTranslationLanguageToPref(pref, "You will be redirected to the main screen within 10 seconds", jsonTranslation);
        setTranslationLanguageToPref(pref, "No plan to show", jsonTranslation);
        setTranslationLanguageToPref(pref, "Active", jsonTranslation);
        setTranslationLanguageToPref(pref, "Cancelled", jsonTranslation);
        setTranslationLanguageToPref(pref, "Cancel Plan", jsonTranslation);
        setTranslationLanguageToPref(pref, "Canceled Plan", jsonTranslation);
        setTranslationLanguageToPref(pref, "Cancel Subscription", jsonTranslation);
        setTranslationLanguageToPref(pref, "We are sorry to see you go", jsonTranslation);
        setTranslationLanguageToPref(pref, "Could you help us understand your reason ?", jsonTranslation);
        setTranslationLanguageToPref(pref, "Leave a note", jsonTranslation);
        setTranslationLanguageToPref(pref, "Payment Details", jsonTranslation);
        setTranslationLanguageToPref(pref, "Date", jsonTranslation);
        setTranslationLanguageToPref(pref, "Pack Details", jsonTranslation);
        setTranslationLanguageToPref(pref, "Amount", jsonTranslation);
        setTranslationLanguageToPref(pref, "Order ID", jsonTranslation);
        setTranslationLanguageToPref(pref, "Transaction ID", jsonTranslation);
        setTranslationLanguageToPref(pref, "Payment", jsonTranslation);
        setTranslationLanguageToPref(pref, "Language Preferences", jsonTranslation);
        setTranslationLanguageToPref(pref, "Choose Your Preferred Language", jsonTranslation);
        setTranslationLanguageToPref(pref, "This language will be used throughout the app.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Are you sure you want to signout?", jsonTranslation);
        setTranslationLanguageToPref(pref, "Subscription", jsonTranslation);
        setTranslationLanguageToPref(pref, "Subscribe", jsonTranslation);
        setTranslationLanguageToPref(pref, "Purchase Subscription", jsonTranslation);
        setTranslationLanguageToPref(pref, "Select Payment Method", jsonTranslation);
        setTranslationLanguageToPref(pref, "Plan", jsonTranslation);
        setTranslationLanguageToPref(pref, "Duration", jsonTranslation);
        setTranslationLanguageToPref(pref, "Total Amount", jsonTranslation);
        setTranslationLanguageToPref(pref, "Pay Now", jsonTranslation);
        setTranslationLanguageToPref(pref, "No Card Found, Please add a new card for payment", jsonTranslation);
        setTranslationLanguageToPref(pref, "GST", jsonTranslation);
        setTranslationLanguageToPref(pref, "Debit Card", jsonTranslation);
        setTranslationLanguageToPref(pref, "Free Trial", jsonTranslation);
        setTranslationLanguageToPref(pref, "No free trial.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Purchase Content", jsonTranslation);
        setTranslationLanguageToPref(pref, "Choose a plan", jsonTranslation);
        setTranslationLanguageToPref(pref, "Pay per View", jsonTranslation);
        setTranslationLanguageToPref(pref, "Continue", jsonTranslation);
        setTranslationLanguageToPref(pref, "Select Card", jsonTranslation);
        setTranslationLanguageToPref(pref, "Primary Card", jsonTranslation);
        setTranslationLanguageToPref(pref, "Add New Card", jsonTranslation);
        setTranslationLanguageToPref(pref, "Thank you! Your Payment is Successful", jsonTranslation);
        setTranslationLanguageToPref(pref, "Sorry, Your Payment Failed", jsonTranslation);
        setTranslationLanguageToPref(pref, "Your card will be saved for future purchases and automatic renewals.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Additional Details", jsonTranslation);
        setTranslationLanguageToPref(pref, "Add Card", jsonTranslation);
        setTranslationLanguageToPref(pref, "Card has been added successfully", jsonTranslation);
        setTranslationLanguageToPref(pref, "Purchase", jsonTranslation);
        setTranslationLanguageToPref(pref, "Purchase Show", jsonTranslation);
        setTranslationLanguageToPref(pref, "Content Name", jsonTranslation);
        setTranslationLanguageToPref(pref, "Access Period", jsonTranslation);
        setTranslationLanguageToPref(pref, "Credit or Debit card", jsonTranslation);
        setTranslationLanguageToPref(pref, "Pay using Google Play", jsonTranslation);
        setTranslationLanguageToPref(pref, "Cancel", jsonTranslation);
        setTranslationLanguageToPref(pref, "Confirm", jsonTranslation);
        setTranslationLanguageToPref(pref, "Ok", jsonTranslation);
        setTranslationLanguageToPref(pref, "Submit", jsonTranslation);
        setTranslationLanguageToPref(pref, "View All", jsonTranslation);
        setTranslationLanguageToPref(pref, "No content found.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Resume playback from", jsonTranslation);
        setTranslationLanguageToPref(pref, "Dismiss", jsonTranslation);
        setTranslationLanguageToPref(pref, "Retry", jsonTranslation);
        setTranslationLanguageToPref(pref, "No Internet Connection", jsonTranslation);
        setTranslationLanguageToPref(pref, "Please check your internet connection and try again.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Network Settings", jsonTranslation);
        setTranslationLanguageToPref(pref, "Added To Favourite", jsonTranslation);
        setTranslationLanguageToPref(pref, "Next", jsonTranslation);
        setTranslationLanguageToPref(pref, "Get OTP", jsonTranslation);
        setTranslationLanguageToPref(pref, "Free", jsonTranslation);
        setTranslationLanguageToPref(pref, "Add Mobile Number", jsonTranslation);
        setTranslationLanguageToPref(pref, "Look like we are not here yet.", jsonTranslation);
        // This key contains a typographic apostrophe (’), not the ASCII one. A server key spelled
        // with a straight apostrophe would not match, and the English text would be stored as the
        // fallback.
        setTranslationLanguageToPref(pref, "Sorry, our services are not available in this country. But we’ll be waiting for you with all your favourites back home. See you soon.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Today", jsonTranslation);
        setTranslationLanguageToPref(pref, "Enter your name", jsonTranslation);
        setTranslationLanguageToPref(pref, "Enter Email Address", jsonTranslation);
        setTranslationLanguageToPref(pref, "Enter Password", jsonTranslation);
        setTranslationLanguageToPref(pref, "Confirm Password", jsonTranslation);
        setTranslationLanguageToPref(pref, "Current Password", jsonTranslation);
        setTranslationLanguageToPref(pref, "New Password", jsonTranslation);
        setTranslationLanguageToPref(pref, "Enter Mobile Number", jsonTranslation);
        setTranslationLanguageToPref(pref, "Enter Email Address (Optional)", jsonTranslation);
        setTranslationLanguageToPref(pref, "Sign in to personalise your app experience", jsonTranslation);
        setTranslationLanguageToPref(pref, "Sign In", jsonTranslation);
        setTranslationLanguageToPref(pref, "Sign In to Your Account", jsonTranslation);
        setTranslationLanguageToPref(pref, "Forgot Password?", jsonTranslation);
        // Like the line above, this key uses a typographic apostrophe, so it only matches a JSON
        // key written with that same character.
        setTranslationLanguageToPref(pref, "Don’t have an account?", jsonTranslation);
        setTranslationLanguageToPref(pref, "Password Recovery", jsonTranslation);
        setTranslationLanguageToPref(pref, "Enter your registered email below to receive password reset instructions.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Back to Sign In", jsonTranslation);
        setTranslationLanguageToPref(pref, "We have sent a password recovery instruction to your mail.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Check Your Inbox", jsonTranslation);
        setTranslationLanguageToPref(pref, "Create your account", jsonTranslation);
        setTranslationLanguageToPref(pref, "Sign Up", jsonTranslation);
        setTranslationLanguageToPref(pref, "Already have an account?", jsonTranslation);
        // The key is matched exactly as written here, including the curly quotes around Sign Up
        // and the missing spaces around "Terms of use", "&" and "Privacy policy". The server key
        // must reproduce that exact text to be found.
        setTranslationLanguageToPref(pref, "By clicking on “Sign Up” you agree to ourTerms of use&Privacy policy", jsonTranslation);
        setTranslationLanguageToPref(pref, "Verify OTP", jsonTranslation);
        // Phrases such as this one and "Resend OTP in" or "Valid for" are stored as fragments
        // exactly as written. This method does not insert any number, code or time into them.
        setTranslationLanguageToPref(pref, "Enter the 4 digit OTP Sent to", jsonTranslation);
        setTranslationLanguageToPref(pref, "Invalid or expired OTP. Please try again.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Resend OTP in", jsonTranslation);
        setTranslationLanguageToPref(pref, "Resend", jsonTranslation);
        setTranslationLanguageToPref(pref, "Verify & Sign Up", jsonTranslation);
        setTranslationLanguageToPref(pref, "Verify & Sign In", jsonTranslation);
        setTranslationLanguageToPref(pref, "Skip Intro", jsonTranslation);
        setTranslationLanguageToPref(pref, "Subtitles", jsonTranslation);
        setTranslationLanguageToPref(pref, "Off", jsonTranslation);
        setTranslationLanguageToPref(pref, "Audio", jsonTranslation);
        setTranslationLanguageToPref(pref, "Video Quality", jsonTranslation);
        setTranslationLanguageToPref(pref, "Playback Speed", jsonTranslation);
        setTranslationLanguageToPref(pref, "Normal", jsonTranslation);
        setTranslationLanguageToPref(pref, "Sleep Timer", jsonTranslation);
        setTranslationLanguageToPref(pref, "No Media Available", jsonTranslation);
        setTranslationLanguageToPref(pref, "Sign Out Success", jsonTranslation);
        setTranslationLanguageToPref(pref, "Email field is required", jsonTranslation);
        setTranslationLanguageToPref(pref, "Password field is required", jsonTranslation);
        setTranslationLanguageToPref(pref, "Name field is required", jsonTranslation);
        setTranslationLanguageToPref(pref, "Confirm Password field is required", jsonTranslation);
        setTranslationLanguageToPref(pref, "Passwords do not match", jsonTranslation);
        setTranslationLanguageToPref(pref, "Current password field is required", jsonTranslation);
        setTranslationLanguageToPref(pref, "New password field is required", jsonTranslation);
        setTranslationLanguageToPref(pref, "Added To Favourite", jsonTranslation);
        setTranslationLanguageToPref(pref, "Removed from Favourite", jsonTranslation);
        setTranslationLanguageToPref(pref, "Please enter a valid email", jsonTranslation);
        setTranslationLanguageToPref(pref, "Fill the empty field(s)", jsonTranslation);
        setTranslationLanguageToPref(pref, "Password length should be minimum 8 characters.", jsonTranslation);
        setTranslationLanguageToPref(pref, "You are not authorized to play the next content", jsonTranslation);
        setTranslationLanguageToPref(pref, "Mobile field is required", jsonTranslation);
        setTranslationLanguageToPref(pref, "Oops! invalid mobile number", jsonTranslation);
        setTranslationLanguageToPref(pref, "Names should be alphanumeric and between 2 and 30 characters", jsonTranslation);
        setTranslationLanguageToPref(pref, "Country code field is required", jsonTranslation);
        // Keys with a plain ASCII apostrophe, as here, need the server key to use the same ASCII
        // character, unlike the typographic ones used elsewhere in the list.
        setTranslationLanguageToPref(pref, "Who's Watching?", jsonTranslation);
        setTranslationLanguageToPref(pref, "Manage Profiles", jsonTranslation);
        setTranslationLanguageToPref(pref, "Add Profile", jsonTranslation);
        setTranslationLanguageToPref(pref, "Edit Profile", jsonTranslation);
        setTranslationLanguageToPref(pref, "Maturity Settings", jsonTranslation);
        setTranslationLanguageToPref(pref, "Set maturity ratings", jsonTranslation);
        setTranslationLanguageToPref(pref, "The kinds of videos that are offered in the app depend on your choice.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Profile Picture", jsonTranslation);
        setTranslationLanguageToPref(pref, "Change profile picture", jsonTranslation);
        setTranslationLanguageToPref(pref, "Delete Profile", jsonTranslation);
        setTranslationLanguageToPref(pref, "Save", jsonTranslation);
        setTranslationLanguageToPref(pref, "Profile Name", jsonTranslation);
        setTranslationLanguageToPref(pref, "Select Profile Picture", jsonTranslation);
        setTranslationLanguageToPref(pref, "Only you and people who share your family’s devices and services can see.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Keep Profile", jsonTranslation);
        setTranslationLanguageToPref(pref, "This profile's history including my library, Watch history, playlist will be gone forever and you won't be able to access it again.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Done", jsonTranslation);
        setTranslationLanguageToPref(pref, "Performed action can't be completed, switch your account", jsonTranslation);
        setTranslationLanguageToPref(pref, "U/A", jsonTranslation);
        setTranslationLanguageToPref(pref, "Preferences", jsonTranslation);
        setTranslationLanguageToPref(pref, "Auto Play", jsonTranslation);
        setTranslationLanguageToPref(pref, "When you finish watching a video, another plays automatically", jsonTranslation);
        setTranslationLanguageToPref(pref, "Scan this QR Code", jsonTranslation);
        setTranslationLanguageToPref(pref, "To scan, use your camera app or a QR code reader on your mobile device", jsonTranslation);
        setTranslationLanguageToPref(pref, "Or enter your email and password with your remote.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Sign in with remote", jsonTranslation);
        setTranslationLanguageToPref(pref, "Simple steps to sign in", jsonTranslation);
        // The leading "2. " and "3. " on the step lines are part of the keys. A translation stored
        // under them replaces the whole string, numbering included, unless the server's
        // translation keeps the number.
        setTranslationLanguageToPref(pref, "2. Visit", jsonTranslation);
        setTranslationLanguageToPref(pref, "on your mobile device or computer.", jsonTranslation);
        setTranslationLanguageToPref(pref, "3. Enter the following code:", jsonTranslation);
        setTranslationLanguageToPref(pref, "Valid for", jsonTranslation);
        setTranslationLanguageToPref(pref, "When connected, this page automatically updates", jsonTranslation);
        setTranslationLanguageToPref(pref, "OR", jsonTranslation);
        setTranslationLanguageToPref(pref, "Code Expired", jsonTranslation);
        setTranslationLanguageToPref(pref, "Please regenerate the code as the previous one has expired", jsonTranslation);
        setTranslationLanguageToPref(pref, "Regenerate", jsonTranslation);
        setTranslationLanguageToPref(pref, "Polls", jsonTranslation);
        setTranslationLanguageToPref(pref, "Screen Limit", jsonTranslation);
        // Long sentences work as keys the same way as short labels. The whole sentence, including
        // its final period, must match the JSON key character for character.
        setTranslationLanguageToPref(pref, "Device limit exceeded for simultaneous streaming. Please stream on your other device or upgrade the plan.", jsonTranslation);
        setTranslationLanguageToPref(pref, "You're using an outdated version. Update now to continue using the app.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Visit Play Store to get the latest version.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Visit Appstore to get the latest version.", jsonTranslation);
        setTranslationLanguageToPref(pref, "Update Now", jsonTranslation);
    }

    /**
     * Stores one entry whose key is always the link argument, whatever the response contains, and
     * whose value is chosen by the fallback rule below. Worked examples for the key "Play": if the
     * response is {"Play":"  Lecture "}, "Lecture" is stored. If the response is {"Play":"   "} or
     * has no "Play" key, "Play" itself is stored. A number value such as 5 is stored as the text
     * "5", because optString converts it to a string.
     */
    private static void setTranslationLanguageToPref(LanguagePreference pref, String link, JSONObject jsonTranslation) {
        // The has check handles an absent key. The trim-then-isEmpty check treats an empty or
        // whitespace-only value the same as an absent one. Either case leads to the English
        // fallback, so the UI never receives a blank label from this method.
        if (!jsonTranslation.has(link) || jsonTranslation.optString(link).trim().isEmpty()) {
            // Using the key as its own value makes the English phrase the default text. This means
            // the screens always find an entry under the key even when the response is partial.
            pref.setLanguageSharedPreference(link, link);
        } else {
            // optString is called again here rather than reusing the value from the check, which
            // gives the same result for the same object. Trimming before storing means any leading
            // or trailing spaces in the server's translation never reach the stored value.
            pref.setLanguageSharedPreference(link, jsonTranslation.optString(link).trim());
        }
    }
}
