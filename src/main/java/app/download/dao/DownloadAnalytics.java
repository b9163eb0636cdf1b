/*
 * Holds one row of download_analytics_table: per-item playback counters and state (play and pause
 * counts, whether playback finished, last position) together with media details and user details,
 * all stored as strings. Room creates an instance with the implicit no-argument constructor, fills
 * each column through the matching setter, and reads columns back through the getters. Renaming a
 * getter or setter without its field therefore breaks the column mapping. Nothing in the class
 * validates or derives values.
 */
package app.download.dao;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Each instance maps to one row, keyed by itemId; the column names in the annotations, not the
 * field names, are what the table stores.
 */
@Entity(tableName = "download_analytics_table")
    public class DownloadAnalytics {
    @NonNull
    @PrimaryKey()
    @ColumnInfo(name = "m_item_id")
    private String itemId;
    @ColumnInfo(name = "cur_playlist")
    private String curPlaylist;
    /**
     * Room stores this boolean as an INTEGER, 0 for false and 1 for true.
     */
    @ColumnInfo(name = "is_finished")
    private boolean finished;
    /**
     * Counters are plain ints with no bounds checks; callers read, change and write them back
     * through the getters and setters, so an increment is not atomic across threads.
     */
    @ColumnInfo(name = "play_count")
    private int playCount;
    @ColumnInfo(name = "pause_count")
    private int pauseCount;
    /**
     * Kept as a string, so any numeric position must be parsed by the caller; the unit is not
     * fixed by this class.
     */
    @ColumnInfo(name = "last_position")
    private String lastPosition;
    /**
     * The ma_* columns use short names that differ from the field names; queries written by hand
     * must use the column names.
     */
    @ColumnInfo(name = "ma_mt")
    private String maMediaType;
    @ColumnInfo(name = "ma_id")
    private String maId;
    @ColumnInfo(name = "ma_ti")
    private String maTitle;
    @ColumnInfo(name = "ma_re")
    private String maRelease;
    @ColumnInfo(name = "ma_st")
    private String maStatus;
    @ColumnInfo(name = "ma_ps")
    private String maPlaybackState;
    @ColumnInfo(name = "ma_pn")
    private String maPlaylistName;
    @ColumnInfo(name = "ma_le")
    private String maLength;
    @ColumnInfo(name = "ma_w")
    private String maWidth;
    @ColumnInfo(name = "ma_h")
    private String maHeight;
    @ColumnInfo(name = "ma_fs")
    private String maFileSize;
    /**
     * From here on most column names equal the field names, with a few in lowercase (stateuser,
     * userage, userperiod).
     */
    @ColumnInfo(name = "mediaGenre")
    private String mediaGenre;
    @ColumnInfo(name = "mediaCategory")
    private String mediaCategory;
    @ColumnInfo(name = "url")
    private String url;
    @ColumnInfo(name = "stateuser")
    private String stateUser;
    @ColumnInfo(name = "language")
    private String language;
    @ColumnInfo(name = "play_type")
    private String playType;
    @ColumnInfo(name = "bitrate")
    private String bitrate;
    @ColumnInfo(name = "userage")
    private String userAge;
    @ColumnInfo(name = "userId")
    private String userId;
    @ColumnInfo(name = "gender")
    private String gender;
    @ColumnInfo(name = "userperiod")
    private String userPeriod;

    /**
     * Getters and setters need not sit next to their fields; Room pairs them with fields by name.
     */
    public String getUserCustomPlan() {
        return userCustomPlan;
    }

    /**
     * Declared after its getter; field order does not affect the table because columns are matched
     * by name.
     */
    @ColumnInfo(name = "userCustomPlan")
    private String userCustomPlan;

    public String getUserId() {
        return userId;
    }
    @ColumnInfo(name = "userPlanType")
    private String userPlanType;

    public String getUserPlanType() {
        return userPlanType;
    }

    @ColumnInfo(name = "mediaContentType")
    private String mediaContentType;

    public String getUserAge() {
        return userAge;
    }

    public String getUserPeriod() {
        return userPeriod;
    }




/**
 * Setters only assign; none trims, validates or rejects null, so whatever is set is what gets
 * stored.
 */
public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
        }

/**
 * Passing null here makes the object impossible to insert, because the key column is NOT NULL.
 */
