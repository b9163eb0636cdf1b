/*
 * One row of user_play_list, keyed by content id, linking an item to its catalog, its title and a
 * list id. App code builds rows with the four-argument constructor, and the getters expose each
 * column.
 */
package app.download.dao;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_play_list")
public class UserPlayList {
    @NonNull
    @PrimaryKey()
    @ColumnInfo(name = "content_id")
    private String contentId;

    @ColumnInfo(name = "catalog_id")
    private String catalogId;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "list_id")
    private String listId;


    public UserPlayList() {

    }

    @Ignore
    public UserPlayList(@NonNull String contentId, String catalogId, String title, String listId) {
        this.contentId = contentId;
        this.catalogId = catalogId;
        this.title = title;
        this.listId = listId;

    }

    public String getCatalogId() {
        return catalogId;
    }

    @NonNull
    public String getContentId() {
        return contentId;
    }

    public String getListId() {
        return listId;
    }

    public String getTitle() {
        return title;
    }
}
