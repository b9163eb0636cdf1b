package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The body that adds an item to one of the user's play lists. */
public class AddPlayListItems {

    @SerializedName("listitem")
    @Expose
    private Item listitem;

    public AddPlayListItems(Item listitem) {
        this.listitem = listitem;
    }
}
