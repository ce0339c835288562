/*
 * Relays list-page actions to a model and hands the model's results to the view. Refresh and
 * load-more both call getDataBaseList, with refresh fixed to page 1, and onGetList chooses between
 * the empty state and the list. Add and remove go to the model by id, and success comes back
 * through onGetAddOrRemoveSuccess. The overload without an id only posts an RxBus event.
 * onCompareList copies a check flag onto adapter items that share an id with a given list.
 */
package com.fentedor.mediclientcbd.ui.database.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.database.DataBaseListData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.ui.database.adapter.SelectDataBaseListAdapter;
import com.fentedor.mediclientcbd.ui.database.contract.DataBaseListContract;
import com.fentedor.mediclientcbd.ui.database.model.DataBaseListModel;

import java.util.List;

/**
 * 公共数据库 一级 二级列表页
 *
 */
public class DataBaseListPresenter extends BasePresenter<DataBaseListContract.view> implements  DataBaseListContract.presenter, DataBaseListContract.callback {

    private DataBaseListModel mModel;

    public DataBaseListPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String router) {
        super.bindModel(router);
        mModel = new DataBaseListModel(router,this);
    }



    @Override
    public void clickAddDataBase() {
        // Makes no model call; it posts a RefreshEvent(true) under the tag "database_go_punlic"
        // for any subscriber of that tag.
        RxBus.getDefault().post("database_go_punlic",new RefreshEvent(true));
    }

    @Override
    public void clickAddDataBase(String id) {
        // mModel is used without a null check here and in the list calls, so bindModel must have
        // run first.
        mModel.addDataBase(id);
    }

    @Override
    public void clickRemoveDataBase(String id) {
        mModel.removeDataBase(id);
    }

    @Override
    public void onClickItem(DataBaseListData data) {
        // Items that are null or have an empty router are ignored, so a tap on them does nothing.
        if(data == null || StringUtil.isEmpty(data.getRouter())){
            return;
        }
        RouterManager.getInstance().navigation(getContext(),data.getRouter());
    }

    @Override
    public void refreshList(String router,String disease,String paramType) {
        mModel.getDataBaseList(router,disease,paramType,1);
    }

    @Override
    public void loadMoreData(String router,String disease,String paramType, int pageIndex) {
        mModel.getDataBaseList(router,disease,paramType,pageIndex);
    }

    @Override
    public void onCompareList(boolean check, List<DataBaseListData> list, SelectDataBaseListAdapter adapter) {
        if(adapter == null || adapter.getDatas() == null || list == null){
            return;
        }
        // For each incoming item, only the first adapter item with an equal id gets the flag. For
        // example, ids A,B against adapter items A,C set only A. TextUtils.equals also treats two
        // null ids as equal.
        for(DataBaseListData data_item : list){
            for(DataBaseListData adapter_data : adapter.getDatas()){
                if(TextUtils.equals(data_item.getId(),adapter_data.getId())) {
                    adapter_data.setCheck(check);
                    break;
                }
            }
        }
        // The view is redrawn once, after all flags are set.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetList(List<DataBaseListData> list, boolean noMore) {
        // A null list leaves the view unchanged; an empty one shows the empty state with an empty
        // message.
        if(list != null){
            if(list.isEmpty()){
                getView().showEmpty("");
            }else{
                getView().showList(list,noMore);
            }
        }
    }

    @Override
    public void onGetAddOrRemoveSuccess() {
        getView().showAddOrRemoveSuccess();
    }
}