public void setItemId(String itemId) {
        this.itemId = itemId;
        }

public void setCurPlaylist(String curPlaylist) {
        this.curPlaylist = curPlaylist;
        }

/**
 * The primitive parameter means this flag can never be null, unlike the string columns.
 */
public void setFinished(boolean finished) {
        this.finished = finished;
        }

public void setGender(String gender) {
        this.gender = gender;
        }

public void setLanguage(String language) {
        this.language = language;
        }

public void setLastPosition(String lastPosition) {
        this.lastPosition = lastPosition;
        }

public void setMaFileSize(String maFileSize) {
        this.maFileSize = maFileSize;
        }

public void setMaHeight(String maHeight) {
        this.maHeight = maHeight;
        }

public void setMaId(String maId) {
        this.maId = maId;
        }

public void setMaLength(String maLength) {
        this.maLength = maLength;
        }

public void setMaMediaType(String maMediaType) {
        this.maMediaType = maMediaType;
        }

public void setMaPlaylistName(String maPlaylistName) {
        this.maPlaylistName = maPlaylistName;
        }

public void setMaPlaybackState(String maPlaybackState) {
        this.maPlaybackState = maPlaybackState;
        }

public void setMaRelease(String maRelease) {
        this.maRelease = maRelease;
        }

public void setMaStatus(String maStatus) {
        this.maStatus = maStatus;
        }

public void setMaTitle(String maTitle) {
        this.maTitle = maTitle;
        }

public void setMaWidth(String maWidth) {
        this.maWidth = maWidth;
        }

public void setMediaCategory(String mediaCategory) {
        this.mediaCategory = mediaCategory;
        }

public void setMediaContentType(String mediaContentType) {
        this.mediaContentType = mediaContentType;
        }

public void setMediaGenre(String mediaGenre) {
        this.mediaGenre = mediaGenre;
        }

public String getBitrate() {
        return bitrate;
        }

/**
 * Counts are set wholesale; no method in this class adds to the stored value.
 */
public void setPauseCount(int pauseCount) {
        this.pauseCount = pauseCount;
        }

public String getItemId() {
        return itemId;
        }

public void setPlayCount(int playCount) {
        this.playCount = playCount;
        }

public String getCurPlaylist() {
        return curPlaylist;
        }

public void setPlayType(String playType) {
        this.playType = playType;
        }

public boolean isFinished() {
        return finished;
        }

public void setStateUser(String stateUser) {
        this.stateUser = stateUser;
        }

public String getGender() {
        return gender;
        }

public void setUrl(String url) {
        this.url = url;
        }

public String getLanguage() {
        return language;
        }

public void  setUserCustomPlan(String userCustomPlan) {
        this.userCustomPlan = userCustomPlan;
        }

/**
 * Returns the stored string exactly as set, or null if it was never set.
 */
public String getLastPosition() {
        return lastPosition;

        }

public void setUserId(String userId) {
        this.userId = userId;
        }

public String getMaFileSize() {
        return maFileSize;
        }

public void setUserPlanType(String userPlanType) {
        this.userPlanType = userPlanType;
        }

public String getMaHeight() {
        return maHeight;
        }

public void setUserAge(String userAge) {
        this.userAge = userAge;
        }

public String getMaId() {
        return maId;
        }

public void  setUserPeriod(String userPeriod) {
        this.userPeriod = userPeriod;
        }

public String getMaLength() {
        return maLength;
        }

public String getMaMediaType() {
        return maMediaType;
        }

public String getMaPlaylistName() {
        return maPlaylistName;
        }

public String getMaPlaybackState() {
        return maPlaybackState;
        }

public String getMaRelease() {
        return maRelease;
        }

public String getMaStatus() {
        return maStatus;
        }

public String getMaTitle() {
        return maTitle;
        }

public String getMaWidth() {
        return maWidth;
        }

public String getMediaCategory() {
        return mediaCategory;
        }

public String getMediaContentType() {
        return mediaContentType;
        }

public String getMediaGenre() {
        return mediaGenre;
        }

public int getPauseCount() {
        return pauseCount;
        }

public int getPlayCount() {
        return playCount;
        }

public String getPlayType() {
        return playType;
        }

public String getStateUser() {
        return stateUser;
        }

public String getUrl() {
        return url;
        }

        }
