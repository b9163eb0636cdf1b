/*
 * Gson model of the web page URLs the app links to, such as the FAQ, help, privacy policy, terms,
 * contact, content redressal, about and live programme guide pages. All are plain strings and are
 * null when their keys are missing.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AndroidUrls {

    @SerializedName("faq")
    @Expose
    private String faq;
    @SerializedName("help")
    @Expose
    private String help;
    @SerializedName("privacy_policy")
    @Expose
    private String privacyPolicy;
    @SerializedName("terms_conditions")
    @Expose
    private String termsConditions;
    @SerializedName("contact_us")
    @Expose
    private String contactUs;
    @SerializedName("content_redressal_url")
    @Expose
    private String contentRedressalUrl;
    @SerializedName("about_us")
    @Expose
    private String aboutUs;
    /**
     * ConfigParams also maps a live_epg_url key, at its own level, so the two getters can return
     * different values.
     */
    @SerializedName("live_epg_url")
    @Expose
    private String liveEpgUrl;

    public String getFaq() {
        return faq;
    }

    public String getHelp() {
        return help;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public String getContactUs() {
        return contactUs;
    }

    public String getContentRedressalUrl() {
        return contentRedressalUrl;
    }

    /**
     * Named getAbout_us but returns aboutUs, read from the "about_us" key.
     */
    public String getAbout_us() {
        return aboutUs;
    }

    public String getLiveEpgUrl() {
        return liveEpgUrl;
    }
}
