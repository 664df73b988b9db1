/*
 * Single shared instance that asks DatabaseManager for its session on every call.
 * DatabaseManager.init must run first, or getDaoSession returns null and getUploadFileDao throws.
 */
package com.soltatro.library.db.manager;

import com.soltatro.library.db.UpLoadEntityDao;

/**
 * Hands out the DAOs of the database that {@link DatabaseManager} opened.
 */
public class DaoManager {
    private static final DaoManager INSTANCE = new DaoManager();

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /** The pending uploads. */
    public UpLoadEntityDao getUploadFileDao() {
        return DatabaseManager.getInstance().getDaoSession().getUpLoadEntityDao();
    }
}
