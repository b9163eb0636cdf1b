/*
 * Room entity for a stored notification in notification_table: title, body, image URL and share
 * URL, keyed by its timestamp. Because timestamp is the primary key, a second notification with an
 * equal timestamp collides with the first row.
 */
package com.torlator.hellomegha.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "notification_table")
public class NotificationEntity {
    private String title;
    private String body;
    private String imageUrl;
    @PrimaryKey
    private long timestamp;
    /**
     * The share URL is stored in a column named URL, not shareUrl.
     */
    @ColumnInfo(name = "URL")
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
