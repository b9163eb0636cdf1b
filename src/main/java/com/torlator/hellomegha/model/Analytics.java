/*
 * Gson model of the analytics settings: a media-activity value read as a string and a flag for
 * media events.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Analytics {

    @SerializedName("media_active_x_min")
    @Expose
    private String mediaActiveXMin;
    /**
     * A primitive boolean, so it is false when the key is missing.
     */
    @SerializedName("clevertap_mediaevents")
    @Expose
    private boolean clevertapMediaevents;

    public String getMediaActiveXMin() {
        return mediaActiveXMin;
    }

    public boolean isClevertap_mediaevents() {
        return clevertapMediaevents;
    }
}
