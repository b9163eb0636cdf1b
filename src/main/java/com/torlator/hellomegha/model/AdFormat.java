/*
 * Gson model holding the "banner" and "rectangle" ad settings; each getter returns null when its
 * key is missing.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdFormat {

    @SerializedName("banner")
    @Expose
    private Banner banner;
    @SerializedName("rectangle")
    @Expose
    private Rectangle rectangle;

    public Banner getBanner() {
        return banner;
    }

    public Rectangle getRectangle() {
        return rectangle;
    }
}
