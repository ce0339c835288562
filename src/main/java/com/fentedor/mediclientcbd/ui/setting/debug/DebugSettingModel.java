/*
 * Builds the option lists for the debug screen and pushes them to its listener. The constructor
 * stores the currently saved API URL and reads the restart preference, writing "是" on the very
 * first run. getApiData then marks the API row whose URL equals that saved value. initRestartApp
 * marks the switch row whose text matches the restart preference. Each call appends to the model's
 * own list, so calling one twice doubles its rows.
 */
package com.fentedor.mediclientcbd.ui.setting.debug;

import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.bean.DebugSettingBean;
import com.fentedor.mediclientcbd.bean.SwitchesBean;
import com.fentedor.mediclientcbd.utils.SPUtils;

import java.util.ArrayList;

public class DebugSettingModel {

    private DebugSettingContract.onDebugSettingListener mListener;
    /**
     * paramStr and apiStr are parallel arrays matched by index. The last pair is the custom
     * option, whose URL is empty.
     */
    private String []paramStr = {"测试环境 (214)","预发布环境(p3)","正式环境(m2)","自定义环境"};
    private String []apiStr = {"https://192.168.10.214","https://p3.api-host.example","https://m2.api-host.example",""};
    private ArrayList<DebugSettingBean> mDebugList = new ArrayList<>();
    private String mSelApiUrl;

    /**
     * These texts are both what the rows display and the values stored under "isRestartApp".
     */
    private String []switchesStr = {"是","否"};
    private String isRestartApp;
    private ArrayList<SwitchesBean> mSwitchesList = new ArrayList<>();

    public DebugSettingModel(DebugSettingContract.onDebugSettingListener mListener, String mSelApiUrl) {
        this.mListener = mListener;
        this.mSelApiUrl = mSelApiUrl;
        initDefaultValue();
    }

    public void getApiData(){
        for(int i=0; i<paramStr.length; i++){
            DebugSettingBean bean = new DebugSettingBean();
            bean.setApiUrl(apiStr[i]);
            bean.setShowHint(paramStr[i]);
            // Only the final index is flagged as custom, so the custom entry must remain last in
            // both arrays.
            if(i == paramStr.length-1){// 自定义api选项
                bean.setCustomApi(true);
            }else{
                bean.setCustomApi(false);
            }
            // If no URL has been saved, mSelApiUrl is "" and equals the custom entry's empty URL,
            // so the custom row starts out selected.
            if(apiStr[i].equals(mSelApiUrl)){//判断当前选中哪个api
                bean.setSelApi(true);
            }else{
                bean.setSelApi(false);
            }
            mDebugList.add(bean);
        }
        // The listener is called synchronously, still inside this method.
        mListener.onApiData(mDebugList);
    }

    public void initRestartApp(){
        for(int i = 0;i<switchesStr.length;i++){
            SwitchesBean switchesBean = new SwitchesBean();
            switchesBean.setShowStr(switchesStr[i]);
            if (switchesStr[i].equals(isRestartApp)){
                switchesBean.setOpen(true);
            }else{
                switchesBean.setOpen(false);
            }
            mSwitchesList.add(switchesBean);
        }
        mListener.onRestartApp(mSwitchesList);
    }

    private void initDefaultValue(){
        // The flag defaults to false, so the first construction stores "是" and sets the flag.
        // Later runs keep whatever the user has chosen since.
        Boolean isFrist = (Boolean) SPUtils.readTempData(ClientApp.getApp(), "isFrist",false);
        if (!isFrist){
            SPUtils.saveTempData(ClientApp.getApp(), "isRestartApp","是");
            SPUtils.saveTempData(ClientApp.getApp(), "isFrist",true);
        }
        isRestartApp = (String) SPUtils.readTempData(ClientApp.getApp(), "isRestartApp","");

    }
}
