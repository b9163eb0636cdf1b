package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A tray of a catalog list, or one item of a tray. */
public class CatalogListItem extends Item {

    @SerializedName("catalog_list_items")
    @Expose
    private List<CatalogListItem> catalogListItems;
    @SerializedName("layout_type")
    @Expose
    private String layoutType;
    @SerializedName("display_title")
    @Expose
    private String displayTitle;
    @SerializedName("home_link")
    @Expose
    private String homeLink;
    @SerializedName("layout_scheme")
    @Expose
    private String layoutScheme;
    @SerializedName("friendly_id")
    @Expose
    private String friendlyId;
    @SerializedName("item_caption")
    @Expose
    private String itemCaption;
    @SerializedName("thumbnails")
    @Expose
    private Thumbnails thumbnails;
    @SerializedName("access_control")
    @Expose
    private AccessControl accessControl;
    @SerializedName("listitem_id")
    @Expose
    private String listitemId;

    public List<CatalogListItem> getCatalogListItems() {
        return catalogListItems;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getHomeLink() {
        return homeLink;
    }

    public String getLayoutScheme() {
        return layoutScheme;
    }

    public String getFriendlyId() {
        return friendlyId;
    }

    public String getItemCaption() {
        return itemCaption;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public AccessControl getAccessControl() {
        return accessControl;
    }

    public String getListitem_id() {
        return listitemId;
    }
}
