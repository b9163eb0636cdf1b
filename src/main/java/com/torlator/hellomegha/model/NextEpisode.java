/*
 * Holds one decoded JSON content record as a flat data object that Gson fills by reflection. Each
 * private field is bound to one JSON key through @SerializedName. A getter and a setter pass the
 * field through unchanged. Parsing writes the fields directly from the key names; later code reads
 * them through the getters or overwrites them through the setters. There is no logic, validation
 * or derived state, and no method touches any field but its own. Nested JSON objects decode into
 * sibling model types, while loosely shaped parts are kept as Object or ArrayList<Object>.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * No constructor is declared, so the implicit no-argument one is used. No field has an
 * initializer, so every list, object and Integer field starts null and each boolean starts false
 * until the JSON or a setter supplies a value. A key missing from the JSON leaves that default in
 * place. Callers must null-check before iterating a list or unboxing an Integer.
 */
public class NextEpisode {
    @SerializedName("access_control")
    @Expose
    private AccessControl accessControl;
    /**
     * A primitive boolean cannot record a missing key, so absent and false look the same to
     * callers. Gson reads JSON true or false here, and a string is run through
     * Boolean.parseBoolean, so "1" becomes false. A bare number such as 1 fails the whole parse
     * instead of converting.
     */
    @SerializedName("advanced_episode_flag")
    @Expose
    private boolean advanced_episode_flag;
    @SerializedName("alternate_title")
    @Expose
    private String alternate_title;
    @SerializedName("asset_id")
    @Expose
    private String asset_id;
    @SerializedName("associated_videos")
    @Expose
    private boolean associated_videos;
    /**
     * Kept as text, unlike rating and no_of_user_rated, which are Integer. A JSON number here is
     * accepted and stored as its text, so 4.5 arrives as "4.5". Callers needing a number must
     * parse it themselves, and Double.parseDouble throws on null or non-numeric text.
     */
    @SerializedName("average_user_rating")
    @Expose
    private String average_user_rating;
    /**
     * Each array element is decoded into a Cast. The separate casts key below keeps its elements
     * untyped. The two keys are filled independently, and nothing here merges or compares them.
     */
    @SerializedName("cast")
    @Expose
    private ArrayList<Cast> cast;
    /**
     * Untyped element lists receive Gson's generic values: a JSON object becomes a map, an array
     * becomes a list, a string stays String and a number becomes Double, so 3 arrives as 3.0.
     * Callers must check each element's type before casting.
     */
    @SerializedName("casts")
    @Expose
    private ArrayList<Object> casts;
    @SerializedName("catalog_id")
    @Expose
    private String catalogId;
    @SerializedName("catalog_name")
    @Expose
    private String catalog_name;
    @SerializedName("catalog_object")
    @Expose
    private CatalogObject catalog_object;
    @SerializedName("cbfc_rating")
    @Expose
    private String cbfc_rating;
    @SerializedName("channel_object")
    @Expose
    private ChannelObject channel_object;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("content_id")
    @Expose
    private String contentId;
    @SerializedName("content_definition")
    @Expose
    private String content_definition;
    @SerializedName("content_type")
    @Expose
    private String content_type;
    @SerializedName("cp_show_thumbnails")
    @Expose
    private boolean cp_show_thumbnails;
    /**
     * Same split as cast and casts: crew decodes elements into Crew, while crews keeps raw
     * elements. Each key is read on its own.
     */
    @SerializedName("crew")
    @Expose
    private ArrayList<Crew> crew;
    @SerializedName("crews")
    @Expose
    private ArrayList<Object> crews;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("director")
    @Expose
    private ArrayList<String> director;
    @SerializedName("display_title")
    @Expose
    private String displayTitle;
    @SerializedName("display_genres")
    @Expose
    private ArrayList<String> display_genres;
    @SerializedName("display_sub_genres")
    @Expose
    private ArrayList<Object> display_sub_genres;
    @SerializedName("district")
    @Expose
    private String district;
    /**
     * The wrapper type lets a missing key stay null. Unboxing it, as in int d = getDuration(),
     * then throws NullPointerException. A value outside the 32-bit int range, or one with a
     * fraction such as 12.5, fails the parse. duration_string is a separate key and is never
     * derived from this number.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("duration_string")
    @Expose
    private String duration_string;
    @SerializedName("dynamic_url")
    @Expose
    private String dynamic_url;
    /**
     * Stored as text, so it is whatever the JSON held. Comparing two values as strings is lexical:
     * "10".compareTo("9") is negative, so "10" sorts before "9". Numeric ordering needs parsing
     * first.
     */
    @SerializedName("episode_number")
    @Expose
    private String episode_number;
    @SerializedName("external_trailers")
    @Expose
    private ArrayList<Object> external_trailers;
    @SerializedName("friendly_id")
    @Expose
    private String friendly_id;
    @SerializedName("genres")
    @Expose
    private ArrayList<String> genres;
    @SerializedName("html_list")
    @Expose
    private String html_list;
    @SerializedName("internal_share_url")
    @Expose
    private String internal_share_url;
    @SerializedName("item_additional_data")
    @Expose
    private ItemAdditionalData item_additional_data;
    @SerializedName("item_caption")
    @Expose
    private String item_caption;
    @SerializedName("item_languages")
    @Expose
    private String item_languages;
    @SerializedName("keywords")
    @Expose
    private String keywords;
    /**
     * Language data arrives through several independent keys: this String, language_list,
     * languages, item_languages and ml_languages. The class never reconciles them, so a caller
     * must choose which one to read.
     */
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("language_list")
    @Expose
    private ArrayList<String> language_list;
    @SerializedName("languages")
    @Expose
    private ArrayList<String> languages;
    @SerializedName("like_count")
    @Expose
    private Integer like_count;
    @SerializedName("media_html")
    @Expose
    private String media_html;
    @SerializedName("media_type")
    @Expose
    private String media_type;
    @SerializedName("midrollads_intervals")
    @Expose
    private ArrayList<Object> midrollads_intervals;
    @SerializedName("ml_languages")
    @Expose
    private ArrayList<Object> ml_languages;
    @SerializedName("ml_tags")
    @Expose
    private ArrayList<Object> ml_tags;
    @SerializedName("no_of_user_rated")
    @Expose
    private Integer no_of_user_rated;
    @SerializedName("on_air_show_flag")
    @Expose
    private boolean on_air_show_flag;
    @SerializedName("ott_guidelines")
    @Expose
    private ArrayList<Object> ott_guidelines;
    /**
     * part and total_parts are independent Integers. Nothing here checks that part lies between 1
     * and total_parts, or that either is present.
     */
    @SerializedName("part")
    @Expose
    private Integer part;
    @SerializedName("people")
    @Expose
    private ArrayList<Object> people;
    @SerializedName("play_time_regions")
    @Expose
    private ArrayList<Object> play_time_regions;
    /**
     * Declared as Object, so the runtime type follows the JSON value: a map for an object, a list
     * for an array, or a String, Double or Boolean. It is null when absent.
     */
    @SerializedName("play_time_update_all_region_time")
    @Expose
    private Object play_time_update_all_region_time;
    @SerializedName("play_type")
    @Expose
    private boolean play_type;
    @SerializedName("play_url")
    @Expose
    private PlayUrl play_url;
    @SerializedName("play_url_type")
    @Expose
    private String play_url_type;
    @SerializedName("preview")
    @Expose
    private Preview preview;
    @SerializedName("published_date")
    @Expose
    private String published_date;
    /**
     * An Integer, so a fractional JSON value such as 3.5 makes the parse fail. The text field
     * average_user_rating would keep the same value as "3.5".
     */
    @SerializedName("rating")
    @Expose
    private Integer rating;
    /**
     * Held as a 32-bit Integer. Any JSON value above 2147483647 makes Gson reject the document
     * rather than truncate it.
     */
    @SerializedName("release_date_uts")
    @Expose
    private Integer release_date_uts;
    @SerializedName("religion")
    @Expose
    private String religion;
    @SerializedName("seo_web_url")
    @Expose
    private String seo_web_url;
    @SerializedName("share_url")
    @Expose
    private String share_url;
    @SerializedName("short_description")
    @Expose
    private String short_description;
    @SerializedName("show_name")
    @Expose
    private String show_name;
    /**
     * Unlike the boolean fields above, this is an Integer. A JSON number such as 0 or 1 is read as
     * is, and a true/false value here fails the parse. Callers compare the number themselves and
     * must handle null.
     */
    @SerializedName("show_next_episode_button")
    @Expose
    private Integer show_next_episode_button;
    @SerializedName("show_object")
    @Expose
    private ShowObject show_object;
    @SerializedName("show_theme_id")
    @Expose
    private String show_theme_id;
    @SerializedName("smart_url")
    @Expose
    private String smart_url;
    @SerializedName("smarturl_list")
    @Expose
    private String smarturl_list;
    @SerializedName("star_cast")
    @Expose
    private ArrayList<String> star_cast;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("stream_start_date")
    @Expose
    private String stream_start_date;
    @SerializedName("sub_genres")
    @Expose
    private ArrayList<Object> sub_genres;
    @SerializedName("subcategory_id")
    @Expose
    private String subcategory_id;
    @SerializedName("subcategory_name")
    @Expose
    private String subcategory_name;
    @SerializedName("subtitle_languages")
    @Expose
    private ArrayList<Object> subtitle_languages;
    @SerializedName("svod")
    @Expose
    private ArrayList<Object> svod;
    @SerializedName("svod_plans")
    @Expose
    private ArrayList<Object> svod_plans;
    @SerializedName("theme")
    @Expose
    private String theme;
    /**
     * Raw Object, held apart from the typed thumbnails field below. Its shape depends on the JSON,
     * and no conversion between the two happens here.
     */
    @SerializedName("thumbnail_list")
    @Expose
    private Object thumbnail_list;
    @SerializedName("thumbnails")
    @Expose
    private Thumbnails thumbnails;
    @SerializedName("tickets_sales_start_date")
    @Expose
    private String tickets_sales_start_date;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("total_parts")
    @Expose
    private Integer total_parts;
    @SerializedName("tvod")
    @Expose
    private ArrayList<Object> tvod;
    @SerializedName("tvod_plans")
    @Expose
    private ArrayList<Object> tvod_plans;
    @SerializedName("view_count")
    @Expose
    private Integer view_count;
    /**
     * Text rather than boolean or number. It is not tied to view_count in any way, so each must be
     * read on its own.
     */
    @SerializedName("view_count_flag")
    @Expose
    private String view_count_flag;
    @SerializedName("youtube_url")
    @Expose
    private String youtube_url;

