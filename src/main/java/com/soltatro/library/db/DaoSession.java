/*
 * Builds a session's DAO from the master's config map. The registered config is cloned so each
 * session gets its own identity scope, and the DAO is registered for entity-based calls on the
 * session.
 */
package com.soltatro.library.db;

import com.soltatro.library.db.entity.UpLoadEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session of the local database: hands out its DAOs.
 */
public class DaoSession extends AbstractDaoSession {
    private final UpLoadEntityDao upLoadEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same map.
        DaoConfig upLoadEntityDaoConfig = daoConfigMap.get(UpLoadEntityDao.class).clone();
        upLoadEntityDaoConfig.initIdentityScope(type);
        upLoadEntityDao = new UpLoadEntityDao(upLoadEntityDaoConfig, this);
        registerDao(UpLoadEntity.class, upLoadEntityDao);
    }

    public UpLoadEntityDao getUpLoadEntityDao() {
        return upLoadEntityDao;
    }
}
