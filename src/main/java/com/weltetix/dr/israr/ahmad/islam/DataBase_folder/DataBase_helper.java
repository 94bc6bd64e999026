/*
 * Stores favourite videos in a favourites table keyed by video id, so saving a video twice changes
 * nothing, and reads them back in rowid order. The callers shown create a helper, make one call
 * and close it.
 */
package com.weltetix.dr.israr.ahmad.islam.DataBase_folder;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favourite videos on the device: each video once, in the order it was first saved.
 */
public class DataBase_helper extends SQLiteOpenHelper {

    public DataBase_helper(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key on video_id is what makes INSERT OR IGNORE skip a video that is already
        // saved.
        db.execSQL("CREATE TABLE favourites (video_id TEXT PRIMARY KEY, title TEXT NOT NULL)");
    }

    /**
     * The schema exists only at version 1, so there is nothing to migrate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addFavourite(String videoId, String title) {
        // When a saved id comes in again, even with a different title, the first title is kept.
        getWritableDatabase().execSQL("INSERT OR IGNORE INTO favourites (video_id, title) VALUES (?, ?)",
                new Object[]{videoId, title});
    }

    /** Each favourite as {video id, title}, oldest first. */
    public List<String[]> getFavourites() {
        List<String[]> favourites = new ArrayList<>();
        // Nothing here deletes rows, and SQLite gives each new row a rowid above the current
        // largest, so rowid order is the order of first save.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT video_id, title FROM favourites ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            favourites.add(new String[]{cursor.getString(0), cursor.getString(1)});
        }
        cursor.close();
        return favourites;
    }
}
