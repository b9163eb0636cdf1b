/*
 * Gson model of a catalog entry. Because it extends Item, it also carries the content id, catalog
 * id, title and theme. It nests: catalog_list_items holds more CatalogListItem objects, so one
 * parse fills a whole tree from trays down to items. The last five fields carry no @SerializedName
 * or @Expose. They hold the per-user like, watch-later and bookmark state, which is set through
 * the setters.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A tray of a catalog list, or one item of a tray. */
public class CatalogListItem extends Item {

    /**
     * Of the same type as this class, which lets the tree nest; an entry without the key keeps
     * null here.
     */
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
    /**
     * Read as an AccessControl object; null when the key is missing.
     */
    @SerializedName("access_control")
    @Expose
    private AccessControl accessControl;
    /**
     * A separate id from the contentId and catalogId inherited from Item.
     */
    @SerializedName("listitem_id")
    @Expose
    private String listitemId;
    @SerializedName("content_type")
    @Expose
    private String contentType;
    @SerializedName("genres")
    @Expose
    private List<String> genres;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("content_creator_id")
    @Expose
    private String contentCreatorId;
    @SerializedName("creator_name")
    @Expose
    private String creatorName;
    @SerializedName("studio_name")
    @Expose
    private String studioName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("smart_url")
    @Expose
    private String smartUrl;
    /**
     * One Cast for each person listed; null when the key is missing.
     */
    @SerializedName("cast")
    @Expose
    private List<Cast> cast;
    /**
     * The primitive flags start false and the id strings start null until a setter runs.
     */
    private boolean like;
    private String likeListId;
    private boolean watchlater;
    private String watchlaterListId;
    private boolean bookMarked;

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

    /**
     * The getter names use the JSON key spelling, with underscores, while the fields use camel
     * case.
     */
    public String getListitem_id() {
        return listitemId;
    }

    public String getContent_type() {
        return contentType;
    }

    public List<String> getGenres() {
        return genres;
    }

    public String getLanguage() {
        return language;
    }

    public String getContent_creator_id() {
        return contentCreatorId;
    }

    public String getCreator_name() {
        return creatorName;
    }

    public String getStudio_name() {
        return studioName;
    }

    public String getDescription() {
        return description;
    }

    public List<Cast> getCast() {
        return cast;
    }

    public String getSmart_url() {
        return smartUrl;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isLike() {
        return like;
    }

    /**
     * Stores the like-list id next to the like flag; the two are set by separate calls.
     */
    public void setLike_list_id(String likeListId) {
        this.likeListId = likeListId;
    }

    public void setWatchlater(boolean watchlater) {
        this.watchlater = watchlater;
    }

    public boolean isWatchlater() {
        return watchlater;
    }

    /**
     * Stores the watch-later list id next to the watch-later flag; the two are set by separate
     * calls.
     */
    public void setWatchlater_list_id(String watchlaterListId) {
        this.watchlaterListId = watchlaterListId;
    }

    public void setIsBookMarked(boolean bookMarked) {
        this.bookMarked = bookMarked;
    }
}
