/*
 * Builds the body of a user request. Callers fill in whichever fields a call needs through the
 * setters, and Gson writes each field under its quoted JSON key. Only the session id and the
 * nested user can be read back through getters. The other fields reach the output only because
 * Gson reads fields directly.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDataRequest {

    /**
     * Fields that are never set stay null, and Gson with default settings leaves null fields out.
     * That lets one class carry requests that use different subsets of these keys.
     */
    @SerializedName("confirm_password")
    @Expose
    private String confirmPassword;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("email_id")
    @Expose
    private String email_id;
    @SerializedName("otp")
    @Expose
    private String otp;
    /**
     * A nested object, which Gson writes as a JSON object under "user" using that type's own field
     * mappings.
     */
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("user_email_id")
    @Expose
    private String userEmailId;
    @SerializedName("user_signin_id")
    @Expose
    private String userSigninId;

    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("device_type")
    @Expose
    private String deviceType;

    /**
     * The Java name keeps the underscore of its JSON key, and getSession_id and setSession_id
     * follow it.
     */
    @SerializedName("session_id")
    @Expose
    private String session_id;


    public String getSession_id() {
        return session_id;
    }

    public User getUser() {
        return user;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserEmailId(String userEmailId) {
        this.userEmailId = userEmailId;
    }

    public void setUserSigninId(String userSigninId) {
        this.userSigninId = userSigninId;
    }
}
