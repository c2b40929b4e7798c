/*
 * Holds one database session that serves BookRecordBean entities through a single DAO. The
 * constructor copies that DAO's config, sets its identity scope, builds the DAO and registers it,
 * so the base session's generic entity calls reach it; clear() empties the entities cached by that
 * scope.
 */
package com.home.myapplication.mode.db;

import com.home.myapplication.ui.read.BookRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session's DAOs, in the form greenDAO 3.2.2 generates.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookRecordBeanDaoConfig;

    private final BookRecordBeanDao bookRecordBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity scope stays apart from the shared map
        // entry; a map with no BookRecordBeanDao entry makes get return null and the clone throw.
        bookRecordBeanDaoConfig = daoConfigMap.get(BookRecordBeanDao.class).clone();
        bookRecordBeanDaoConfig.initIdentityScope(type);

        bookRecordBeanDao = new BookRecordBeanDao(bookRecordBeanDaoConfig, this);

        registerDao(BookRecordBean.class, bookRecordBeanDao);
    }

    public void clear() {
        bookRecordBeanDaoConfig.clearIdentityScope();
    }

    public BookRecordBeanDao getBookRecordBeanDao() {
        return bookRecordBeanDao;
    }
}
