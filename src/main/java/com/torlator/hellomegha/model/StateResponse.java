/*
 * Gson wrapper for the states JSON array; getStates returns null when the key is absent.
 */
package com.torlator.hellomegha.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateResponse {

    @SerializedName("states")
    @Expose
    private List<State> states;

    public List<State> getStates() {
        return states;
    }
}
