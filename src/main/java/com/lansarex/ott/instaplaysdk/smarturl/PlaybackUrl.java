/*
 * Holds one playback address together with its frame height and width, each bound to a JSON key
 * through Gson annotations. Every field is read and written through a plain getter and setter that
 * does no checking.
 */
package com.lansarex.ott.instaplaysdk.smarturl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaybackUrl {

    /**
     * Height and width are stored as text, not numbers, so any size comparison needs parsing
     * first. A key missing from the JSON leaves its field null.
     */
    @SerializedName("height")
    @Expose
    private String height;
    /**
     * The Java name differs from the JSON key, so the annotation carries the mapping.
     */
    @SerializedName("playback_url")
    @Expose
    private String playbackUrl;
    @SerializedName("width")
    @Expose
    private String width;

    /**
     *
     * @return
     *     The height
     */
    public String getHeight() {
        return height;
    }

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
     * @return
     *     The width
     */
    public String getWidth() {
        return width;
    }

    /**
     *
     * @param height
     *     The height
     */
    public void setHeight(String height) {
        this.height = height;
    }

    /**
     *
     * @param playbackUrl
     *     The playback_url
     */
    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }

    /**
     *
     * @param width
     *     The width
     */
    public void setWidth(String width) {
        this.width = width;
    }

}
