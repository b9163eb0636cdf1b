/*
 * The fields are private and have no setters, so their values come only from Gson parsing.
 * CatalogListItem extends this class, so every tray and item carries these four values.
 * AddLikeItems and AddPlayListItems each wrap an Item under "listitem" in their request bodies.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A catalog item: what its details page is opened with. */
public class Item {

    @SerializedName("content_id")
    @Expose
    private String contentId;
    @SerializedName("catalog_id")
    @Expose
    private String catalogId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("theme")
    @Expose
    private String theme;

    /**
     * Spelled getContentID with a capital D, and returns contentId.
     */
    public String getContentID() {
        return contentId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public String getTitle() {
        return title;
    }

    public String getTheme() {
        return theme;
    }
}
