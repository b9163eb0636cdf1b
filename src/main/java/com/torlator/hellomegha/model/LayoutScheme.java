/*
 * Gson model of a layout scheme: the scheme string and an image URL, read from the "scheme" and
 * "image_url" JSON keys and exposed read-only.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LayoutScheme {

    @SerializedName("scheme")
    @Expose
    private String scheme;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public String getScheme() {
        return scheme;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
