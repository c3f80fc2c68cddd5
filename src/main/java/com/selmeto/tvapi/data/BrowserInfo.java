package com.selmeto.tvapi.data;

/**
 * The browser_info object of a media log. Nothing in the app fills it, so it is sent empty.
 */
public class BrowserInfo {
}
