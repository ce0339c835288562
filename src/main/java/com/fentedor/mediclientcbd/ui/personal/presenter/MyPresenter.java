/*
 * Drives the personal page: it fills the user header from the cached member info, builds the
 * function menu through MyModel and routes taps to their screens. bindModel creates the model and
 * initFunList creates the adapter. loadInfo fills the header, then rebuilds the menu, whose list
 * arrives synchronously in onGetFunList and replaces the adapter contents. Most shortcuts go
 * through startActivityAfterLogin, and menu taps check login themselves before navigating by the
 * entry's router URI.
 */
package com.fentedor.mediclientcbd.ui.personal.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.layoutmanager.SyLinearLayoutManager;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.data.personal.SettingFunData;
import com.fentedor.mediclientcbd.ui.message.SystemMessageActivity;
import com.fentedor.mediclientcbd.ui.order.MyOrderActivity;
import com.fentedor.mediclientcbd.ui.personal.MyQrCodeActivity;
import com.fentedor.mediclientcbd.ui.personal.PersonalInfoActivity;
import com.fentedor.mediclientcbd.ui.personal.adapter.MySettingListAdapter;
import com.fentedor.mediclientcbd.ui.personal.contract.MyContract;
import com.fentedor.mediclientcbd.ui.personal.model.MyModel;
import com.fentedor.mediclientcbd.ui.personal.set.SettingActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPresenter extends BasePresenter< MyContract.view > implements
        MyContract.presenter, MyContract.callback, BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * Created in initFunList and written by onGetFunList, so initFunList has to run before the
     * first loadInfo or loadFunList.
     */
    private MySettingListAdapter mSettingListAdapter;

    private NestedScrollView nestedScrollView;
    private MyModel mMyModel;

    public MyPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        // The model calls back into this presenter, so loadInfo and loadFunList depend on
        // bindModel having run first.
        mMyModel = new MyModel(tag, this);
    }

    @Override
    public void loadInfo() {
        if (AppStatusManager.getLoginStatus()) {
            MemberInfoData data = MemberCacheManager.getInstance().getMemberInfo();
            // The nickname is used if non-empty, else the real name, else an empty string; for
            // example, a blank nickname with a real name set shows the real name.
            String userName = !StringUtil.isEmpty(data.getNickname()) ? data.getNickname() :
                    (!StringUtil.isEmpty(data.getRealname()) ? data.getRealname() : "");
            getView().showUserInfo(userName, data.getPortrait());
            // The role is shown only when both its name and its color are non-empty; if either is
            // missing, showUserRole is not called.
            if (!StringUtil.isEmpty(data.getRoleName()) && !StringUtil.isEmpty(data.getRoleColor())) {
                getView().showUserRole(data.getRoleName(), data.getRoleColor());
            }
        } else {
            // The logged-out state shows the login/register prompt text instead of user details.
            getView().showUnLogin("登录/注册");
        }
        // Runs in both branches, so the menu is rebuilt on every refresh and picks up the current
        // identity and member id.
        loadFunList();
    }

    @Override
    public void loadFunList() {
        mMyModel.loadFunList();
    }

    @Override
    public void initFunList(RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        if (recyclerView != null && nestedScrollView != null) {
            this.nestedScrollView = nestedScrollView;
            mSettingListAdapter = new MySettingListAdapter(getContext(), new ArrayList< SettingFunData >());
            mSettingListAdapter.setOnItemClickListener(this);
            recyclerView.setLayoutManager(
                    new SyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(mSettingListAdapter);
        }
    }

    @Override
    public void onClickPersonal() {
        AppStatusManager.startActivityAfterLogin(getContext(), PersonalInfoActivity.class);
    }

    @Override
    public void onClickSetting() {
        // Settings is the only shortcut here that opens without the login check.
        ActivityStartUtil.gotoActivity(getContext(), SettingActivity.class);
    }

    @Override
    public void onClickAllOrder() {
        AppStatusManager.startActivityAfterLogin(getContext(), MyOrderActivity.class);
    }

    @Override
    public void onClickWaitPay() {
        Bundle bundle = new Bundle();
        // The order shortcuts all open the same order screen and differ only in the bundle: buy
        // tab 1 here, buy tab 3 for completed, and seller tab 2 plus the selectSellerOrder flag
        // for awaiting service.
        bundle.putInt("buy_order_tab_index", 1);
        AppStatusManager.startActivityAfterLogin(getContext(), MyOrderActivity.class, bundle);
    }

    @Override
    public void onClickComplete() {
        Bundle bundle = new Bundle();
        bundle.putInt("buy_order_tab_index", 3);
        AppStatusManager.startActivityAfterLogin(getContext(), MyOrderActivity.class, bundle);
    }

    @Override
    public void onClickWaitService() {
        Bundle bundle = new Bundle();
        bundle.putInt("seller_order_tab_index", 2);
        bundle.putBoolean("selectSellerOrder", true);
        AppStatusManager.startActivityAfterLogin(getContext(), MyOrderActivity.class, bundle);
    }

    @Override
    public void onClickMessageCenter() {
        AppStatusManager.startActivityAfterLogin(getContext(), SystemMessageActivity.class);
    }

    @Override
    public void onClickMyQrCode() {
        AppStatusManager.startActivityAfterLogin(getContext(), MyQrCodeActivity.class);
    }

    @Override
    public void onGetFunList(List< SettingFunData > data) {
        // A null or empty list is ignored, so the adapter keeps its current entries.
        if (data != null && !data.isEmpty()) {
            mSettingListAdapter.replaceAll(data);
        }
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Login is checked at tap time, not when the menu was built, so a logged-out user gets the
        // login screen whichever entry they tap.
        if (AppStatusManager.getLoginStatus()) {
            SettingFunData data = (SettingFunData) item;
            RouterManager.getInstance().navigation(getContext(), data.getRouter());
        } else {
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }
}
