/*
 * Gson model of one state: its numeric id, name and state code, read from id, name and state_code.
 * The id is a boxed Integer, so it may be null.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class State {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("state_code")
    @Expose
    private String stateCode;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStateCode() {
        return stateCode;
    }
}
