package com.fentedor.mediclientcbd.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fentedor.mediclientcbd.common.DataManager;

import common.base.BaseAppFragment;
import common.dialog.LoadViewDialog;

/**
 * Base of the fragments of the ui package: the loading dialog and opening of other screens from
 * the fragment's activity.
 */
public abstract class BaseFragment extends BaseAppFragment implements View.OnClickListener {

    private LoadViewDialog loadDialog;
    /** The files and navigation helper handed to the fragment's presenters and adapters. */
    protected DataManager dataManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dataManager = DataManager.getInstance(context.getApplicationContext());
    }

    @Override
    public void onClick(View v) {
    }

    protected void startDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadViewDialog(getActivity());
        }
        loadDialog.show();
    }

    protected void stopDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    protected void showLoadDialog() {
        startDialog();
    }

    protected void hideLoadDialog() {
        stopDialog();
    }

    public void gotoActivity(Class<?> cls) {
        Navigator.open(getActivity(), cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Navigator.open(getActivity(), cls, bundle);
    }

    public void gotoActivity(Context context, String link) {
        Navigator.open(context, link);
    }

    public void gotoActivityReSult(Class<?> cls, Bundle bundle, int requestCode) {
        android.content.Intent intent = new android.content.Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroyView() {
        stopDialog();
        super.onDestroyView();
    }
}
