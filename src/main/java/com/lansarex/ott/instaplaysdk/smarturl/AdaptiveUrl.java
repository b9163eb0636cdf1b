/*
 * Holds one playback address read from JSON, with Gson annotations binding its single field to the
 * key playback_url.
 */
package com.lansarex.ott.instaplaysdk.smarturl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdaptiveUrl {

    @SerializedName("playback_url")
    @Expose
    private String playbackUrl;

    /**
     * 
     * @return
     *     The playbackUrl
     */
    public String getPlaybackUrl() {
        return playbackUrl;
    }

    /**
     * 
     * @param playbackUrl
     *     The playback_url
     */
    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }

}
