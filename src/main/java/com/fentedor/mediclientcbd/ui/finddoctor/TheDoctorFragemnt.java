/*
 * Hosts the signed-doctor tab. On start it asks its presenter for the signed doctor, and the
 * presenter answers with a fragment that showSignDoc puts into the container. Between initView and
 * onDestroy the fragment listens on RxBus tag 201. A RefreshFindDoc event reloads only while the
 * tab is visible and then switches the main activity's tab group; an IsLoginBean event reloads
 * only once the presenter exists.
 */
package com.fentedor.mediclientcbd.ui.finddoctor;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.maxim.rxjava.rxbus.annotation.Tag;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.IsLoginBean;
import com.fentedor.mediclientcbd.bean.RefreshFindDoc;
import com.fentedor.mediclientcbd.ui.MainActivity;
import com.fentedor.mediclientcbd.ui.base.BaseFragment;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.TheDoctorContract;
import com.fentedor.mediclientcbd.ui.finddoctor.presenter.TheDoctorPresenter;
import com.fentedor.mediclientcbd.widget.toolbar.TitleBarView;

import com.zallalio.common.res.base.BaseAppManager;

public class TheDoctorFragemnt extends BaseFragment implements TheDoctorContract.view {

    private TitleBarView titleBarView;
    private TheDoctorContract.presenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.common_doctor_activity;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroy.
        RxBus.getDefault().register(this);
        titleBarView = (TitleBarView) view.findViewById(R.id.titleBar);
        titleBarView.setNavBackground(R.color.white);


    }

    @Override
    protected void initData() {
        mPresenter = new TheDoctorPresenter(getActivity(), this);
        mPresenter.start();
        refreshData();
    }

    /**
     * Public so other code can force a reload; it requires initData to have created the presenter.
     */
    public void refreshData() {
        mPresenter.getSignDoc();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Subscribe(tags = @Tag("201"))
    public void onEvent(RefreshFindDoc bean) {
        if (getUserVisibleHint())
            refreshData();
        // Runs whether or not the tab is visible, and casts the host to MainActivity, so the
        // fragment must live inside MainActivity.
        BaseAppManager.getInstance().clear(getActivity());
        ((MainActivity) getActivity()).getRadioGroup(1).check(R.id.tab_rb_2);
    }

    @Subscribe(tags = @Tag("201"))
    public void onEvent(IsLoginBean bean) {
        // The presenter is created only in initData, so events that arrive earlier are ignored.
        if (getUserVisibleHint() && mPresenter != null) {
            refreshData();
        }

    }

    @Override
    public void setPresenter(TheDoctorContract.presenter presenter) {

    }

    @Override
    public void showSignDoc(Fragment mFragment) {
        // Hides the title bar and replaces the container's content with the presenter's fragment;
        // commitAllowingStateLoss lets this commit even after the host's state was saved.
        titleBarView.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.activity_common_doctor, mFragment).commitAllowingStateLoss();
    }

    @Override
    public void showLoading(String msg) {
        // isAdded guards the dialog calls against responses that arrive while the fragment is
        // detached.
        if (isAdded())
            showLoadDialog();
    }

    @Override
    public void hideLoading() {
        if (isAdded())
            hideLoadDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
