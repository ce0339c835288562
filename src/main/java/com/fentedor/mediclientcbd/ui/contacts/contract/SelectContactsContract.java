/*
 * MVP contract for picking contacts. The presenter loads contacts into an IndexableLayout, or in a
 * newer form into a RecyclerView with a fast index, a floating title and keyword filtering. It
 * keeps the preselected ids and a selection maximum, then submits the chosen member ids. Results
 * come back through callback.
 */
package com.fentedor.mediclientcbd.ui.contacts.contract;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;

import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectContactsContract {

    /**
     * The two getContactsList overloads differ in role: one returns the held list, the other
     * starts a load.
     */
    public interface presenter extends IPresenter<view> {

        /**
         * Returns the contact list the presenter currently holds.
         */
        List<ContactsData> getContactsList();

        /**加载通讯录列表**/
        void getContactsList(IndexableLayout indexableLayout, List<String> selectId,int max);

        /**
         * Takes the list, index widgets, buttons and a result list from the caller, so the
         * presenter drives the whole selection screen directly.
         */
        void getContactsListNew(Context context,LinearLayoutManager linearLayoutManager, RecyclerView mRecyclerView, FastIndexView mFastIndexView,
                                ShapeTextView mFloatingTitle, String keyword, IPresenter iPresenter, List<ContactsData> mResultList,
                                List<String> selectId, int max,  RelativeLayout cancelBtn, TextView submitBtn);


        /**提交选中的联系人人**/
        void submitSelectContacts(String memIds);

    }

    /**
     * Receives the loaded contacts for display.
     */
    public interface view extends BaseView{
        //显示联系人列表
        void showContactsList(List<ContactsData> contactsDataList);
    }

    /**
     * There is a separate success method for each load path and one for the submit.
     */
    public interface callback extends BaseCallback {

        /**获取通讯录列表成功**/
        void onGetContactsList(List<ContactsData> contacts);
        /**获取通讯录列表成功**/
        void onGetContactsListNew(List<ContactsData> contacts);
        //提交选中的联系人成功
        void onGetSubmitSelectSuccess();
    }
}
