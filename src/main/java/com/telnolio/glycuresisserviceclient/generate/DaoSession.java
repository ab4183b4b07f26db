/*
 * Holds the two DAOs for one session. The constructor clones each DAO's config from the master map
 * and gives every copy its own identity scope of the requested type, so sessions made from one
 * DaoMaster do not share cached entities. registerDao lets the base session route generic entity
 * calls to the right DAO, and clear empties both caches.
 */
package com.telnolio.glycuresisserviceclient.generate;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final ArticleDao articleDao;
    private final SuggerDao suggerDao;

    private final DaoConfig articleConfig;
    private final DaoConfig suggerConfig;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps initIdentityScope from changing the config in the shared map that other
        // sessions also read.
        articleConfig = daoConfigMap.get(ArticleDao.class).clone();
        articleConfig.initIdentityScope(type);

        suggerConfig = daoConfigMap.get(SuggerDao.class).clone();
        suggerConfig.initIdentityScope(type);

        articleDao = new ArticleDao(articleConfig, this);
        suggerDao = new SuggerDao(suggerConfig, this);

        registerDao(ArticleEntity.class, articleDao);
        registerDao(SuggerEntity.class, suggerDao);
    }
    
    /**
     * After clearing, later loads build fresh entity objects instead of returning cached ones.
     */
    public void clear() {
        articleConfig.getIdentityScope().clear();
        suggerConfig.getIdentityScope().clear();
    }

    public ArticleDao getArticleDao() {
        return articleDao;
    }

    public SuggerDao getSuggerDao() {
        return suggerDao;
    }

}
