package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The body that adds an item to the user's liked list. */
public class AddLikeItems {

    @SerializedName("listitem")
    @Expose
    private Item listitem;

    public AddLikeItems(Item listitem) {
        this.listitem = listitem;
    }
}
