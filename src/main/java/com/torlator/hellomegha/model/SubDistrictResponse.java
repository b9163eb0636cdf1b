/*
 * Gson wrapper for the sub_districts JSON array, read into SubDistrict objects; the getter returns
 * null if the key is absent.
 */
package com.torlator.hellomegha.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubDistrictResponse {

    @SerializedName("sub_districts")
    @Expose
    private List<SubDistrict> subDistricts;

    public List<SubDistrict> getSubDistricts() {
        return subDistricts;
    }
}
