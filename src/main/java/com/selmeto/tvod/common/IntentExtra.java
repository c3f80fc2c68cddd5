/*
 * Holds the string keys under which app intents carry their extras: request and sign-up fields,
 * content, show, season and episode identifiers, playback and ad data, profile and avatar choices,
 * origin markers and plan billing details. Most keys use the dotted Extra style, but a few are
 * snake_case or hyphenated, so both sender and receiver should use these constants rather than
 * retyping the strings.
 */
package com.selmeto.tvod.common;

public class IntentExtra {
    /**
     * Mobile number and dial code travel as separate extras, so a receiver reads both to get the
     * whole phone number.
     */
    public static final String INTENT_EXTRA_MOBILE_NUMBER = "Extra.Request.Mobile.Number";
    public static final String INTENT_EXTRA_DIAL_CODE = "Extra.Request.Dial.Code";
    public static final String INTENT_EXTRA_REQUEST_TYPE = "Extra.Request.Type";

    public static final String INTENT_EXTRA_FULL_NAME = "Extra.Request.Full.Name";
    public static final String INTENT_EXTRA_EMAIL = "Extra.Request.Email";

    public static final String EXTRA_CONTENT_DESC = "Extra.Content.Desc";
    public static final String EXTRA_CONTENT_NAME = "Extra.Content.Name";
    public static final String EXTRA_CONTENT_POSTER = "Extra.Content.Poster";
    public static final String EXTRA_CONTENT_BANNER = "Extra.Content.Banner";
    /**
     * Each identifier has its own key, so one intent can carry a content, show, season and episode
     * UUID together without any of them overwriting another.
     */
    public static final String EXTRA_CONTENT_UUID = "Extra.Content.Uuid";
    public static final String EXTRA_SHOW_UUID = "Extra.Show.Uuid";
    public static final String EXTRA_SHOW_NAME = "Extra.Show.Name";
    public static final String EXTRA_EPISODE_UUID = "Extra.Episode.Uuid";
    public static final String EXTRA_SEASON_UUID = "Extra.Season.Uuid";
    public static final String EXTRA_SEASON_NAME = "Extra.Season.Name";
    public static final String EXTRA_SEASON_DESC = "Extra.Season.Desc";
    public static final String EXTRA_SEASON_COUNT = "Extra.Season.Count";
    public static final String EXTRA_PLAYLIST_UUID = "Extra.Playlist.Uuid";
    public static final String EXTRA_HAS_SEASONS = "Extra.Has.Seasons";
    public static final String EXTRA_IS_COMPLETED = "Extra.Is.Completed";


    public static final String EXTRA_AVATAR = "Extra.Avatar";

    public static final String EXTRA_AVATAR_UUID = "Extra.Avatar.Uuid";

    public static final String EXTRA_RESUME_TIME = "Extra.Resume.Time";

    public static final String EXTRA_ROLL_TYPE = "Extra.Roll.Type";
    public static final String EXTRA_ROLL_TIME = "Extra.Roll.Time";

    public static final String EXTRA_AD_PLAYBACK_DATA = "Extra.Ad.Playback.Data";

    public static final String EXTRA_IS_AUDIO = "Extra.Is.Audio";
    public static final String EXTRA_IS_SSO_LOGIN = "Extra.Is.Sso.Login";

    public static final String EXTRA_IS_AUDIO_AD = "Extra.Is.Audio.Ad";

    public static final String EXTRA_IS_PLAYLIST = "Extra.Is.Playlist";

    public static final String EXTRA_IS_PARENT = "Extra.Is.Parent";

    public static final String EXTRA_CONTENT_PARENT_UUID = "Extra.Content.Parent.Uuid";

    public static final String EXTRA_IS_INTERNAL_SELECTION = "Extra.Is.Internal.Selection";

    public static final String EXTRA_MATURITY_RATING_UUID = "Extra.Maturity.Rating.Uuid";

    public static final String EXTRA_MATURITY_RATING = "Extra.Maturity.Rating";

    /**
     * Snake_case, unlike the dotted keys around it; the two ends of an intent must agree on this
     * exact string.
     */
    public static final String EXTRA_IS_MY_PLAN = "is_my_plan";

    public static final String EXTRA_PROFILE_ITEM = "Extra.Profile.Item";

    public static final String EXTRA_IS_MULTIPART = "is_multipart";

    public static final String EXTRA_USER_AUTH_INPUT = "Extra.User.Auth.Input";

    /**
     * These three hyphenated strings differ in style from the dotted keys, so they cannot clash
     * with any Extra key in one bundle.
     */
    public static final String INTENT_FROM_EPISODE_ITEM = "intent-from-episode-item";

    public static final String INTENT_FROM_SEASON_ITEM = "intent-from-season-item";

    public static final String INTENT_FROM_DETAILS = "intent-from-details";

    public static final String EXTRA_PLAN_PRICING = "Extra.Plan.Pricing";


    /**
     * These four billing keys are plain snake_case; EXTRA_CONTENT_UUID_BILLING is a different key
     * from EXTRA_CONTENT_UUID, so both can sit in one bundle without clashing.
     */
    public static final String EXTRA_BILLING_TYPE = "billing_type";
    public static final String EXTRA_CONTENT_UUID_BILLING = "content_uuid";
    public static final String EXTRA_PLAN_UUID = "plan_uuid";
    public static final String EXTRA_PRICING_UUID = "pricing_uuid";
}
