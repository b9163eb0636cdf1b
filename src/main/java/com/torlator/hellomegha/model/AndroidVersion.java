/*
 * Gson model of the app version info. All three values, including the force-upgrade flag and the
 * version code, arrive as strings, so callers have to compare or parse them themselves.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AndroidVersion {

    @SerializedName("force_upgrade")
    @Expose
    private String forceUpgrade;
    @SerializedName("current_version")
    @Expose
    private String currentVersion;
    @SerializedName("current_version_code")
    @Expose
    private String currentVersionCode;

    public String getForceUpgrade() {
        return forceUpgrade;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    /**
     * Named getGetCurrentVersionCode, and returns the string currentVersionCode.
     */
    public String getGetCurrentVersionCode() {
        return currentVersionCode;
    }
}
