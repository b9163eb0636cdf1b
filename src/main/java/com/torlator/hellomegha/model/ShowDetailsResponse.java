package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An item's details, as its details page shows them. */
public class ShowDetailsResponse {

    @SerializedName("data")
    @Expose
    private CatalogListItem data;

    public CatalogListItem getData() {
        return data;
    }
}
