/*
 * Keeps one DaoSession in a singleton: init builds it through DaoMaster's open helper and
 * getDaoSession hands it out. Both are synchronized, so all threads see the same session.
 */
package com.soltatro.library.db.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.soltatro.library.db.DaoMaster;
import com.soltatro.library.db.DaoSession;

/**
 * Opens the app's local database once and keeps its session.
 */
public class DatabaseManager {
    public static final String DB_NAME = "store.db";
    private static final DatabaseManager INSTANCE = new DatabaseManager();
    private DaoSession daoSession;

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    /** Opens the database; later calls keep it while it is open. */
    public synchronized void init(Context context) {
        // A closed database is treated like a missing session, so its handle is replaced by a new
        // helper and session.
        if (daoSession == null || !((SQLiteDatabase) daoSession.getDatabase().getRawDatabase()).isOpen()) {
            // The application context keeps the helper from holding an activity alive.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public synchronized DaoSession getDaoSession() {
        return daoSession;
    }
}
