/*
 * Gson wrapper around the "districts" array; getDistricts returns null when the key is missing.
 */
package com.torlator.hellomegha.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistrictResponse {

    @SerializedName("districts")
    @Expose
    private List<District> districts;

    public List<District> getDistricts() {
        return districts;
    }
}
