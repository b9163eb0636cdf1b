/*
 * Room entity for download_table: one row per downloaded or queued item, keyed by content_id. It
 * carries media and license URLs, catalog, show and series metadata, and a set of separate state
 * flags with a progress value. DownloadDao writes the whole object through insert and update, and
 * rewrites the state columns by content id through updateStatus and updateFailed.
 * getLiveByCategory selects rows by the category column. The table itself is created from a
 * literal statement in AppDatabase_Impl whose column list follows these fields in order, so a
 * field added, renamed or retyped here must be changed there too.
 */
package com.torlator.hellomegha.Database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room reads and writes the private fields below through their getter and setter pairs, so
 * renaming one half of a pair breaks the mapping.
 */
@Entity(tableName = "download_table")
public class DownloadDbScheme {
    @NonNull
    @PrimaryKey()
    @ColumnInfo(name = "content_id")
    private String contentId;
    @ColumnInfo(name = "catalog_id")
    private String catalogId;
    @ColumnInfo(name = "title")
    private String title;
    @ColumnInfo(name = "selected_quality_url")
    private String selectedQualityUrl;
    @ColumnInfo(name = "license_url")
    private String licenseUrl;
    @ColumnInfo(name = "plan_category_type")
    private String planCategoryType;
    /**
     * This is the column getLiveByCategory filters on; a null category is never matched, because
     * SQL equality with NULL is never true.
     */
    @ColumnInfo(name = "category")
    private String category;
    @ColumnInfo(name = "thumb_nail_url")
    private String thumbNailUrl;
    @ColumnInfo(name = "srt_file_path")
    private String srtFilePath;
    @ColumnInfo(name = "caption")
    private String caption;
    /**
     * Changed by updateStatus together with five of the flags, or by a full insert or update of
     * the object.
     */
    @ColumnInfo(name = "progress")
    private int progress;
    /**
     * The state flags from here to is_in_que are independent booleans rather than one state value,
     * so any combination can be stored. Each is saved as an INTEGER NOT NULL holding 0 or 1, and
     * updateStatus sets all of them except is_failed in a single statement.
     */
    @ColumnInfo(name = "is_download_finished")
    private boolean downloadFinished;
    /**
     * The only flag with an update of its own, updateFailed; updateStatus leaves it unchanged.
     */
    @ColumnInfo(name = "is_failed")
    private boolean isFailed;
    @ColumnInfo(name = "is_downloading")
    private boolean downloading;
    @ColumnInfo(name = "is_started")
    private boolean started;
    @ColumnInfo(name = "is_download_paused")
    private boolean downloadPaused;
    @ColumnInfo(name = "is_in_que")
    private boolean inQue;
    /**
     * Held as an int, so stored values cannot exceed Integer.MAX_VALUE (2147483647).
     */
    @ColumnInfo(name = "content_length")
    private int contentLength;
    @ColumnInfo(name = "download_file_path")
    private String downloadFilePath;
    /**
     * Like every boolean here it cannot be null and reads false on a newly built object until set.
     */
    @ColumnInfo(name = "is_content_show")
    private boolean isContentShow;
    @ColumnInfo(name = "show_name")
    private String showName;
    @ColumnInfo(name = "adaptive_url")
    private String adaptiveUrl;
    @ColumnInfo(name = "language")
    private String language;
    @ColumnInfo(name = "user_id")
    private String userId;
    @ColumnInfo(name = "catalog_id_for_continue_watching")
    private String catalogIdForContinueWatching;
    @ColumnInfo(name = "thumb_nail_url_for_Notification")
    private String thumbNailUrlForNotification;
    @ColumnInfo(name = "theme")
    private String theme;
    @ColumnInfo(name = "show_id")
    private String showId;
    @ColumnInfo(name = "friendly_id")
    private String friendlyId;
    @ColumnInfo(name = "plain_type")
    private String plainType;
    /**
     * A long that is stored as INTEGER NOT NULL; an object whose setter was never called saves 0.
     */
    @ColumnInfo(name = "valid_till_date")
    private long validTillDate;
    @ColumnInfo(name = "content_price")
    private String contentPrice;
    @ColumnInfo(name = "thumbnail_url_for_age_rating")
    private String thumbnailUrlForAgeRating;
    @ColumnInfo(name = "genre")
    private String genre;
    @ColumnInfo(name = "creator_id")
    private String creatorId;
    @ColumnInfo(name = "creator_name")
    private String creatorName;
    @ColumnInfo(name = "studio_name")
    private String studioName;
    @ColumnInfo(name = "subtitles")
    private String subtitles;
    @ColumnInfo(name = "quality")
    private String quality;
    @ColumnInfo(name = "content_value")
    private String contentValue;
    @ColumnInfo(name = "series_name")
    private String seriesName;
    @ColumnInfo(name = "series_id")
    private String seriesId;
    /**
     * The last field, matching the last column before the primary key in the CREATE statement.
     */
    @ColumnInfo(name = "is_episode")
    private boolean isEpisode;