    /**
     * Getters return the stored reference itself, without copying. For nested objects and lists,
     * changes made through the returned value are visible in this instance.
     */
    public AccessControl getAccessControl() {
        return accessControl;
    }

    public String getAlternate_title() {
        return alternate_title;
    }

    public String getAsset_id() {
        return asset_id;
    }

    public String getAverage_user_rating() {
        return average_user_rating;
    }

    /**
     * Returns the live list, so add or remove on it changes this object. When the key was absent
     * the result is null, not an empty list.
     */
    public ArrayList<Cast> getCast() {
        return cast;
    }

    public ArrayList<Object> getCasts() {
        return casts;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public String getCatalog_name() {
        return catalog_name;
    }

    public CatalogObject getCatalog_object() {
        return catalog_object;
    }

    public String getCbfc_rating() {
        return cbfc_rating;
    }

    public ChannelObject getChannel_object() {
        return channel_object;
    }

    public String getCity() {
        return city;
    }

    public String getComment() {
        return comment;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContent_definition() {
        return content_definition;
    }

    public String getContent_type() {
        return content_type;
    }

    public ArrayList<Crew> getCrew() {
        return crew;
    }

    public ArrayList<Object> getCrews() {
        return crews;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getDirector() {
        return director;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public ArrayList<String> getDisplay_genres() {
        return display_genres;
    }

    public ArrayList<Object> getDisplay_sub_genres() {
        return display_sub_genres;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Returns the wrapper, so callers can test for null before unboxing. Auto-unboxing a null
     * result throws NullPointerException.
     */
    public Integer getDuration() {
        return duration;
    }

    public String getDuration_string() {
        return duration_string;
    }

    public String getDynamic_url() {
        return dynamic_url;
    }

    /**
     * Returns the raw text; see the field for why numeric comparison needs parsing first.
     */
    public String getEpisode_number() {
        return episode_number;
    }

    public ArrayList<Object> getExternal_trailers() {
        return external_trailers;
    }

    public String getFriendly_id() {
        return friendly_id;
    }

    public ArrayList<String> getGenres() {
        return genres;
    }

    public String getHtml_list() {
        return html_list;
    }

    public String getInternal_share_url() {
        return internal_share_url;
    }

    public ItemAdditionalData getItem_additional_data() {
        return item_additional_data;
    }

    public String getItem_caption() {
        return item_caption;
    }

    public String getItem_languages() {
        return item_languages;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLanguage() {
        return language;
    }

    public ArrayList<String> getLanguage_list() {
        return language_list;
    }

    public ArrayList<String> getLanguages() {
        return languages;
    }

    public Integer getLike_count() {
        return like_count;
    }

    public String getMedia_html() {
        return media_html;
    }

    public String getMedia_type() {
        return media_type;
    }

    public ArrayList<Object> getMidrollads_intervals() {
        return midrollads_intervals;
    }

    public ArrayList<Object> getMl_languages() {
        return ml_languages;
    }

    public ArrayList<Object> getMl_tags() {
        return ml_tags;
    }

    public Integer getNo_of_user_rated() {
        return no_of_user_rated;
    }

    public ArrayList<Object> getOtt_guidelines() {
        return ott_guidelines;
    }

    public Integer getPart() {
        return part;
    }

    public ArrayList<Object> getPeople() {
        return people;
    }

    public ArrayList<Object> getPlay_time_regions() {
        return play_time_regions;
    }

    /**
     * The result's type follows the JSON value. Callers must test instanceof (Map, List, String,
     * Double, Boolean) before casting.
     */
    public Object getPlay_time_update_all_region_time() {
        return play_time_update_all_region_time;
    }

    public PlayUrl getPlay_url() {
        return play_url;
    }

    public String getPlay_url_type() {
        return play_url_type;
    }

    public Preview getPreview() {
        return preview;
    }

    public String getPublished_date() {
        return published_date;
    }

    public Integer getRating() {
        return rating;
    }

    public Integer getRelease_date_uts() {
        return release_date_uts;
    }

    public String getReligion() {
        return religion;
    }

    public String getSeo_web_url() {
        return seo_web_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getShow_name() {
        return show_name;
    }

    public Integer getShow_next_episode_button() {
        return show_next_episode_button;
    }

    public ShowObject getShow_object() {
        return show_object;
    }

    public String getShow_theme_id() {
        return show_theme_id;
    }

    public String getSmart_url() {
        return smart_url;
    }

    public String getSmarturl_list() {
        return smarturl_list;
    }

    public ArrayList<String> getStar_cast() {
        return star_cast;
    }

    public String getState() {
        return state;
    }

    public String getStream_start_date() {
        return stream_start_date;
    }

    public ArrayList<Object> getSub_genres() {
        return sub_genres;
    }

    public String getSubcategory_id() {
        return subcategory_id;
    }

    public String getSubcategory_name() {
        return subcategory_name;
    }

    public ArrayList<Object> getSubtitle_languages() {
        return subtitle_languages;
    }

    public ArrayList<Object> getSvod() {
        return svod;
    }

    public ArrayList<Object> getSvod_plans() {
        return svod_plans;
    }

    public String getTheme() {
        return theme;
    }

    /**
     * Same rule as other Object fields: check the runtime type before casting, and handle null.
     */
    public Object getThumbnail_list() {
        return thumbnail_list;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public String getTickets_sales_start_date() {
        return tickets_sales_start_date;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotal_parts() {
        return total_parts;
    }

    public ArrayList<Object> getTvod() {
        return tvod;
    }

    public ArrayList<Object> getTvod_plans() {
        return tvod_plans;
    }

    public Integer getView_count() {
        return view_count;
    }

    public String getView_count_flag() {
        return view_count_flag;
    }

    public String getYoutube_url() {
        return youtube_url;
    }

    /**
     * The primitive boolean fields use the is prefix and are grouped here after the other getters.
     * Each returns false when its key was absent from the JSON.
     */
    public boolean isAdvanced_episode_flag() {
        return advanced_episode_flag;
    }

    public boolean isAssociated_videos() {
        return associated_videos;
    }

    public boolean isCp_show_thumbnails() {
        return cp_show_thumbnails;
    }

    public boolean isOn_air_show_flag() {
        return on_air_show_flag;
    }

    public boolean isPlay_type() {
        return play_type;
    }

    /**
     * Setters store the argument as given, with no null check, copy or validation. A null passed
     * in is kept and later returned by the getter.
     */
    public void setAccessControl(AccessControl accessControl) {
        this.accessControl = accessControl;
    }

    public void setAdvanced_episode_flag(boolean advanced_episode_flag) {
        this.advanced_episode_flag = advanced_episode_flag;
    }

    public void setAlternate_title(String alternate_title) {
        this.alternate_title = alternate_title;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public void setAssociated_videos(boolean associated_videos) {
        this.associated_videos = associated_videos;
    }

    public void setAverage_user_rating(String average_user_rating) {
        this.average_user_rating = average_user_rating;
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to that list show
     * through getCast(). Passing null clears the field.
     */
    public void setCast(ArrayList<Cast> cast) {
        this.cast = cast;
    }

    public void setCasts(ArrayList<Object> casts) {
        this.casts = casts;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalog_name(String catalog_name) {
        this.catalog_name = catalog_name;
    }

    public void setCatalog_object(CatalogObject catalog_object) {
        this.catalog_object = catalog_object;
    }

    public void setCbfc_rating(String cbfc_rating) {
        this.cbfc_rating = cbfc_rating;
    }

    public void setChannel_object(ChannelObject channel_object) {
        this.channel_object = channel_object;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContent_definition(String content_definition) {
        this.content_definition = content_definition;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setCp_show_thumbnails(boolean cp_show_thumbnails) {
        this.cp_show_thumbnails = cp_show_thumbnails;
    }

    public void setCrew(ArrayList<Crew> crew) {
        this.crew = crew;
    }

    public void setCrews(ArrayList<Object> crews) {
        this.crews = crews;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirector(ArrayList<String> director) {
        this.director = director;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setDisplay_genres(ArrayList<String> display_genres) {
        this.display_genres = display_genres;
    }

    public void setDisplay_sub_genres(ArrayList<Object> display_sub_genres) {
        this.display_sub_genres = display_sub_genres;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Does not touch duration_string. If both must agree, the caller sets them together.
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setDuration_string(String duration_string) {
        this.duration_string = duration_string;
    }

    public void setDynamic_url(String dynamic_url) {
        this.dynamic_url = dynamic_url;
    }

    /**
     * Accepts any text. Nothing checks that the string is numeric.
     */
    public void setEpisode_number(String episode_number) {
        this.episode_number = episode_number;
    }

    public void setExternal_trailers(ArrayList<Object> external_trailers) {
        this.external_trailers = external_trailers;
    }

    public void setFriendly_id(String friendly_id) {
        this.friendly_id = friendly_id;
    }

    public void setGenres(ArrayList<String> genres) {
        this.genres = genres;
    }

    public void setHtml_list(String html_list) {
        this.html_list = html_list;
    }

    public void setInternal_share_url(String internal_share_url) {
        this.internal_share_url = internal_share_url;
    }

    public void setItem_additional_data(ItemAdditionalData item_additional_data) {
        this.item_additional_data = item_additional_data;
    }

    public void setItem_caption(String item_caption) {
        this.item_caption = item_caption;
    }

    public void setItem_languages(String item_languages) {
        this.item_languages = item_languages;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguage_list(ArrayList<String> language_list) {
        this.language_list = language_list;
    }

    public void setLanguages(ArrayList<String> languages) {
        this.languages = languages;
    }

    public void setLike_count(Integer like_count) {
        this.like_count = like_count;
    }

    public void setMedia_html(String media_html) {
        this.media_html = media_html;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public void setMidrollads_intervals(ArrayList<Object> midrollads_intervals) {
        this.midrollads_intervals = midrollads_intervals;
    }

    public void setMl_languages(ArrayList<Object> ml_languages) {
        this.ml_languages = ml_languages;
    }

    public void setMl_tags(ArrayList<Object> ml_tags) {
        this.ml_tags = ml_tags;
    }

    public void setNo_of_user_rated(Integer no_of_user_rated) {
        this.no_of_user_rated = no_of_user_rated;
    }

    public void setOn_air_show_flag(boolean on_air_show_flag) {
        this.on_air_show_flag = on_air_show_flag;
    }

    public void setOtt_guidelines(ArrayList<Object> ott_guidelines) {
        this.ott_guidelines = ott_guidelines;
    }

    /**
     * Not checked against total_parts. A caller can store a part larger than the total.
     */
    public void setPart(Integer part) {
        this.part = part;
    }

    public void setPeople(ArrayList<Object> people) {
        this.people = people;
    }

    public void setPlay_time_regions(ArrayList<Object> play_time_regions) {
        this.play_time_regions = play_time_regions;
    }

    /**
     * Accepts any object, so a value of any type written here changes what getters and serializers
     * see. Code reading it back must still check its type.
     */
    public void setPlay_time_update_all_region_time(Object play_time_update_all_region_time) {
        this.play_time_update_all_region_time = play_time_update_all_region_time;
    }

    public void setPlay_type(boolean play_type) {
        this.play_type = play_type;
    }

    public void setPlay_url(PlayUrl play_url) {
        this.play_url = play_url;
    }

    public void setPlay_url_type(String play_url_type) {
        this.play_url_type = play_url_type;
    }

    public void setPreview(Preview preview) {
        this.preview = preview;
    }

    public void setPublished_date(String published_date) {
        this.published_date = published_date;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    /**
     * Takes an Integer, so only values within the 32-bit range can be stored. Null is accepted and
     * later returned as is.
     */
    public void setRelease_date_uts(Integer release_date_uts) {
        this.release_date_uts = release_date_uts;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setSeo_web_url(String seo_web_url) {
        this.seo_web_url = seo_web_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    /**
     * Any Integer, including null or values other than 0 and 1, is stored unchanged.
     */
    public void setShow_next_episode_button(Integer show_next_episode_button) {
        this.show_next_episode_button = show_next_episode_button;
    }

    public void setShow_object(ShowObject show_object) {
        this.show_object = show_object;
    }

    public void setShow_theme_id(String show_theme_id) {
        this.show_theme_id = show_theme_id;
    }

    public void setSmart_url(String smart_url) {
        this.smart_url = smart_url;
    }

    public void setSmarturl_list(String smarturl_list) {
        this.smarturl_list = smarturl_list;
    }

    public void setStar_cast(ArrayList<String> star_cast) {
        this.star_cast = star_cast;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStream_start_date(String stream_start_date) {
        this.stream_start_date = stream_start_date;
    }

    public void setSub_genres(ArrayList<Object> sub_genres) {
        this.sub_genres = sub_genres;
    }

    public void setSubcategory_id(String subcategory_id) {
        this.subcategory_id = subcategory_id;
    }

    public void setSubcategory_name(String subcategory_name) {
        this.subcategory_name = subcategory_name;
    }

    public void setSubtitle_languages(ArrayList<Object> subtitle_languages) {
        this.subtitle_languages = subtitle_languages;
    }

    public void setSvod(ArrayList<Object> svod) {
        this.svod = svod;
    }

    public void setSvod_plans(ArrayList<Object> svod_plans) {
        this.svod_plans = svod_plans;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setThumbnail_list(Object thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }

    public void setThumbnails(Thumbnails thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTickets_sales_start_date(String tickets_sales_start_date) {
        this.tickets_sales_start_date = tickets_sales_start_date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_parts(Integer total_parts) {
        this.total_parts = total_parts;
    }

    public void setTvod(ArrayList<Object> tvod) {
        this.tvod = tvod;
    }

    public void setTvod_plans(ArrayList<Object> tvod_plans) {
        this.tvod_plans = tvod_plans;
    }

    public void setView_count(Integer view_count) {
        this.view_count = view_count;
    }

    public void setView_count_flag(String view_count_flag) {
        this.view_count_flag = view_count_flag;
    }

    /**
     * No setter depends on another field, so they can be called in any order. Each call replaces
     * only its own value, and the object is never left in a partly updated state by a single call.
     */
    public void setYoutube_url(String youtube_url) {
        this.youtube_url = youtube_url;
    }
}
