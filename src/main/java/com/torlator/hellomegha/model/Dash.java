/*
 * Holds one JSON entry made of a label, a playback address, a protocol and a list of profile
 * strings. Gson fills it through the annotated keys, and plain getters and setters read and write
 * the fields without checks.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Dash {

	@SerializedName("label")
	@Expose
	private String label;
	@SerializedName("playback_url")
	@Expose
	private String playbackUrl;
	/**
	 * Stays null until the JSON supplies the array, and getProfiles hands back this same list, not
	 * a copy.
	 */
	@SerializedName("profiles")
	@Expose
	private List<String> profiles = null;
	@SerializedName("protocol")
	@Expose
	private String protocol;

	public String getLabel() {
		return label;
	}

	public String getPlaybackUrl() {
		return playbackUrl;
	}

	public List<String> getProfiles() {
		return profiles;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setPlaybackUrl(String playbackUrl) {
		this.playbackUrl = playbackUrl;
	}

	public void setProfiles(List<String> profiles) {
		this.profiles = profiles;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

}
