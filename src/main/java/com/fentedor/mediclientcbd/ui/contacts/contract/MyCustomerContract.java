/*
 * MVP contract for the customer list. The presenter pages through customers, in an old form
 * filtered by label or a new form filtered by province, sex, age and clinic. It also edits a
 * customer's labels, opens chats and loads the label list and label map. Callback results go to
 * the view's list, empty, chat or label methods.
 */
package com.fentedor.mediclientcbd.ui.contacts.contract;

import com.google.gson.JsonObject;
import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerContract {

    /**
     * Page numbers and filters are passed as strings, presumably straight into request parameters.
     */
    public interface presenter extends IPresenter<view> {

        /**加载客户列表**/
        void getCustomerList(String page, String label);

        /**加载新的客户列表**/
        void getCustomerListNew(String page, String pageSize, String  province,String sex,String age,String clinic);

        /**编辑客户**/
        void editCustomer(String CustomerId, ArrayList<String> label);

        //获取用户SessionId
        void getUserSessionId(String sessionId);

        //获取标签数组
        void getLabelList();

        //获取标签映射
        void getLabelMap();


    }

    /**
     * showCustomerListEmpty covers a fetch that returns no customers.
     */
    public interface view extends BaseView{

        //显示客户列表
        void showCustomerListView(List<ContactsData> list);
        //客户列表为空
        void showCustomerListEmpty();
        //通讯录跳转聊天页面
        void goChatView(String sessionId);

        //标签列表页面
        void showPatientLabelListView(List<String>  list);
        //标签映射页面
        void showPatientLabelMapView(JsonObject  jsonObject);
    }

    /**
     * The label map arrives as a raw Gson JsonObject, not as typed data.
     */
    public interface callback extends BaseCallback {

        /**获取客户列表数据成功**/
        void onGetCustomerList(List<ContactsData> list);
        //获取用户SessionId
        void onGetSessionId(String sessionId);

        //标签列表页面
        void onGetLabelList(List<String>  list);
        //标签映射页面
        void onGetLabelMap(JsonObject  jsonObject);


    }
}
