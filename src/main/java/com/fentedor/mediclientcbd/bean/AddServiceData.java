package com.fentedor.mediclientcbd.bean;

import com.fentedor.mediclientcbd.dao.DaoSession;
import com.fentedor.mediclientcbd.dao.ServiceProvideDao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * A group (tab) of value-added services, kept in the "serviceGroup" table (AddServiceDataDao).
 * Parsed from the server its services come in lst; loaded from the database, lst is read from the
 * "servicePack" rows with the same seq on first use.
 */
public class AddServiceData {

    private String group;
    private String seq;
    private List<ServiceProvide> lst;

    /** Set when the entity is loaded through a DaoSession, to resolve lst. */
    private transient DaoSession daoSession;

    public AddServiceData(String group, String seq) {
        this.group = group;
        this.seq = seq;
    }

    public AddServiceData() {
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * The services of the group; for a loaded entity they are queried once and then kept.
     */
    public List<ServiceProvide> getLst() {
        if (lst == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ServiceProvideDao targetDao = daoSession.getServiceProvideDao();
            List<ServiceProvide> lstNew = targetDao._queryAddServiceData_Lst(seq);
            synchronized (this) {
                if (lst == null) {
                    lst = lstNew;
                }
            }
        }
        return lst;
    }

    /** Called by the DAO when the entity is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
