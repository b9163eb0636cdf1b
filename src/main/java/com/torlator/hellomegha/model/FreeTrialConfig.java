/*
 * Gson model of the free-trial settings: a flag and a message to display.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreeTrialConfig {

    /**
     * The key is spelled "free_trail" and must match the server; the primitive boolean is false
     * when the key is missing.
     */
    @SerializedName("free_trail")
    @Expose
    private boolean freeTrail;
    @SerializedName("free_trail_msg")
    @Expose
    private String freeTrailMsg;

    public boolean getFreeTrail() {
        return freeTrail;
    }

    public String getFreeTrailMsg() {
        return freeTrailMsg;
    }
}
