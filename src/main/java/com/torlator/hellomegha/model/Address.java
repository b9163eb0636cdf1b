/*
 * Gson model of a user's postal address: three text lines, a pin code and numeric state, district,
 * sub-district and village ids.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("district_id")
    @Expose
    private Integer districtId;
    @SerializedName("sub_district_id")
    @Expose
    private Integer subDistrictId;
    /**
     * A primitive int, unlike the other ids, so a missing village_id reads as 0 instead of null
     * and cannot be told apart from an explicit 0.
     */
    @SerializedName("village_id")
    @Expose
    private int villageId;
    @SerializedName("state_id")
    @Expose
    private Integer stateId;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("address3")
    @Expose
    private String address3;
    @SerializedName("pin_code")
    @Expose
    private String pinCode;

    /**
     * Spelled getDistictId, but returns districtId.
     */
    public Integer getDistictId() {
        return districtId;
    }

    public Integer getSubDistrictId() {
        return subDistrictId;
    }

    public int getVillageId() {
        return villageId;
    }

    public Integer getStateId() {
        return stateId;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    /**
     * Kept as a String, so leading zeros survive parsing.
     */
    public String getPinCode() {
        return pinCode;
    }
}
