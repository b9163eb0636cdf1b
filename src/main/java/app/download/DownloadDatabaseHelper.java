/*
 * Creates and versions a SQLite database with one table, PendingDownloadTable, holding each
 * download's content id, URL, device path, length, progress, start count, flags, state, payload
 * and custom headers. Any version change drops that table and recreates it, discarding every
 * stored row.
 */
package app.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DownloadDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, which wipes all
     * pending downloads.
     */
    private static final int VERSION = 3;
    private static final String DB_NAME = "instadownload.db";


    public DownloadDatabaseHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createPendingDownloadTable());
    }

    private String createPendingDownloadTable(){
        return "create table PendingDownloadTable( _id integer primary key autoincrement, downloadQueueOrdinal long , contentId text not null ,contentAdaptiveUrl text not null ,deviceFilepath text not null ,contentLength long ,progress long ,timesStarted long ,isDownloaded boolean ,isCanceled boolean  ,payload text ,state text,customheaders text);";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DownloadDatabaseHelper.class.getName(), "Upgrading database from version " +
                oldVersion + " to " + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS PendingDownloadTable");
        onCreate(db);
    }
}