    /**
     * None of these accessors validates or converts its value. Null Strings pass straight through
     * to the nullable TEXT columns, except contentId, whose column is NOT NULL.
     */
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelectedQualityUrl() {
        return selectedQualityUrl;
    }

    public void setSelectedQualityUrl(String selectedQualityUrl) {
        this.selectedQualityUrl = selectedQualityUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getPlanCategoryType() {
        return planCategoryType;
    }

    public void setPlanCategoryType(String planCategoryType) {
        this.planCategoryType = planCategoryType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getThumbNailUrl() {
        return thumbNailUrl;
    }

    public void setThumbNailUrl(String thumbNailUrl) {
        this.thumbNailUrl = thumbNailUrl;
    }

    public String getSrtFilePath() {
        return srtFilePath;
    }

    public void setSrtFilePath(String srtFilePath) {
        this.srtFilePath = srtFilePath;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isDownloadFinished() {
        return downloadFinished;
    }

    public void setDownloadFinished(boolean downloadFinished) {
        this.downloadFinished = downloadFinished;
    }

    /**
     * Room pairs isFailed() with setFailed(boolean) for the is_failed column; the same is-prefix
     * pairing holds for the other boolean fields.
     */
    public boolean isFailed() {
        return isFailed;
    }

    public void setFailed(boolean isFailed) {
        this.isFailed = isFailed;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean isDownloadPaused() {
        return downloadPaused;
    }

    public void setDownloadPaused(boolean downloadPaused) {
        this.downloadPaused = downloadPaused;
    }

    public boolean isInQue() {
        return inQue;
    }

    public void setInQue(boolean inQue) {
        this.inQue = inQue;
    }

    public int getContentLength() {
        return contentLength;
    }

    /**
     * Takes an int, the same type as the field and the INTEGER column, with no clamping or
     * conversion.
     */
    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public String getDownloadFilePath() {
        return downloadFilePath;
    }

    public void setDownloadFilePath(String downloadFilePath) {
        this.downloadFilePath = downloadFilePath;
    }

    public boolean isContentShow() {
        return isContentShow;
    }

    public void setContentShow(boolean isContentShow) {
        this.isContentShow = isContentShow;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getAdaptiveUrl() {
        return adaptiveUrl;
    }

    public void setAdaptiveUrl(String adaptiveUrl) {
        this.adaptiveUrl = adaptiveUrl;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCatalogIdForContinueWatching() {
        return catalogIdForContinueWatching;
    }

    public void setCatalogIdForContinueWatching(String catalogIdForContinueWatching) {
        this.catalogIdForContinueWatching = catalogIdForContinueWatching;
    }

    public String getThumbNailUrlForNotification() {
        return thumbNailUrlForNotification;
    }

    public void setThumbNailUrlForNotification(String thumbNailUrlForNotification) {
        this.thumbNailUrlForNotification = thumbNailUrlForNotification;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getFriendlyId() {
        return friendlyId;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

    public String getPlainType() {
        return plainType;
    }

    public void setPlainType(String plainType) {
        this.plainType = plainType;
    }

    public long getValidTillDate() {
        return validTillDate;
    }

    /**
     * Stored exactly as passed; no unit or range is enforced here.
     */
    public void setValidTillDate(long validTillDate) {
        this.validTillDate = validTillDate;
    }

    public String getContentPrice() {
        return contentPrice;
    }

    public void setContentPrice(String contentPrice) {
        this.contentPrice = contentPrice;
    }

    public String getThumbnailUrlForAgeRating() {
        return thumbnailUrlForAgeRating;
    }

    public void setThumbnailUrlForAgeRating(String thumbnailUrlForAgeRating) {
        this.thumbnailUrlForAgeRating = thumbnailUrlForAgeRating;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getStudioName() {
        return studioName;
    }

    public void setStudioName(String studioName) {
        this.studioName = studioName;
    }

    public String getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(String subtitles) {
        this.subtitles = subtitles;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getContentValue() {
        return contentValue;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public boolean isEpisode() {
        return isEpisode;
    }

    /**
     * Paired with isEpisode() for the is_episode column, which is NOT NULL and saves false unless
     * set.
     */
    public void setEpisode(boolean isEpisode) {
        this.isEpisode = isEpisode;
    }
}
