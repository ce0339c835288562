/*
 * Records, per member, whether messages have been pulled, in PullMessageData rows that are found
 * by memberId through the DBManager DAO session. queryPullMessageStatus reads the flag and
 * updatePullMessageStatus upserts it, so a member with no row reads as not pulled until the first
 * update stores a value.
 */
package com.fentedor.mediclientcbd.db;

import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.chat.PullMessageData;
import com.fentedor.mediclientcbd.db.dao.PullMessageDataDao;

import org.greenrobot.greendao.AbstractDao;

public class DbPullMessageOperation {

    /**
     * 查询是否拉取过消息
     * @param memberId
     * @return
     */
    public static boolean queryPullMessageStatus(String memberId) {
        // unique() throws if more than one row has this memberId, and no row gives false.
        PullMessageData entity = (PullMessageData)DBManager.getInstance().getDaoSession().getPullMessageDataDao()
                .queryBuilder()
                .where(PullMessageDataDao.Properties.MemberId.eq(memberId))
                .build().unique();

        return entity == null ? false : entity.getIsPull();
    }

    /**
     * 更新拉去消息的状态
     * @param memberId
     */
    public static void updatePullMessageStatus(String memberId, boolean status) {
        // An empty memberId is ignored, so this method never writes a row without a member id.
        if (StringUtil.isEmpty(memberId)) {
            return;
        }
        AbstractDao dao = DBManager.getInstance().getDaoSession().getPullMessageDataDao();
        PullMessageData old = (PullMessageData)dao.queryBuilder().where(PullMessageDataDao.Properties.MemberId.eq(memberId))
                .build().unique();

        // An existing row takes the given status. A missing row is created with isPull set to
        // the given status.
        if (old != null) {
            old.setIsPull(status);
            dao.update(old);
        } else {
            old = new PullMessageData();
            old.setIsPull(status);
            old.setMemberId(memberId);
            dao.insertOrReplace(old);
        }
    }
}
