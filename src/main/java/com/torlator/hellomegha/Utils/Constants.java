package com.torlator.hellomegha.Utils;

import app.download.dao.LayoutScheme;

import java.util.List;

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
    public static List<LayoutScheme> layoutDbScheme;

    public static class AndroidAdsDetailsInfo {
        public static boolean homePageAdAvailable;
        public static boolean moviePageAdAvailable;
        public static String showPageAdUnitId;
        public static boolean showPageAdAvailable;
        public static String livePageAdUnitId;
        public static boolean livePageAdAvailable;
    }
}
