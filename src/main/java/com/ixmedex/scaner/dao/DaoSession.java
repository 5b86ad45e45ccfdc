/*
 * Gives each session its own DAO for each entity. Every DAO is built from a per-session clone of
 * the master's config, so the identity-scope choice applies only to this session. The getters are
 * the usual entry point for queries.
 */
package com.ixmedex.scaner.dao;

import com.ixmedex.scaner.bean.HistoryBean;
import com.ixmedex.scaner.bean.ListBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyBeanDaoConfig;
    private final DaoConfig listBeanDaoConfig;

    private final HistoryBeanDao historyBeanDao;
    private final ListBeanDao listBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // initIdentityScope is called on the clone and not on the map entry, because every session
        // from the same DaoMaster receives that map.
        historyBeanDaoConfig = daoConfigMap.get(HistoryBeanDao.class).clone();
        historyBeanDaoConfig.initIdentityScope(type);

        listBeanDaoConfig = daoConfigMap.get(ListBeanDao.class).clone();
        listBeanDaoConfig.initIdentityScope(type);

        historyBeanDao = new HistoryBeanDao(historyBeanDaoConfig, this);
        listBeanDao = new ListBeanDao(listBeanDaoConfig, this);

        // Maps each entity class to its DAO, so AbstractDaoSession's generic insert, update and
        // load calls can find the right DAO from an entity's class.
        registerDao(HistoryBean.class, historyBeanDao);
        registerDao(ListBean.class, listBeanDao);
    }

    public HistoryBeanDao getHistoryBeanDao() {
        return historyBeanDao;
    }

    public ListBeanDao getListBeanDao() {
        return listBeanDao;
    }
}
