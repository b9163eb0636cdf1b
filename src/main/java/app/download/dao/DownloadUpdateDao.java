/*
 * Room data access for download_update_table: an upsert by content id and a lookup of a single
 * row.
 */
package app.download.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface DownloadUpdateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadUpdate data);



    /**
     * Returns null when no row has that content id.
     */
    @Query("SELECT * from download_update_table where content_id = :contentId")
    DownloadUpdate findByContentId( String contentId);

}
