package com.fentedor.mediclientcbd.ui.main;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.bean.HomeBean;
import com.fentedor.mediclientcbd.bean.HomeCacheBean;
import com.fentedor.mediclientcbd.bean.Parse.ParseBannerBean;
import com.fentedor.mediclientcbd.bean.Parse.ParseMessageCenterBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.dao.DaoSession;
import com.fentedor.mediclientcbd.dao.HomeCacheBeanDao;
import com.fentedor.mediclientcbd.sqlite.DBManager;
import com.fentedor.mediclientcbd.utils.JsonUtil;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Loads the home page config from the server, keeps one cached copy in the database, and always
 * delivers data to the listener from that cache.
 */
public class HomeModel {
    private HomeContract.onGetHomeListener mListener;
    /**
     * This one instance is reused for every cache write. insertHome clears the table first, so the
     * database never holds more than this single row.
     */
    private HomeCacheBean homeCacheBean = new HomeCacheBean();

    public HomeModel(HomeContract.onGetHomeListener listener) {
        mListener = listener;
    }


    /**
     * 获取首页数据
     */
    public void getHomeData(final HomeCacheBean cacheBean) {
        final RequestParams params = new RequestParams();
        // The version parameter is sent only when a cached version exists. With no cache, the
        // request carries no version.
        if (cacheBean != null && cacheBean.getConfigVersion() != null) {
            params.put("currConfigVersion", cacheBean.getConfigVersion());
        }
        HttpUtil.getInstance().httGet(Urls.NEW_HOME, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String parseHomeBean, ResponseCode responseCode, int id) {
                // Both branches end by reading the cache, so the listener is fed from the
                // database, not from the response. On the 2000 path with a non-empty body,
                // parseHomeVersion(…, true) has already read the cache once before this line reads
                // it again.
                if (responseCode.getCode() == 2000) { //有新数据或新版本
                    if (!StringUtil.isEmpty(responseCode.getResponse())) {
                        parseHomeVersion(responseCode.getResponse(), true); //解析版本信息
                        MaxLog.json(responseCode.getResponse());
                    }
                    getCacheEmpty();
                } else { //缓存 没有新数据 报错也是从缓存获取
                    getCacheEmpty();
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
            }
        }, "home_activity", 11);
    }

    /**
     * 解析版本
     * 有新版本时写入缓存
     */
    public void parseHomeVersion(String result, boolean isGetCache) {
        final HomeBean homeBean = JsonUtil.getObject(JsonUtil.toJsonString(JsonUtil.jsonData(result)), HomeBean.class);
        // The cache is overwritten only when the server flags a new version. Otherwise the
        // existing row and its configVersion are kept.
        if (homeBean != null && homeBean.isHaveNewVersion()) {
            homeCacheBean.setConfigVersion(homeBean.getConfigVersion());
            homeCacheBean.setPatientHomePageConfigData(result);
            insertHome(homeCacheBean);
        }
        if (isGetCache) getCacheEmpty();
    }

    /**
     * 从缓存读取首页数据
     */
    public void getCacheEmpty() {
        HomeCacheBean cacheBean = getHomeCache();
        // If there is no cached row or no config text, the listener is not called at all.
        if (cacheBean != null && cacheBean.getPatientHomePageConfigData() != null) {
            parseHomeData(cacheBean.getPatientHomePageConfigData());
        }
    }

    /**
     * 解析数据
     *
     * @param result
     */
    private void parseHomeData(String result) {
        final HomeBean homeBean = JsonUtil.getObject(JsonUtil.toJsonString(JsonUtil.jsonData(result)), HomeBean.class);
        if (homeBean != null) {
            mListener.onGetHomeSuccess(homeBean);
        }
    }

    /**
     * 获取banner
     */
    public void getBanner() {
        RequestParams params = new RequestParams();
        params.put("pos", 0);
        HttpUtil.getInstance().httGet(Urls.BANNER, params, new ParseCallBack<ParseBannerBean>() {
            @Override
            public void onSuccess(ParseBannerBean parseBannerBean, ResponseCode responseCode, int id) {
                if (parseBannerBean != null) {
                    mListener.onGetBannerSuccess(parseBannerBean.getImageList());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                MaxLog.e("" + responseCode.getCode());
            }

            // onAfter runs for both success and failure, so loading is hidden either way.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "home_activity", 9);
    }


    /**
     * 获取首页缓存数据
     *
     * @return HomeCacheBean
     */
    public HomeCacheBean getHomeCache() {
        //读取缓存的唯一一条数据
        final DaoSession daoSession = DBManager.getInstance().getSession();
        HomeCacheBeanDao dataDao = daoSession.getHomeCacheBeanDao();
        QueryBuilder<HomeCacheBean> qb = dataDao.queryBuilder();
        // Returns null on an empty table. greenDAO's unique() throws if more than one row matches,
        // which is why insertHome deletes before inserting.
        return qb.unique();
    }

    /**
     * 新增或更新首页数据
     *
     * @param homeCache
     */
    private void insertHome(HomeCacheBean homeCache) {
        if (homeCache != null) {
            final DaoSession daoSession = DBManager.getInstance().getSession();
            HomeCacheBeanDao dataDao = daoSession.getHomeCacheBeanDao();
            // The delete must come before the insert to keep the single-row rule that getHomeCache
            // relies on.
            dataDao.deleteAll();
            dataDao.insertInTx(homeCache);
        }
    }


    public void getUnreadCount() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.GET_UNREAD_COUNT, params, new ParseCallBack<String>() {

            @Override
            public void onSuccess(String notificationBean, ResponseCode responseCode, int id) {
                // This parses the raw response string, not the callback value. A null bean or a
                // count of 0 or less both report no new message.
                ParseMessageCenterBean bean = (ParseMessageCenterBean) JsonUtil.parseObject(responseCode.getResponseStr(), ParseMessageCenterBean.class);
                if (bean != null) {
                    if (bean.getUnReadNum() > 0) {
                        mListener.onGetNewMessage(true);
                    } else {
                        mListener.onGetNewMessage(false);
                    }
                } else {
                    mListener.onGetNewMessage(false);
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {

            }


        }, "home_activity", 10);
    }
}
