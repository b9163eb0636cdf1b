/*
 * One saved search query; the query text itself is the primary key of recentSearch, so each
 * distinct query is stored once.
 */
package app.download.dao;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "recentSearch")
public class RecentSearch {

    @NonNull
    @PrimaryKey()
    private String query;

    @Ignore
    public RecentSearch() {
    }


    public RecentSearch(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    @Override
    public String toString() {
        // Returns the query text; it is null only for an instance made with the no-argument
        // constructor.
        return getQuery();
    }
}
