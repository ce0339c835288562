/*
 * Keeps a local greenDAO copy of service groups and their services and reads it back for the
 * screen. getServiceData fetches all groups over HTTP, replaces the cached groups and services
 * with the response, then calls the listener's onSuccess; loading is shown and hidden around the
 * request through the listener. getServiceType and getServicePack only query the database and pass
 * results straight to the listener, so callers read groups after a fetch to see new data.
 */
package com.fentedor.mediclientcbd.ui.appreciation;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.bean.AddServiceData;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.dao.AddServiceDataDao;
import com.fentedor.mediclientcbd.dao.DaoMaster;
import com.fentedor.mediclientcbd.dao.DaoSession;
import com.fentedor.mediclientcbd.dao.ServiceProvideDao;
import com.fentedor.mediclientcbd.sqlite.DBManager;
import com.fentedor.mediclientcbd.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AppreciationServiceModel {

    private AppreciationServiceContract.onGetServiceListener mListener;

    public AppreciationServiceModel(AppreciationServiceContract.onGetServiceListener listener) {
        mListener = listener;
    }

    /**
     * 获取所有套餐
     */
    public void getServiceData() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.MEDICAL_SERVICE, params,
                new ParseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, ResponseCode responseCode, int id) {
                        // Takes the "agreementList" array from the response JSON and parses it
                        // into groups; each group also carries its own service list from getLst.
                        String string = responseCode.getResponseJson().getAsJsonArray("agreementList").toString();
                        List<AddServiceData> tempList = JsonUtil.getArrList(string, AddServiceData.class);
                        // An empty list leaves the stored data as is and sends no onSuccess, so
                        // the view is not asked to reload.
                        if (tempList.size() != 0) {
                            // Services are cleared first and then re-added from every group, so
                            // repeated fetches do not stack copies; insertServiceType clears and
                            // refills the group table itself.
                            delete();
                            insertServiceType(tempList);

                            for (int i = 0; i < tempList.size(); i++) {
                                insertServicePack(tempList.get(i).getLst());
                            }
                            mListener.onSuccess();
                        }

                    }

                    @Override
                    public void onFailure(ResponseCode responseCode, int id) {
                        // Fall back to the groups already cached in the local database.
                        mListener.onSuccess();
                    }

                    @Override
                    public void onBefore(int id) {
                        super.onBefore(id);
                        mListener.showLoading("");
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mListener.hideLoading();
                    }
                }, "appreciationService", 48);
    }

    /**
     * 获取服务类型（从本地获取）
     */
     public void getServiceType() {
         // Returns every stored group with no filter; the listener gets an empty list when nothing
         // has been cached yet.
         DaoSession daoSession = DBManager.getInstance().getSession();
         AddServiceDataDao dataDao = daoSession.getAddServiceDataDao();
         QueryBuilder<AddServiceData> qb = dataDao.queryBuilder();
         List<AddServiceData> list = qb.list();
         mListener.onGetServiceTypeSuccess((ArrayList<AddServiceData>) list);
     }

    /**
     * 获取服务
     */
     public void getServicePack(String seq) {
         // Opens a fresh session over a readable database instead of the shared session, and keeps
         // only services whose seq equals the given group seq.
         DaoMaster daoMaster=new DaoMaster(DBManager.getInstance().getReadableDatabase());
         DaoSession daoSession= daoMaster.newSession();
         ServiceProvideDao dataDao=daoSession.getServiceProvideDao();
         QueryBuilder<ServiceProvide> qb = dataDao.queryBuilder();
         qb.where(ServiceProvideDao.Properties.Seq.eq(seq)).orderAsc(ServiceProvideDao.Properties.Seq);
         List<ServiceProvide> list = qb.list();
         mListener.onGetServiceSuccess((ArrayList<ServiceProvide>) list);
     }

    /**
     * 保存服务类型
     */
    public void insertServiceType(final List<AddServiceData> serviceType) {
        // Null or empty input returns early, so the existing groups are not wiped by an empty
        // save.
        if (serviceType == null || serviceType.isEmpty()) {
            return;
        }
        try {
            DaoSession daoSession = DBManager.getInstance().getSession();
            AddServiceDataDao dataDao = daoSession.getAddServiceDataDao();
            dataDao.deleteAll();
            dataDao.insertInTx(serviceType);
        } catch (Exception e) {
            // Failures in the delete or insert are only logged; String.valueOf turns a null
            // message into the text "null".
            MaxLog.e(String.valueOf(e.getMessage()));
        }

    }
    /**
     * 保存服务
     */
    public void insertServicePack(final List<ServiceProvide> servicePack) {
        if (servicePack == null || servicePack.isEmpty()) {
            return;
        }
        if (servicePack.size() > 0) {
            DaoSession daoSession = DBManager.getInstance().getSession();
            ServiceProvideDao dataDao = daoSession.getServiceProvideDao();
            // Inserts in one transaction without deleting first; callers clear the table through
            // delete before saving a fresh set.
            dataDao.insertInTx(servicePack);
        }

    }

    /**
     * 删除数据
     */
    private void delete(){
        DaoSession daoSession = DBManager.getInstance().getSession();
        ServiceProvideDao dataDao = daoSession.getServiceProvideDao();
        dataDao.deleteAll();
    }

}
