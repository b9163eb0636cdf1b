/*
 * Gson model of the app configuration: layout schemes, free-trial settings, version info, a popup,
 * web and ad URLs, banner positions, analytics and a profile limit. Nested objects and strings are
 * null when their keys are missing, while the primitive fields fall back to false or 0. Callers
 * have to null-check any nested object before reaching into it.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigParams {

    @SerializedName("layout_scheme")
    @Expose
    private List<LayoutScheme> layoutScheme;
    @SerializedName("free_trial_config")
    @Expose
    private FreeTrialConfig freeTrialConfig;
    @SerializedName("android_version")
    @Expose
    private AndroidVersion androidVersion;
    /**
     * Primitive, so a missing popup key reads as false.
     */
    @SerializedName("popup")
    @Expose
    private boolean popup;
    @SerializedName("popup_title")
    @Expose
    private String popupTitle;
    @SerializedName("popup_value")
    @Expose
    private String popupValue;
    @SerializedName("watch_history_api")
    @Expose
    private String watchHistoryApi;
    @SerializedName("android_urls")
    @Expose
    private AndroidUrls androidUrls;
    @SerializedName("android_ads")
    @Expose
    private AndroidAds androidAds;
    @SerializedName("banner_ad_positions")
    @Expose
    private BannerAdPositions bannerAdPositions;
    @SerializedName("analytics")
    @Expose
    private Analytics analytics;
    /**
     * Primitive, so a missing profile_limit reads as 0.
     */
    @SerializedName("profile_limit")
    @Expose
    private int profileLimit;
    @SerializedName("payment_url")
    @Expose
    private String paymentURL;
    @SerializedName("sur_sangram_web_url")
    @Expose
    private String surSangramWebUrl;
    /**
     * The same key name also appears inside AndroidUrls; the two are parsed separately.
     */
    @SerializedName("live_epg_url")
    @Expose
    private String liveEpgUrl;
    /**
     * Like the other URL fields here, a string that is null when its key is missing.
     */
    @SerializedName("registered_devices_url")
    @Expose
    private String registeredDevicesURL;

    public List<LayoutScheme> getLayoutScheme() {
        return layoutScheme;
    }

    public FreeTrialConfig getFreeTrialConfig() {
        return freeTrialConfig;
    }

    public AndroidVersion getAndroidVersion() {
        return androidVersion;
    }

    public boolean isPopup() {
        return popup;
    }

    public String getPopup_title() {
        return popupTitle;
    }

    public String getPopup_value() {
        return popupValue;
    }

    public String getWatch_history_api() {
        return watchHistoryApi;
    }

    public AndroidUrls getAndroidUrls() {
        return androidUrls;
    }

    public AndroidAds getAndroidAds() {
        return androidAds;
    }

    public BannerAdPositions getBannerAdPositions() {
        return bannerAdPositions;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public int getProfileLimit() {
        return profileLimit;
    }

    public String getPaymentURL() {
        return paymentURL;
    }

    public String getSur_sangram_web_url() {
        return surSangramWebUrl;
    }

    public String getLiveEpgUrl() {
        return liveEpgUrl;
    }

    public String getRegisteredDevicesURL() {
        return registeredDevicesURL;
    }
}
