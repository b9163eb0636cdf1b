/*
 * Gson model of an ad slot: its ad unit path and a size list of integers, read from ad_unit_path
 * and size.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Rectangle {

    @SerializedName("ad_unit_path")
    @Expose
    private String adUnitPath;
    @SerializedName("size")
    @Expose
    private List<Integer> size;

    public String getAdUnitPath() {
        return adUnitPath;
    }

    public List<Integer> getSize() {
        return size;
    }
}
