/*
 * Maps UpLoadEntity objects to rows of the UP_LOAD_ENTITY SQLite table and back, for use through
 * greenDAO's AbstractDao with a Long key. The Properties ordinals, the column order in
 * createTable, the bind indexes in both bindValues methods and the cursor offsets in both
 * readEntity methods all follow the same order: id first, then ten text columns. A change to one
 * of these places has to be made in all of them, or values will land in the wrong column or the
 * wrong field. The id is left null until insert, when updateKeyAfterInsert writes the assigned row
 * id back into the entity.
 */
package com.soltatro.library.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltatro.library.db.entity.UpLoadEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UP_LOAD_ENTITY".
*/
public class UpLoadEntityDao extends AbstractDao<UpLoadEntity, Long> {

    /**
     * Table name, quoted in the SQL below; it must match the name used in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "UP_LOAD_ENTITY";

    /**
     * Properties of entity UpLoadEntity.
    */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name, so "id" is the only key and maps to the "_id" column, not to "ID".
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property objectKey = new Property(1, String.class, "objectKey", false, "OBJECT_KEY");
        public final static Property objectContentType = new Property(2, String.class, "objectContentType", false, "OBJECT_CONTENT_TYPE");
        public final static Property objectXObsAcl = new Property(3, String.class, "objectXObsAcl", false, "OBJECT_XOBS_ACL");
        public final static Property objectPolicy = new Property(4, String.class, "objectPolicy", false, "OBJECT_POLICY");
        public final static Property objectSignature = new Property(5, String.class, "objectSignature", false, "OBJECT_SIGNATURE");
        public final static Property objectAccessKeyId = new Property(6, String.class, "objectAccessKeyId", false, "OBJECT_ACCESS_KEY_ID");
        public final static Property objectFileUrl = new Property(7, String.class, "objectFileUrl", false, "OBJECT_FILE_URL");
        public final static Property objectAction = new Property(8, String.class, "objectAction", false, "OBJECT_ACTION");
        public final static Property objectFiledId = new Property(9, String.class, "objectFiledId", false, "OBJECT_FILED_ID");
        public final static Property objectMD5 = new Property(10, String.class, "objectMD5", false, "OBJECT_MD5");
    }


    /**
     * Used when the DAO is built without a session.
     */
    public UpLoadEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session-aware form passes daoSession up to AbstractDao.
     */
    public UpLoadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "UP_LOAD_ENTITY"
        // (...), so a second call does not fail when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UP_LOAD_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OBJECT_KEY\" TEXT," + // 1: objectKey
                "\"OBJECT_CONTENT_TYPE\" TEXT," + // 2: objectContentType
                "\"OBJECT_XOBS_ACL\" TEXT," + // 3: objectXObsAcl
                "\"OBJECT_POLICY\" TEXT," + // 4: objectPolicy
                "\"OBJECT_SIGNATURE\" TEXT," + // 5: objectSignature
                "\"OBJECT_ACCESS_KEY_ID\" TEXT," + // 6: objectAccessKeyId
                "\"OBJECT_FILE_URL\" TEXT," + // 7: objectFileUrl
                "\"OBJECT_ACTION\" TEXT," + // 8: objectAction
                "\"OBJECT_FILED_ID\" TEXT," + // 9: objectFiledId
                "\"OBJECT_MD5\" TEXT);"); // 10: objectMD5
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is reported as an error by
        // SQLite through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UP_LOAD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpLoadEntity entity) {
        // Clearing first matters because a statement can be reused: any field that is null on this
        // entity is skipped below, and after clearing it goes in as SQL NULL instead of the
        // previous entity's value.
        stmt.clearBindings();
 
        // Statement parameters are numbered from 1, so the id at Property ordinal 0 binds at index
        // 1, and every later field binds at its ordinal plus one, up to objectMD5 at 11.
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the next AUTOINCREMENT
        // row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String objectKey = entity.getObjectKey();
        if (objectKey != null) {
            stmt.bindString(2, objectKey);
        }
 
        String objectContentType = entity.getObjectContentType();
        if (objectContentType != null) {
            stmt.bindString(3, objectContentType);
        }
 
        String objectXObsAcl = entity.getObjectXObsAcl();
        if (objectXObsAcl != null) {
            stmt.bindString(4, objectXObsAcl);
        }
 
        String objectPolicy = entity.getObjectPolicy();
        if (objectPolicy != null) {
            stmt.bindString(5, objectPolicy);
        }
 
        String objectSignature = entity.getObjectSignature();
        if (objectSignature != null) {
            stmt.bindString(6, objectSignature);
        }
 
        String objectAccessKeyId = entity.getObjectAccessKeyId();
        if (objectAccessKeyId != null) {
            stmt.bindString(7, objectAccessKeyId);
        }
 
        String objectFileUrl = entity.getObjectFileUrl();
        if (objectFileUrl != null) {
            stmt.bindString(8, objectFileUrl);
        }
 
        String objectAction = entity.getObjectAction();
        if (objectAction != null) {
            stmt.bindString(9, objectAction);
        }
 
        String objectFiledId = entity.getObjectFiledId();
        if (objectFiledId != null) {
            stmt.bindString(10, objectFiledId);
        }
 
        String objectMD5 = entity.getObjectMD5();
        if (objectMD5 != null) {
            stmt.bindString(11, objectMD5);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, field by field; the two must stay identical
     * so that either statement type stores the same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UpLoadEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String objectKey = entity.getObjectKey();
        if (objectKey != null) {
            stmt.bindString(2, objectKey);
        }
 
        String objectContentType = entity.getObjectContentType();
        if (objectContentType != null) {
            stmt.bindString(3, objectContentType);
        }
 
        String objectXObsAcl = entity.getObjectXObsAcl();
        if (objectXObsAcl != null) {
            stmt.bindString(4, objectXObsAcl);
        }
 
        String objectPolicy = entity.getObjectPolicy();
        if (objectPolicy != null) {
            stmt.bindString(5, objectPolicy);
        }
 
        String objectSignature = entity.getObjectSignature();
        if (objectSignature != null) {
            stmt.bindString(6, objectSignature);
        }
 
        String objectAccessKeyId = entity.getObjectAccessKeyId();
        if (objectAccessKeyId != null) {
            stmt.bindString(7, objectAccessKeyId);
        }
 
        String objectFileUrl = entity.getObjectFileUrl();
        if (objectFileUrl != null) {
            stmt.bindString(8, objectFileUrl);
        }
 
        String objectAction = entity.getObjectAction();
        if (objectAction != null) {
            stmt.bindString(9, objectAction);
        }
 
        String objectFiledId = entity.getObjectFiledId();
        if (objectFiledId != null) {
            stmt.bindString(10, objectFiledId);
        }
 
        String objectMD5 = entity.getObjectMD5();
        if (objectMD5 != null) {
            stmt.bindString(11, objectMD5);
        }
    }

    /**
     * Reads only the key column, which sits at offset + 0; a NULL column gives a null key instead
     * of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UpLoadEntity readEntity(Cursor cursor, int offset) {
        UpLoadEntity entity = new UpLoadEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // objectKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // objectContentType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // objectXObsAcl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // objectPolicy
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // objectSignature
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // objectAccessKeyId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // objectFileUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // objectAction
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // objectFiledId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // objectMD5
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UpLoadEntity entity, int offset) {
        // Fills an existing entity instead of creating one, using the same column offsets as the
        // constructor path above; a NULL column sets the field to null, clearing any earlier
        // value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setObjectKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectContentType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setObjectXObsAcl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setObjectPolicy(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setObjectSignature(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setObjectAccessKeyId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setObjectFileUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setObjectAction(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setObjectFiledId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setObjectMD5(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UpLoadEntity entity, long rowId) {
        // Writes the generated row id back so that getKey returns it and hasKey reports the entity as
        // stored.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UpLoadEntity entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows of this entity to be updated through the DAO.
        return true;
    }

    @Override
    public boolean hasKey(UpLoadEntity entity) {
        // A never-inserted entity has a null id and returns false. The entity itself must not be
        // null here, unlike in getKey.
        return entity.getId() != null;
    }
    
}
