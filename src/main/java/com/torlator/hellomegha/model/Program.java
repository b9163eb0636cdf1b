/*
 * Holds one program entry as mutable data that Gson fills from a JSON object, pairing text fields
 * and start and end times with a nested Thumbnails value, while accessors only read or replace
 * fields.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Program {
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("item_caption")
    @Expose
    private String itemCaption;
    @SerializedName("friendly_id")
    @Expose
    private String friendlyId;
    @SerializedName("program_id")
    @Expose
    private String programId;
    /**
     * Start and end times are kept as raw strings with no parsing or ordering check, so any
     * comparison requires the caller to parse them.
     */
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    /**
     * Gson reads this nested JSON object using the Thumbnails class's own mappings; an absent key
     * leaves it null.
     */
    @SerializedName("thumbnails")
    @Expose
    private Thumbnails thumbnails;

    public String getDescription() {
        return description;
    }

    public String getItemCaption() {
        return itemCaption;
    }

    public String getFriendlyId() {
        return friendlyId;
    }

    public String getProgramId() {
        return programId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItemCaption(String itemCaption) {
        this.itemCaption = itemCaption;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setThumbnails(Thumbnails thumbnails) {
        this.thumbnails = thumbnails;
    }

    /**
     * The title accessors sit after the others but work the same way, returning or replacing the
     * field without checks.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
