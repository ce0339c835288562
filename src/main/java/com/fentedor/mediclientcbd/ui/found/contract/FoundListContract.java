/*
 * Declares the MVP contract for a paged result list filtered by a type and the selected tag ids.
 * The presenter refreshes the list, loads further pages and resolves chat session ids for a goods
 * item or a user. The callback carries each page with a has-next flag, and carries each resolved
 * session id.
 */
package com.fentedor.mediclientcbd.ui.found.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.found.FoundListItemData;

import java.util.List;

public class FoundListContract {

    public interface view extends BaseView {

        void showList(List<FoundListItemData> mList, boolean hasNext);

    }

    public interface presenter extends IPresenter<view> {

        void getGoodsSessionId(String goodsId);

        void getUserSessionId(String userId);

        void clickItem(String jumpApp, FoundListItemData data);

        /**
         * 下拉刷新
         * @param type
         *  医生
         *  话题
         *  问题
         *  科室
         * @param ids
         */
        void refreshList(String type, String ids);

        /**
         * 加载下一页
         * @param type
         * @param ids
         */
        void loadMoreData(String type, String ids, int currentPage);

    }

    public interface callback extends BaseCallback{
        void onGetList(List<FoundListItemData> mList, boolean hasNext);

        void onGetSessionId(String sessionId);
    }
}
