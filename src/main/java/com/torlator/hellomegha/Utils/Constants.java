/*
 * Holds app-wide values: preference key names, mutable static fields filled at run time, and small
 * helpers for screen width, layout scheme lookup, error body parsing and email checks. Every
 * screen shares the static fields without synchronization. Fields with no initializer stay null or
 * false until assigned.
 */
package com.torlator.hellomegha.Utils;

import android.content.Context;
import android.util.Patterns;

import app.download.dao.LayoutScheme;

import com.google.gson.Gson;
import com.torlator.hellomegha.model.DataError;

import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public class Constants {

    // preference keys
    public static final String SHARE_URL = "share_url";
    public static final String WATCH_HISTORY_API_URL = "watch_history_api_url";
    public static final String SETPACKDETAILSTEXT = "pack_details_text";

    public static String CUR_SESSION_ID;
    public static String ABOUT_URL;
    public static String PAYMENTURL;
    public static String LIVE_EPG_URL;
    public static String REGISTERED_DEVICES_URL;
    public static String REGION;
    public static List<LayoutScheme> layoutDbScheme;
    public static String CALLING_CODE = "";
    public static String IP;
    public static String CITY;
    public static String STATE_CODE = "";
    public static boolean IS_ITEM_LIKED;
    public static final String Like_button = "like_button";
    public static final String Watch_later = "watch_later";
    public static final String APP_VERSION = "1.0";
    public static final String SESSION_ID = "session_id";
    public static String TRAY_NAME_VALUE;
    public static String TRAY_NAME_FOR_LIVE;

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The layout scheme of that name among those the app config brought, or null. */
    public static LayoutScheme getSchemeColor(String schemeName) {
        // Returns null when no schemes have been loaded. Matching ignores case, schemes with a
        // null name are skipped, and the first match wins.
        if (layoutDbScheme != null) {
            for (LayoutScheme scheme : layoutDbScheme) {
                if (scheme.getSchemeName() != null && scheme.getSchemeName().equalsIgnoreCase(schemeName)) {
                    return scheme;
                }
            }
        }
        return null;
    }

    /** The server's error body ({"error": {"code", "message"}}) of a failed call, or the failure's own message. */
    public static DataError getErrorMessage(Throwable throwable) {
        // Only HTTP failures carry a body, which is read as a DataError and kept only if it has an
        // error part. A body that cannot be read or parsed falls through to the fallback, as does
        // any other throwable.
        if (throwable instanceof HttpException) {
            try {
                DataError error = new Gson().fromJson(((HttpException) throwable).response().errorBody().string(), DataError.class);
                if (error != null && error.getError() != null) {
                    return error;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The fallback has code 0 and the throwable's message, which may be null.
        return new DataError(0, throwable.getMessage());
    }

    public static boolean isEmailValid(CharSequence email) {
        // Null gives false; otherwise the platform's EMAIL_ADDRESS pattern must match the whole
        // text.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Ad flags and unit ids per page, shared statically and false or null until set.
     */
    public static class AndroidAdsDetailsInfo {
        public static boolean homePageAdAvailable;
        public static boolean moviePageAdAvailable;
        public static String showPageAdUnitId;
        public static boolean showPageAdAvailable;
        public static String livePageAdUnitId;
        public static boolean livePageAdAvailable;
    }
}
