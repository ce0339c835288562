/*
 * Ties the app's six entity types to one database: it builds a DAO for each from a shared map of
 * configurations. For each type, the constructor first copies and prepares the configuration, then
 * creates the DAO around that copy and this session, and finally registers the DAO under its
 * entity class. The map must hold an entry for every one of the six DAO classes, or the
 * constructor fails with a NullPointerException at the clone call. clear() empties the cached
 * entity objects of all six DAOs but leaves the stored rows alone.
 */
package com.fentedor.mediclientcbd.dao;

import com.fentedor.mediclientcbd.bean.AddServiceData;
import com.fentedor.mediclientcbd.bean.DebugSettingBean;
import com.fentedor.mediclientcbd.bean.HomeCacheBean;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.bean.chat.ChatUserBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config here is this session's own copy, so its identity scope is not shared with the
     * template map or with other sessions.
     */
    private final DaoConfig addServiceDataDaoConfig;
    private final DaoConfig chatMessageBeanDaoConfig;
    private final DaoConfig chatUserBeanDaoConfig;
    private final DaoConfig debugSettingBeanDaoConfig;
    private final DaoConfig homeCacheBeanDaoConfig;
    private final DaoConfig serviceProvideDaoConfig;

    /**
     * One DAO per entity type, each bound to the matching config above and to this session.
     */
    private final AddServiceDataDao addServiceDataDao;
    private final ChatMessageBeanDao chatMessageBeanDao;
    private final ChatUserBeanDao chatUserBeanDao;
    private final DebugSettingBeanDao debugSettingBeanDao;
    private final HomeCacheBeanDao homeCacheBeanDao;
    private final ServiceProvideDao serviceProvideDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope created on the next line private to this session
        // instead of attaching it to the shared template.
        addServiceDataDaoConfig = daoConfigMap.get(AddServiceDataDao.class).clone();
        // The scope type passed in decides whether, and how, loaded entities are cached per key
        // for this DAO.
        addServiceDataDaoConfig.initIdentityScope(type);

        chatMessageBeanDaoConfig = daoConfigMap.get(ChatMessageBeanDao.class).clone();
        chatMessageBeanDaoConfig.initIdentityScope(type);

        chatUserBeanDaoConfig = daoConfigMap.get(ChatUserBeanDao.class).clone();
        chatUserBeanDaoConfig.initIdentityScope(type);

        debugSettingBeanDaoConfig = daoConfigMap.get(DebugSettingBeanDao.class).clone();
        debugSettingBeanDaoConfig.initIdentityScope(type);

        homeCacheBeanDaoConfig = daoConfigMap.get(HomeCacheBeanDao.class).clone();
        homeCacheBeanDaoConfig.initIdentityScope(type);

        serviceProvideDaoConfig = daoConfigMap.get(ServiceProvideDao.class).clone();
        serviceProvideDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope, because each DAO
        // takes its config, including that scope, when it is built.
        addServiceDataDao = new AddServiceDataDao(addServiceDataDaoConfig, this);
        chatMessageBeanDao = new ChatMessageBeanDao(chatMessageBeanDaoConfig, this);
        chatUserBeanDao = new ChatUserBeanDao(chatUserBeanDaoConfig, this);
        debugSettingBeanDao = new DebugSettingBeanDao(debugSettingBeanDaoConfig, this);
        homeCacheBeanDao = new HomeCacheBeanDao(homeCacheBeanDaoConfig, this);
        serviceProvideDao = new ServiceProvideDao(serviceProvideDaoConfig, this);

        // Registering by entity class lets the base session's generic methods, such as insert or
        // delete on an entity, find the matching DAO.
        registerDao(AddServiceData.class, addServiceDataDao);
        registerDao(ChatMessageBean.class, chatMessageBeanDao);
        registerDao(ChatUserBean.class, chatUserBeanDao);
        registerDao(DebugSettingBean.class, debugSettingBeanDao);
        registerDao(HomeCacheBean.class, homeCacheBeanDao);
        registerDao(ServiceProvide.class, serviceProvideDao);
    }
    
    /**
     * Call this after rows change outside these DAOs. Otherwise the cached objects may no longer
     * match the table.
     */
    public void clear() {
        addServiceDataDaoConfig.getIdentityScope().clear();
        chatMessageBeanDaoConfig.getIdentityScope().clear();
        chatUserBeanDaoConfig.getIdentityScope().clear();
        debugSettingBeanDaoConfig.getIdentityScope().clear();
        homeCacheBeanDaoConfig.getIdentityScope().clear();
        serviceProvideDaoConfig.getIdentityScope().clear();
    }

    /**
     * The getters return the same DAO instance every time for the whole life of the session.
     */
    public AddServiceDataDao getAddServiceDataDao() {
        return addServiceDataDao;
    }

    public ChatMessageBeanDao getChatMessageBeanDao() {
        return chatMessageBeanDao;
    }

    public ChatUserBeanDao getChatUserBeanDao() {
        return chatUserBeanDao;
    }

    public DebugSettingBeanDao getDebugSettingBeanDao() {
        return debugSettingBeanDao;
    }

    public HomeCacheBeanDao getHomeCacheBeanDao() {
        return homeCacheBeanDao;
    }

    public ServiceProvideDao getServiceProvideDao() {
        return serviceProvideDao;
    }

}
