/*
 * Contacts screen callback, extending BaseView, that receives the loaded list of ContactsData
 * entries from its presenter.
 */
package com.fentedor.mediclientcbd.mvp.view;

import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.List;

public interface ContactsView extends BaseView{

    /**
     * 获取通讯录列表
     * @param contactsDatas
     */
    void getContactsData(List<ContactsData> contactsDatas);

}
