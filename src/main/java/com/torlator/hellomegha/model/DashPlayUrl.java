/*
 * Holds one JSON entry describing a playable stream variant: bitrates, frame dimensions, sizes, a
 * status and a playback address. Gson fills the fields by their annotated keys, and the accessors
 * pass values through unchanged. The boxed numeric fields read back null when their key is
 * missing, while the two primitive size fields read back 0.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashPlayUrl {

	@SerializedName("abitrate")
	@Expose
	private Integer abitrate;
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
	 * Typed Object, so it holds a String, Double, map, list or null, depending on the JSON token.
	 */
	@SerializedName("sal_id")
	@Expose
	private Object salId;
	/**
	 * Primitive long, so a missing key leaves 0, and Gson skips a JSON null for a primitive field,
	 * which also leaves 0. A zero size therefore looks the same as an absent one.
	 */
	@SerializedName("size")
	@Expose
	private long size;
	/**
	 * Read from its own key, separate from size; nothing here keeps the two values consistent.
	 */
	@SerializedName("size_in_Bytes")
	@Expose
	private long sizeInBytes;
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

	public Integer getAbitrate() {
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

	public Object getSalId() {
		return salId;
	}

	public long getSize() {
		return size;
	}

	public long getSizeInBytes() {
		return sizeInBytes;
	}

	public String getStatus() {
		return status;
	}

	public Integer getVbitrate() {
		return vbitrate;
	}

	public Integer getVheight() {
		return vheight;
	}

	public Integer getVwidth() {
		return vwidth;
	}

	public void setAbitrate(Integer abitrate) {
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

	public void setSalId(Object salId) {
		this.salId = salId;
	}

	/**
	 * Unboxes the Integer into the long field, so setSize(1024) stores 1024L and setSize(null)
	 * throws NullPointerException. Values above 2147483647 cannot be passed even though the field
	 * and getter are long.
	 */
	public void setSize(Integer size) {
		this.size = size;
	}

	public void setSizeInBytes(Integer sizeInBytes) {
		this.sizeInBytes = sizeInBytes;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setVbitrate(Integer vbitrate) {
		this.vbitrate = vbitrate;
	}

	public void setVheight(Integer vheight) {
		this.vheight = vheight;
	}

	public void setVwidth(Integer vwidth) {
		this.vwidth = vwidth;
	}

}
