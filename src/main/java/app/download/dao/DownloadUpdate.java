/*
 * One row of download_update_table, keyed by content id, recording which catalog an item belongs
 * to and where playback last stopped. Room fills it through the setters and reads it through the
 * getters.
 */
package app.download.dao;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "download_update_table")
public class DownloadUpdate {
    /**
     * Primary key, so each content id has at most one row; writes with the same id replace the
     * earlier row when they use the REPLACE strategy.
     */
    @NonNull
    @ColumnInfo(name = "content_id")
    @PrimaryKey()
    private String contentId;
    @ColumnInfo(name = "catalog_id")
    private String catalogId;
    /**
     * Stored as text; callers convert to and from any numeric position themselves.
     */
    @ColumnInfo(name = "last_played_position")
    private String lastPlayedPosition;

    public String getCatalogId() {
        return catalogId;
    }

    @NonNull
    public String getContentId() {
        return contentId;
    }

    public String getLastPlayedPosition() {
        return lastPlayedPosition;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setContentId(@NonNull String contentId) {
        this.contentId = contentId;
    }

    public void setLastPlayedPosition(String lastPlayedPosition) {
        this.lastPlayedPosition = lastPlayedPosition;
    }
}
