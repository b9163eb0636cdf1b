/*
 * Checks the download database: a fresh helper creates PendingDownloadTable and takes a row.
 * onUpgrade from 2 to 3 leaves the table empty, and the table still accepts rows afterwards.
 */
package app.download;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadDatabaseHelperTest {

    @Test
    public void createsPendingDownloadTableAndUpgradeRecreatesIt() {
        DownloadDatabaseHelper helper = new DownloadDatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // This insert gives the state column a value, as the table created on first open allows.
        db.execSQL("insert into PendingDownloadTable(contentId, contentAdaptiveUrl, deviceFilepath, state)"
                + " values('c1', 'http://media/c1.mp4', '/files/c1', 'QUEUED')");
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "PendingDownloadTable"));

        // Called directly on the open database, without changing its version.
        helper.onUpgrade(db, 2, 3);

        assertEquals(0, DatabaseUtils.queryNumEntries(db, "PendingDownloadTable"));
        // This insert leaves state out, so it passes only if the post-upgrade table accepts rows
        // without that column given.
        db.execSQL("insert into PendingDownloadTable(contentId, contentAdaptiveUrl, deviceFilepath)"
                + " values('c2', 'http://media/c2.mp4', '/files/c2')");
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "PendingDownloadTable"));
    }
}
