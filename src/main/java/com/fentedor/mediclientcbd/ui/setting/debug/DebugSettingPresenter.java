/*
 * Connects the debug-settings view to its model and runs the custom-API dialog. start reads the
 * saved "url" preference, builds a DebugSettingModel with it and requests both lists. The model
 * answers synchronously through onApiData and onRestartApp, which forward only non-empty lists to
 * the view. customApiDialog re-reads the restart preference and opens a dialog: an edit box
 * prefilled with the current URL, plus a history list whose rows copy their URL into that box. On
 * confirm the text is checked, ws and wss schemes are mapped to http and https, and the result is
 * parsed with OkHttp's HttpUrl. It is then added to history, saved as the current URL and, if
 * enabled, followed by an app restart.
 */
package com.fentedor.mediclientcbd.ui.setting.debug;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.DebugSettingAdapter;
import com.fentedor.mediclientcbd.bean.DebugSettingBean;
import com.fentedor.mediclientcbd.bean.SwitchesBean;
import com.fentedor.mediclientcbd.sqlite.DbOperation;
import com.fentedor.mediclientcbd.ui.start.StartActivity;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.dialog.MaterialDialog;

import java.util.ArrayList;

import okhttp3.HttpUrl;

public class DebugSettingPresenter implements DebugSettingContract.presenter, DebugSettingContract.onDebugSettingListener{

    private DebugSettingContract.view mView;
    private DebugSettingModel mDebugModel;
    private Context mContext;
    private String mSelApiUrl;
    private String isRestartApp;


    public DebugSettingPresenter(DebugSettingContract.view mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void start() {
        // This must be read before the model is built, because the model compares each option
        // against this value.
        mSelApiUrl = (String) SPUtils.readTempData(ClientApp.getApp(), "url", "");
        mDebugModel = new DebugSettingModel(this, mSelApiUrl);
        mDebugModel.getApiData();
        mDebugModel.initRestartApp();
    }

    @Override
    public void onApiData(ArrayList<DebugSettingBean> mDebugList) {
        // An empty list is dropped here and never reaches the view.
        if (mDebugList.size() > 0){
            mView.showApiData(mDebugList);
        }
    }

    @Override
    public void onRestartApp(ArrayList<SwitchesBean> mSwitchesList) {
        if (mSwitchesList.size() >0){
            mView.showRestartApp(mSwitchesList);
        }
    }

    @Override
    public void customApiDialog(DebugSettingBean debugSettingBean, ArrayList<DebugSettingBean> dbInputApi) {
        // The preference is re-read each time the dialog opens, so a switch changed on the screen
        // since start is respected.
        isRestartApp = (String) SPUtils.readTempData(ClientApp.getApp(), "isRestartApp","");
        showCustomApiDialog(debugSettingBean, dbInputApi);
    }

    private DebugSettingAdapter mDebugAdapter;
    private void showCustomApiDialog(DebugSettingBean debugBean, ArrayList<DebugSettingBean> dbInputApi) {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.base_url, null);
        final EditText edBaseUrl = (EditText) view.findViewById(R.id.edBaseUrl);
        RecyclerView lvBaseUrl = (RecyclerView) view.findViewById(R.id.lvBaseUrl);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvBaseUrl.setLayoutManager(layoutManager);

        // 默认选择该类型时的api, 为当前选择api
        edBaseUrl.setText(mSelApiUrl);

        // true is passed here, whereas the main screen's list passes false.
        mDebugAdapter = new DebugSettingAdapter(mContext, lvBaseUrl, dbInputApi, true);
        lvBaseUrl.setAdapter(mDebugAdapter);

        mDebugAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                DebugSettingBean bean = (DebugSettingBean) o;
                edBaseUrl.setText(bean.getApiUrl());
            }
        });

        dialog.setView(view);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selApi = edBaseUrl.getText().toString().trim();
                // The dialog stays open when a check fails, because only checkoutInputHttp
                // dismisses it and only on success.
                checkoutInputHttp(selApi, dialog);
            }
        });
        dialog.show();
    }

    /**
     * [ws wss]转[http https]判断url
     *
     * @param selApi 填写的api
     */
    private void checkoutInputHttp(String selApi, MaterialDialog dialog) {
        if (StringUtils.isEmpty(selApi)) {
            ToastUtil.showMessage("请填写或选择api");
            return;
        }

        if (selApi.regionMatches(true, 0, "ws:", 0, 3)) {
            selApi = "http:" + selApi.substring("ws:".length());
        } else if (selApi.regionMatches(true, 0, "wss:", 0, 4)) {
            selApi = "https:" + selApi.substring("wss:".length());
        }

        // HttpUrl.parse returns null for text that is not a well-formed http or https URL, for
        // example one with no scheme.
        HttpUrl parsedUrl = HttpUrl.parse(selApi);
        if (parsedUrl == null) {
            ToastUtil.showMessage("请输入正确的api");
            return;
        }

        // The converted URL, not the raw text, is what goes into history and preferences.
        insertApi(selApi);
        SPUtils.saveTempData(ClientApp.getApp(), "url", selApi);// 存本地
        // Keeping this field current means a reopened dialog is prefilled with the newly saved
        // value.
        mSelApiUrl = selApi;
        dialog.dismiss();
        // Any value other than "是", including "", just closes the dialog and leaves the app
        // running.
        if("是".equals(isRestartApp)){// 重启app
            AppUtil.restartApp(mContext, StartActivity.class);
        }
    }

    /**
     * 保存用户输入的api
     * @param selApi 输入的api
     */
    private void insertApi(String selApi){
        DebugSettingBean bean = new DebugSettingBean();
        bean.setApiUrl(selApi);
        // History rows are always stored unselected.
        bean.setIsSelApi(false);
        DbOperation.insertInputApi(bean);
    }
}
