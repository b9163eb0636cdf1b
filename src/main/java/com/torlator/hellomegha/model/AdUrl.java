/*
 * Gson maps the ad_format object and the is_ad_available flag here. The flag stays false, and the
 * format null, when the JSON omits them.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdUrl {

    @SerializedName("ad_format")
    @Expose
    private AdFormat adFormat;
    @SerializedName("is_ad_available")
    @Expose
    private boolean isAdAvailable;

    public AdFormat getAdFormat() {
        return adFormat;
    }

    public boolean getIsAdAvailable() {
        return isAdAvailable;
    }
}
