package com.fentedor.mediclientcbd.db.dao;

import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.data.chat.ChatAutoReplyData;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;
import com.fentedor.mediclientcbd.data.chat.CreateSessionData;
import com.fentedor.mediclientcbd.data.chat.IssueWarnNotifyData;
import com.fentedor.mediclientcbd.data.chat.PullMessageData;
import com.fentedor.mediclientcbd.data.search.SearchDoctorData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session of the DAOs of DaoMaster; each DAO gets its own copy of the config with the session's
 * identity scope.
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatMessageDataDaoConfig;
    private final DaoConfig chatSessionDataDaoConfig;
    private final DaoConfig contactsDataDaoConfig;
    private final DaoConfig chatAutoReplyDataDaoConfig;
    private final DaoConfig createSessionDataDaoConfig;
    private final DaoConfig issueWarnNotifyDataDaoConfig;
    private final DaoConfig pullMessageDataDaoConfig;
    private final DaoConfig searchDoctorDataDaoConfig;

    private final ChatMessageDataDao chatMessageDataDao;
    private final ChatSessionDataDao chatSessionDataDao;
    private final ContactsDataDao contactsDataDao;
    private final ChatAutoReplyDataDao chatAutoReplyDataDao;
    private final CreateSessionDataDao createSessionDataDao;
    private final IssueWarnNotifyDataDao issueWarnNotifyDataDao;
    private final PullMessageDataDao pullMessageDataDao;
    private final SearchDoctorDataDao searchDoctorDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        chatMessageDataDaoConfig = daoConfigMap.get(ChatMessageDataDao.class).clone();
        chatMessageDataDaoConfig.initIdentityScope(type);

        chatSessionDataDaoConfig = daoConfigMap.get(ChatSessionDataDao.class).clone();
        chatSessionDataDaoConfig.initIdentityScope(type);

        contactsDataDaoConfig = daoConfigMap.get(ContactsDataDao.class).clone();
        contactsDataDaoConfig.initIdentityScope(type);

        chatAutoReplyDataDaoConfig = daoConfigMap.get(ChatAutoReplyDataDao.class).clone();
        chatAutoReplyDataDaoConfig.initIdentityScope(type);

        createSessionDataDaoConfig = daoConfigMap.get(CreateSessionDataDao.class).clone();
        createSessionDataDaoConfig.initIdentityScope(type);

        issueWarnNotifyDataDaoConfig = daoConfigMap.get(IssueWarnNotifyDataDao.class).clone();
        issueWarnNotifyDataDaoConfig.initIdentityScope(type);

        pullMessageDataDaoConfig = daoConfigMap.get(PullMessageDataDao.class).clone();
        pullMessageDataDaoConfig.initIdentityScope(type);

        searchDoctorDataDaoConfig = daoConfigMap.get(SearchDoctorDataDao.class).clone();
        searchDoctorDataDaoConfig.initIdentityScope(type);

        chatMessageDataDao = new ChatMessageDataDao(chatMessageDataDaoConfig, this);
        chatSessionDataDao = new ChatSessionDataDao(chatSessionDataDaoConfig, this);
        contactsDataDao = new ContactsDataDao(contactsDataDaoConfig, this);
        chatAutoReplyDataDao = new ChatAutoReplyDataDao(chatAutoReplyDataDaoConfig, this);
        createSessionDataDao = new CreateSessionDataDao(createSessionDataDaoConfig, this);
        issueWarnNotifyDataDao = new IssueWarnNotifyDataDao(issueWarnNotifyDataDaoConfig, this);
        pullMessageDataDao = new PullMessageDataDao(pullMessageDataDaoConfig, this);
        searchDoctorDataDao = new SearchDoctorDataDao(searchDoctorDataDaoConfig, this);

        registerDao(ChatMessageData.class, chatMessageDataDao);
        registerDao(ChatSessionData.class, chatSessionDataDao);
        registerDao(ContactsData.class, contactsDataDao);
        registerDao(ChatAutoReplyData.class, chatAutoReplyDataDao);
        registerDao(CreateSessionData.class, createSessionDataDao);
        registerDao(IssueWarnNotifyData.class, issueWarnNotifyDataDao);
        registerDao(PullMessageData.class, pullMessageDataDao);
        registerDao(SearchDoctorData.class, searchDoctorDataDao);
    }

    public void clear() {
        chatMessageDataDaoConfig.clearIdentityScope();
        chatSessionDataDaoConfig.clearIdentityScope();
        contactsDataDaoConfig.clearIdentityScope();
        chatAutoReplyDataDaoConfig.clearIdentityScope();
        createSessionDataDaoConfig.clearIdentityScope();
        issueWarnNotifyDataDaoConfig.clearIdentityScope();
        pullMessageDataDaoConfig.clearIdentityScope();
        searchDoctorDataDaoConfig.clearIdentityScope();
    }

    public ChatMessageDataDao getChatMessageDataDao() {
        return chatMessageDataDao;
    }

    public ChatSessionDataDao getChatSessionDataDao() {
        return chatSessionDataDao;
    }

    public ContactsDataDao getContactsDataDao() {
        return contactsDataDao;
    }

    public ChatAutoReplyDataDao getChatAutoReplyDataDao() {
        return chatAutoReplyDataDao;
    }

    public CreateSessionDataDao getCreateSessionDataDao() {
        return createSessionDataDao;
    }

    public IssueWarnNotifyDataDao getIssueWarnNotifyDataDao() {
        return issueWarnNotifyDataDao;
    }

    public PullMessageDataDao getPullMessageDataDao() {
        return pullMessageDataDao;
    }

    public SearchDoctorDataDao getSearchDoctorDataDao() {
        return searchDoctorDataDao;
    }
}
