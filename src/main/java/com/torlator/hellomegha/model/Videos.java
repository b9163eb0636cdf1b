/*
 * Holds one video entry as Gson decodes it from a JSON response, with each field bound to a
 * snake_case key by its @SerializedName annotation. Gson fills the fields directly by reflection
 * and does not go through the setters, so any key absent from the payload leaves its field null.
 * The getters and setters only read and write those fields, with no defaults, validation or
 * copying. Each instance keeps its own state, and the methods can be called in any order.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one lets Gson create the instance, and
 * every field stays null until it is filled.
 */
public class Videos {

    @SerializedName("access_control")
    @Expose
    private AccessControl accessControl;
    @SerializedName("asset_id")
    @Expose
    private String assetId;
    @SerializedName("catalog_id")
    @Expose
    private String catalogId;
    @SerializedName("catalog_name")
    @Expose
    private String catalogName;
    /**
     * A nested JSON object under this key is decoded into its own model class. If the key is
     * missing or null, the field is null, so check it before calling getters on the result.
     */
    @SerializedName("catalog_object")
    @Expose
    private CatalogObject catalogObject;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("content_id")
    @Expose
    private String contentId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * display_genres and genres are separate keys and are never merged. A JSON array of strings
     * becomes a List<String>, and a missing key gives null rather than an empty list.
     */
    @SerializedName("display_genres")
    @Expose
    private List<String> displayGenres;
    @SerializedName("display_title")
    @Expose
    private String displayTitle;
    /**
     * The duration is kept as received text; nothing here parses it into a number.
     */
    @SerializedName("duration_string")
    @Expose
    private String durationString;
    @SerializedName("friendly_id")
    @Expose
    private String friendlyId;
    @SerializedName("genres")
    @Expose
    private List<String> genres;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("item_caption")
    @Expose
    private String itemCaption;
    @SerializedName("item_category")
    @Expose
    private String itemCategory;
    /**
     * keywords is a single String while search_keywords below is a list. If a payload sends an
     * array under "keywords", Gson fails the whole decode with a JsonSyntaxException.
     */
    @SerializedName("keywords")
    @Expose
    private String keywords;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("media_type")
    @Expose
    private String mediaType;
    /**
     * With element type Object, Gson chooses each element's Java type from the JSON: strings
     * become String, numbers become Double, objects become maps and arrays become lists. For
     * example, [3, "x"] decodes to [3.0, "x"].
     */
    @SerializedName("people")
    @Expose
    private List<Object> people;
    @SerializedName("play_url")
    @Expose
    private PlayUrl playUrl;
    @SerializedName("play_url_type")
    @Expose
    private String playUrlType;
    /**
     * Typed as Object, so any JSON value is accepted: a string stays a String, a number such as 42
     * arrives as the Double 42.0, and JSON null leaves the field null.
     */
    @SerializedName("published_at")
    @Expose
    private Object publishedAt;
    @SerializedName("regions")
    @Expose
    private List<String> regions;
    @SerializedName("release_date_string")
    @Expose
    private String releaseDateString;
    /**
     * Elements are typed per value in the same way as people.
     */
    @SerializedName("search_keywords")
    @Expose
    private List<Object> searchKeywords;
    @SerializedName("seo_web_url")
    @Expose
    private String seoWebUrl;
    @SerializedName("short_description")
    @Expose
    private String shortDescription;
    @SerializedName("theme")
    @Expose
    private String theme;
    @SerializedName("thumbnails")
    @Expose
    private Thumbnails thumbnails;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("title_suggest")
    @Expose
    private String titleSuggest;

    /**
     * Each getter returns the field exactly as decoded or last set, so null means the key was
     * absent or explicitly null.
     */
    public AccessControl getAccessControl() {
        return accessControl;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public CatalogObject getCatalogObject() {
        return catalogObject;
    }

    public String getCategory() {
        return category;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the list instance the object holds, so adding to or clearing the result changes this
     * Videos as well.
     */
    public List<String> getDisplayGenres() {
        return displayGenres;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getDurationString() {
        return durationString;
    }

    public String getFriendlyId() {
        return friendlyId;
    }

    public List<String> getGenres() {
        return genres;
    }

    public String getId() {
        return id;
    }

    public String getItemCaption() {
        return itemCaption;
    }

    public String getItemCategory() {
        return itemCategory;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLanguage() {
        return language;
    }

    public String getMediaType() {
        return mediaType;
    }

    public List<Object> getPeople() {
        return people;
    }

    public PlayUrl getPlayUrl() {
        return playUrl;
    }

    public String getPlayUrlType() {
        return playUrlType;
    }

    /**
     * Test the runtime type with instanceof before casting. A plain cast to String throws
     * ClassCastException when the payload sent a number.
     */
    public Object getPublishedAt() {
        return publishedAt;
    }

    public List<String> getRegions() {
        return regions;
    }

    public String getReleaseDateString() {
        return releaseDateString;
    }

    public List<Object> getSearchKeywords() {
        return searchKeywords;
    }

    public String getSeoWebUrl() {
        return seoWebUrl;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTheme() {
        return theme;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSuggest() {
        return titleSuggest;
    }

    /**
     * The setters assign without null checks. Because Gson does not call them while decoding, any
     * logic added here would not run for parsed data.
     */
    public void setAccessControl(AccessControl accessControl) {
        this.accessControl = accessControl;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCatalogObject(CatalogObject catalogObject) {
        this.catalogObject = catalogObject;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show through getDisplayGenres().
     */
    public void setDisplayGenres(List<String> displayGenres) {
        this.displayGenres = displayGenres;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setDurationString(String durationString) {
        this.durationString = durationString;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

    public void setGenres(List<String> genres) {
        this.genres = genres;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemCaption(String itemCaption) {
        this.itemCaption = itemCaption;
    }

    public void setItemCategory(String itemCategory) {
        this.itemCategory = itemCategory;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setPeople(List<Object> people) {
        this.people = people;
    }

    public void setPlayUrl(PlayUrl playUrl) {
        this.playUrl = playUrl;
    }

    public void setPlayUrlType(String playUrlType) {
        this.playUrlType = playUrlType;
    }

    /**
     * Any object is accepted; if Gson later serializes this instance, it writes whatever shape the
     * value has under published_at.
     */
    public void setPublishedAt(Object publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setRegions(List<String> regions) {
        this.regions = regions;
    }

    public void setReleaseDateString(String releaseDateString) {
        this.releaseDateString = releaseDateString;
    }

    public void setSearchKeywords(List<Object> searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public void setSeoWebUrl(String seoWebUrl) {
        this.seoWebUrl = seoWebUrl;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setThumbnails(Thumbnails thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * title, display_title and title_suggest are stored independently, and no setter keeps them in
     * step.
     */
    public void setTitleSuggest(String titleSuggest) {
        this.titleSuggest = titleSuggest;
    }

}
