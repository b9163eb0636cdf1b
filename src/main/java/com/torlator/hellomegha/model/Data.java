package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("params_hash2")
    @Expose
    private ParamsHash2 paramsHash2;
    @SerializedName("sur_sangram_flag")
    @Expose
    private boolean surSangramFlag;
    @SerializedName("banner_ads_available")
    @Expose
    private boolean bannerAdsAvailable;

    public ParamsHash2 getParamsHash2() {
        return paramsHash2;
    }

    public boolean isSur_sangram_flag() {
        return surSangramFlag;
    }

    public boolean isBanner_ads_available() {
        return bannerAdsAvailable;
    }
}
