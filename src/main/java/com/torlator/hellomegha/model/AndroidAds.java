/*
 * Gson model holding four ad URL objects, one each for the home, details, show-listing and live
 * pages; any of them is null when its key is missing.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AndroidAds {

    @SerializedName("homepage_ad_url")
    @Expose
    private AdUrl homepageAdUrl;
    @SerializedName("detailspage_ad_url")
    @Expose
    private AdUrl detailspageAdUrl;
    /**
     * The key must match the server's spelling letter for letter, or Gson leaves this field null.
     */
    @SerializedName("showlisitngpage_ad_url")
    @Expose
    private AdUrl showlisitngpageAdUrl;
    @SerializedName("livepage_ad_url")
    @Expose
    private AdUrl livepageAdUrl;

    public AdUrl getHomepageAdUrl() {
        return homepageAdUrl;
    }

    public AdUrl getDetailspageAdUrl() {
        return detailspageAdUrl;
    }

    public AdUrl getShowlisitngpageAdUrl() {
        return showlisitngpageAdUrl;
    }

    public AdUrl getLivepageAdUrl() {
        return livepageAdUrl;
    }
}
