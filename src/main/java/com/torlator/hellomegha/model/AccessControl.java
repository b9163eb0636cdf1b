/*
 * Gson maps the JSON is_free flag here; if the JSON omits it, isFree stays false.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessControl {

    @SerializedName("is_free")
    @Expose
    private boolean isFree;

    public boolean isFree() {
        return isFree;
    }
}
