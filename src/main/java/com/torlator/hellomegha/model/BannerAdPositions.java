/*
 * Gson model of banner-ad positions, one integer list for each card shape.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerAdPositions {

    @SerializedName("2x3")
    @Expose
    private List<Integer> positions2x3;
    @SerializedName("16x9")
    @Expose
    private List<Integer> positions16x9;

    public List<Integer> get2x3() {
        return positions2x3;
    }

    public List<Integer> get16x9() {
        return positions16x9;
    }
}
