/*
 * Maps size names to images by extending HashMap, so Gson fills it straight from a JSON object
 * whose values each carry a url.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/** An item's pictures by size name (t_16_9_small, t_continue_watching, ...). */
public class Thumbnails extends HashMap<String, Thumbnails.Image> {

    public static class Image {

        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
