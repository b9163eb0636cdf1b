/*
 * Gson wrapper that reads the config_params JSON object into a ConfigParams and exposes it
 * read-only.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamsHash2 {

    @SerializedName("config_params")
    @Expose
    private ConfigParams configParams;

    public ConfigParams getConfigParams() {
        return configParams;
    }
}
