package com.lansarex.ott.instaplaysdk.smarturl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetVideoUrl {

    @SerializedName("abitrate")
    @Expose
    private Integer abitrate;
    @SerializedName("adaptive_url")
    @Expose
    private String adaptiveUrl;
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("layout")
    @Expose
    private String layout;
    @SerializedName("playback_url")
    @Expose
    private String playbackUrl;
    @SerializedName("profile")
    @Expose
    private String profile;
    @SerializedName("profiles")
    @Expose
    private List<String> profiles = new ArrayList<String>();
    @SerializedName("protocol")
    @Expose
    private String protocol;
    @SerializedName("sal_id")
    @Expose
    private Integer salId;
    @SerializedName("size")
    @Expose
    private float size;
    @SerializedName("size_in_bytes")
    @Expose
    private Long sizeInBytes;
    @SerializedName("sprite_url")
    @Expose
    private String spriteUrl;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("vbitrate")
    @Expose
    private Integer vbitrate;
    @SerializedName("vheight")
    @Expose
    private Integer vheight;
    @SerializedName("vwidth")
    @Expose
    private Integer vwidth;
    @SerializedName("width")
    @Expose
    private String width;

    /**
     *
     * @return
     *     The abitrate
     */
    public Integer getAbitrate() {
        return abitrate;
    }

    /**
     *
     * @return
     *     The adaptiveUrl
     */
    public String getAdaptiveUrl() {
        return adaptiveUrl;
    }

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
     *     The layout
     */
    public String getLayout() {
        return layout;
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
     *     The profile
     */
    public String getProfile() {
        return profile;
    }

    /**
     *
     * @return
     *     The profiles
     */
    public List<String> getProfiles() {
        return profiles;
    }

    /**
     *
     * @return
     *     The protocol
     */
    public String getProtocol() {
        return protocol;
    }

    /**
     *
     * @return
     *     The salId
     */
    public Integer getSalId() {
        return salId;
    }

    /**
     *
     * @return
     *     The size
     */
    public float getSize() {
        return size;
    }

    /**
     *
     * @return
     *     The sizeInBytes
     */
    public Long getSizeInBytes() {
        return sizeInBytes;
    }

    /**
     *
     * @return
     *     The spriteUrl
     */
    public String getSpriteUrl() {
        return spriteUrl;
    }

    /**
     *
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @return
     *     The vbitrate
     */
    public Integer getVbitrate() {
        return vbitrate;
    }

    /**
     *
     * @return
     *     The vheight
     */
    public Integer getVheight() {
        return vheight;
    }

    /**
     *
     * @return
     *     The vwidth
     */
    public Integer getVwidth() {
        return vwidth;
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
     * @param abitrate
     *     The abitrate
     */
    public void setAbitrate(Integer abitrate) {
        this.abitrate = abitrate;
    }

    /**
     *
     * @param adaptiveUrl
     *     The adaptive_url
     */
    public void setAdaptiveUrl(String adaptiveUrl) {
        this.adaptiveUrl = adaptiveUrl;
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
     * @param layout
     *     The layout
     */
    public void setLayout(String layout) {
        this.layout = layout;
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
     * @param profile
     *     The profile
     */
    public void setProfile(String profile) {
        this.profile = profile;
    }

    /**
     *
     * @param profiles
     *     The profiles
     */
    public void setProfiles(List<String> profiles) {
        this.profiles = profiles;
    }

    /**
     *
     * @param protocol
     *     The protocol
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     *
     * @param salId
     *     The sal_id
     */
    public void setSalId(Integer salId) {
        this.salId = salId;
    }

    /**
     *
     * @param size
     *     The size
     */
    public void setSize(float size) {
        this.size = size;
    }

    /**
     *
     * @param sizeInBytes
     *     The size_in_bytes
     */
    public void setSizeInBytes(Long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    /**
     *
     * @param spriteUrl
     *     The sprite_url
     */
    public void setSpriteUrl(String spriteUrl) {
        this.spriteUrl = spriteUrl;
    }

    /**
     *
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     *
     * @param vbitrate
     *     The vbitrate
     */
    public void setVbitrate(Integer vbitrate) {
        this.vbitrate = vbitrate;
    }

    /**
     *
     * @param vheight
     *     The vheight
     */
    public void setVheight(Integer vheight) {
        this.vheight = vheight;
    }

    /**
     *
     * @param vwidth
     *     The vwidth
     */
    public void setVwidth(Integer vwidth) {
        this.vwidth = vwidth;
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
