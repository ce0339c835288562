package com.fentedor.mediclientcbd.mvp.presenter.impl;

import android.app.Activity;

import com.fentedor.mediclientcbd.mvp.model.MainModel;
import com.fentedor.mediclientcbd.mvp.model.impl.MainModelImpl;
import com.fentedor.mediclientcbd.mvp.presenter.MainPresent;
import com.fentedor.mediclientcbd.mvp.view.MainView;

/**
 * Unlike the other presenters, the model returns a value that is passed straight to the view. The
 * badge count it returns is the last one known; the model hands the view the new count when the
 * server answers.
 */
public class MainPresentImpl implements MainPresent {

    private Activity mContext;
    private MainView mainView;
    private MainModel mainModel;

    public MainPresentImpl(Activity mContext, MainView mainView) {
        this.mainView = mainView;
        this.mContext = mContext;
        this.mainModel = new MainModelImpl(mContext);
    }

    @Override
    public void getNavigationData() {
        // The model's return value is passed as is, with no null check.
        mainView.setNavigationData(mainModel.loadNavigationData());
    }

    @Override
    public void getBadgeNum() {
        mainView.getMsgCount(mainModel.loadBadgeNum());
    }
}
