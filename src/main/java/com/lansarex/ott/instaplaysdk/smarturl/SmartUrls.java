package com.lansarex.ott.instaplaysdk.smarturl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The smart URL's answer as the player reads it: the adaptive (DASH/HLS) URLs and the fixed renditions. */
public class SmartUrls {

    @SerializedName("adaptive_urls")
    @Expose
    private List<AdaptiveUrl> adaptiveUrls;
    @SerializedName("playback_urls")
    @Expose
    private List<PlaybackUrl> playbackUrls;

    public List<AdaptiveUrl> getAdaptiveUrls() {
        return adaptiveUrls;
    }

    public List<PlaybackUrl> getPlaybackUrls() {
        return playbackUrls;
    }
}
