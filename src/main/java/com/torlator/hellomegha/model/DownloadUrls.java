/*
 * Holds one JSON entry for a downloadable rendition: address, protocol, profile, status, size, and
 * audio and video figures. Gson fills the fields by their annotated keys, and the getters and
 * setters copy values in and out unchanged. Every numeric field is primitive, so it never reads
 * back as null.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadUrls {

	/**
	 * Primitive int, unlike the Integer bitrate in DashPlayUrl, so an absent key or a JSON null
	 * reads back as 0 rather than null.
	 */
	@SerializedName("abitrate")
	@Expose
	private int abitrate;
	@SerializedName("display_name")
	@Expose
	private String displayName;
	@SerializedName("label")
	@Expose
	private String label;
	@SerializedName("playback_url")
	@Expose
	private String playbackUrl;
	@SerializedName("profile")
	@Expose
	private String profile;
	@SerializedName("protocol")
	@Expose
	private String protocol;
	/**
	 * A long, so values past 2147483647 parse without overflow, and the matching setter also takes
	 * a long.
	 */
	@SerializedName("size")
	@Expose
	private long size;
	@SerializedName("status")
	@Expose
	private String status;
	@SerializedName("vbitrate")
	@Expose
	private int vbitrate;
	@SerializedName("vheight")
	@Expose
	private int vheight;
	@SerializedName("vwidth")
	@Expose
	private int vwidth;

	public int getAbitrate() {
		return abitrate;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getLabel() {
		return label;
	}

	public String getPlaybackUrl() {
		return playbackUrl;
	}

	public String getProfile() {
		return profile;
	}

	public String getProtocol() {
		return protocol;
	}

	public long getSize() {
		return size;
	}

	public String getStatus() {
		return status;
	}

	public int getVbitrate() {
		return vbitrate;
	}

	public int getVheight() {
		return vheight;
	}

	public int getVwidth() {
		return vwidth;
	}

	public void setAbitrate(int abitrate) {
		this.abitrate = abitrate;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setPlaybackUrl(String playbackUrl) {
		this.playbackUrl = playbackUrl;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setVbitrate(int vbitrate) {
		this.vbitrate = vbitrate;
	}

	public void setVheight(int vheight) {
		this.vheight = vheight;
	}

	/**
	 * Takes a primitive int, so null cannot be stored through this setter and no unboxing can
	 * fail.
	 */
	public void setVwidth(int vwidth) {
		this.vwidth = vwidth;
	}

}
