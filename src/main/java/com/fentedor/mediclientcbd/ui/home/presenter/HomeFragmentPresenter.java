/*
 * Backs the home fragment. It wires the role switch to the model, gates the add, more and
 * customer-service actions behind login, and pushes home data from the model into the view's
 * function body. Switching role sets the model's doctor flag, reloads home info and updates the
 * function body to the same status. The starting role comes from the stored "STATUS_USER"
 * preference. For customer service, the model replies with a router string that is then navigated
 * to.
 */
package com.fentedor.mediclientcbd.ui.home.presenter;

import android.content.Context;
import android.view.View;

import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentStateAdapter;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.data.home.HomeData;
import com.fentedor.mediclientcbd.ui.database.DataBaseActivity;
import com.fentedor.mediclientcbd.ui.home.contract.HomeFragmentContract;
import com.fentedor.mediclientcbd.ui.home.model.HomeFragmentModel;
import com.fentedor.mediclientcbd.ui.message.SystemMessageActivity;
import com.fentedor.mediclientcbd.widget.SwitchHomeRoleButton;
import com.fentedor.mediclientcbd.widget.home.HomeFunctionView;
import com.fentedor.mediclientcbd.widget.popupwindow.ChatMessageMenuWindow;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.view> implements HomeFragmentContract.presenter, HomeFragmentContract.callback {
    boolean isRefresh = false;
    private boolean isRefreshTab;
    private BaseFragmentStateAdapter mStateAdapter;

    private HomeFragmentModel mModel;
    private ChatMessageMenuWindow mMenuWindow;

    public HomeFragmentPresenter(Context context) {
        super(context);
        // One menu window is built here and reused by onClickAdd and onClickMore, which pass
        // different show arguments.
        mMenuWindow = new ChatMessageMenuWindow(context);
    }

    @Override
    public void bindModel(String id) {
        super.bindModel(id);
        mModel = new HomeFragmentModel(id, this);
    }

    @Override
    public void initSwitchRole(SwitchHomeRoleButton switchButton) {
        if (switchButton != null) {
            switchButton.addChangeListener(new SwitchHomeRoleButton.OnChangeListener() {
                @Override
                public void onChangeStatus(int status) {
                    // Values other than 0 and 1 trigger no reload, but the function body still
                    // receives the status below.
                    switch (status){
                        case 0:
                            //用户
                            mModel.setDoc(false);
                            loadHomeInfo();
                            break;
                        case 1:
                            //医生
                            mModel.setDoc(true);
                            loadHomeInfo();
                            break;
                    }
                    getView().getHomeFuncationBody().switchRoleStatus(status);
                }
            });
            // A stored value of 1, which is also the default when nothing is stored, maps to
            // status 0; any other stored value maps to 1. For example, a stored 2 gives 1.
            int state = (int) SPUtil.get("STATUS_USER", 1);
            int initStutas = state==1?0:1;
            switchButton.switchStatus(initStutas);
            // The function body is set directly here as well, so it matches the initial status
            // without waiting for a change event.
            getView().getHomeFuncationBody().switchRoleStatus(initStutas);
        }
    }

    @Override
    public void onClickAdd(View v) {
        // Logged-out users go to login instead of seeing the menu; onClickMore and
        // onClickCustomService follow the same gate.
        if (AppStatusManager.getLoginStatus()) {
            mMenuWindow.show(v, -110, 0, 3);
        } else {
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }

    @Override
    public void onClickCustomService() {
        if (AppStatusManager.getLoginStatus()) {
            mModel.getCustomService();
        } else {
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }

    @Override
    public void onClickMore(View v) {
        if (AppStatusManager.getLoginStatus()) {
            mMenuWindow.show(v, -15, 0, 2);
        } else {
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }

    @Override
    public void onGetHomeInfo(HomeData data) {
        MaxLog.d("展示首页信息了");
        // The reply can arrive with no view attached or with null data; both are checked, as is
        // the function body, before setting the info.
        if (getView() != null && data != null){
            HomeFunctionView funcBody = getView().getHomeFuncationBody();
            if (funcBody != null){
                funcBody.setHomeInfo(data);
            }
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // A pull refresh goes through asyncWorkHomeInfo with true, while role switches and
        // loadHomeInfo use getHomeInfo.
        mModel.asyncWorkHomeInfo(true);
    }

    @Override
    public void loadHomeInfo() {
        mModel.getHomeInfo();
    }

    @Override
    public void onClickMessageCenter() {
      AppStatusManager.startActivityAfterLogin(getContext(), SystemMessageActivity.class);
    }

    @Override
    public void onClickMoreDataBase() {
        AppStatusManager.startActivityAfterLogin(getContext(), DataBaseActivity.class);
    }

    @Override
    public void onGetCustomServiceRouter(String router) {
        // The router string supplied by the model is handed to RouterManager as is.
        RouterManager.getInstance().navigation(getContext(), router);
    }
}
