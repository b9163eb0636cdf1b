/*
 * Holds one sub-district record as Gson maps it from JSON, with each annotated field taking the
 * value under its quoted key. It also carries a selection flag that the JSON does not supply.
 * Callers read the record through the getters and toggle the flag with setChecked.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubDistrict {

    /**
     * Boxed Integer, so a record whose JSON lacks "id" keeps null here rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("iso_code")
    @Expose
    private String isoCode;
    @SerializedName("MDDS_Sub_DT")
    @Expose
    private String mDDSSubDT;
    @SerializedName("MDDS_DTC")
    @Expose
    private String mddsDtc;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("state_code")
    @Expose
    private String stateCode;

    private boolean isChecked;

    public Integer getId() {
        return id;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getMDDSSubDT() {
        return mDDSSubDT;
    }

    public String getMddsDtc() {
        return mddsDtc;
    }

    public String getName() {
        return name;
    }

    public String getStateCode() {
        return stateCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setMDDSSubDT(String mDDSSubDT) {
        this.mDDSSubDT = mDDSSubDT;
    }

    public void setMddsDtc(String mddsDtc) {
        this.mddsDtc = mddsDtc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}
