/*
 * Room data access for recentSearch: upsert one query, observe all queries, and clear the table.
 */
package app.download.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RecentSearchDao {
    /**
     * REPLACE means saving a query that already exists overwrites its row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecentSearch recentSearch);

    /**
     * Observers receive the whole list again after each insert or delete on the table.
     */
    @Query("SELECT * FROM recentSearch")
    LiveData<List<RecentSearch>> getAll();

    /**
     * Returns the number of rows removed, 0 when the table was already empty.
     */
    @Query("DELETE FROM recentSearch")
    int deleteAll();
}
