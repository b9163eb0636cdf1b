/*
 * Room data access for layout_scheme: a bulk upsert and a read of every scheme.
 */
package app.download.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LayoutSchemeDao {

    /**
     * Accepts any number of schemes; each one replaces any row with the same scheme name.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LayoutScheme ...layoutScheme);

    @Query("SELECT * FROM layout_scheme")
    public List<LayoutScheme> getAll();

}
