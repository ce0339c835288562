/*
 * Contract for a paged document list. The presenter loads or refreshes pages filtered by interface
 * type, diseases and type, handles item clicks, select-all comparison and add or remove actions.
 * The model reports each page with a hasNext flag, and each add or remove result, through
 * callback, and the view displays them.
 */
package com.fentedor.mediclientcbd.ui.database.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.database.DataBaseListData;
import com.fentedor.mediclientcbd.ui.database.adapter.SelectDataBaseListAdapter;

import java.util.List;

public class DataBaseListContract {

    public interface callback extends BaseCallback{
        /**
         * hasNext is true only when the response carried pager data saying another page exists, as
         * computed in DataBaseListModel.
         */
        void onGetList(List<DataBaseListData> list, boolean hasNext);
        void onGetAddOrRemoveSuccess();
    }

    public interface presenter extends IPresenter<view> {
        void loadMoreData(String interfaceType, String diseases, String type, int pageInt);
        void refreshList(String interfaceType, String diseases, String type);
        void onClickItem(DataBaseListData data);
        /**
         * Takes the adapter along with the list, so the presenter can work on the adapter
         * directly.
         */
        void onCompareList(boolean selectAll, List<DataBaseListData> list, SelectDataBaseListAdapter adapter);
        void clickRemoveDataBase(String id);
        void clickAddDataBase(String id);
        void clickAddDataBase();
    }

    public interface view extends BaseView {
        void showList(List<DataBaseListData> list,boolean hasNext);
        void showAddOrRemoveSuccess();
    }
}
