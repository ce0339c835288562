/*
 * Turns a JumpData record into a screen launch. jumpPage builds a fresh Intent flagged NEW_TASK
 * and a fresh Bundle on each call. When the data is a banner, it records a click through RBIUtils.
 * It then picks the target activity from func and target and fills the bundle with that screen's
 * extras. A null JumpData opens NewMainActivity. The fields hold only per-call state, plus the map
 * passed to each click record.
 */
package com.fentedor.mediclientcbd.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.JumpData;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.ServiceTableActivity;
import com.fentedor.mediclientcbd.ui.WebViewActivity;
import com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity;
import com.fentedor.mediclientcbd.ui.login.LoginActivity;
import com.fentedor.mediclientcbd.ui.login.RegisterActivity;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.ui.neworder.OrderDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 *app页面跳转类
 */

public class AppPageJump {

    private Bundle bundle;
    private Intent intent;
    private Context mContext;
    /**
     * Passed unchanged to every RBIUtils click record; no code here adds entries, so it stays
     * empty.
     */
    private Map<String , String> rBImap = new HashMap<>();

    public AppPageJump (Context context){
        this.mContext = context;
    }

    public void jumpPage (JumpData jumpData){
        intent = new Intent();
        // NEW_TASK lets startActivity work when mContext is not an Activity, such as an
        // application or service context; Android rejects the start from such contexts without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 这句很重要
        bundle = new Bundle();
        if (jumpData != null){
            // The click is recorded before any navigation, whether or not a target later matches.
            // isHomeGo picks which of the two event names is sent with the record id.
            if (jumpData.isBanner()){
                if (jumpData.isHomeGo()){
                    RBIUtils.rBIpoint(mContext , "clk_c_home_Member_bnnr" ,jumpData.getId(), rBImap);
                }else {
                    RBIUtils.rBIpoint(mContext , "clk_c_Magazine_bnnr" ,jumpData.getId(), rBImap);
                }
            }
            // An empty func skips navigation entirely even for non-null data, so only the banner
            // record, if any, happens.
            if (!StringUtils.isEmpty(jumpData.getFunc())){
                // func jump_webview wins over target. target is read only when func is something
                // else, and it must then be non-empty.
                if (jumpData.getFunc().equals("jump_webview")){
                    bundle.putString("title", jumpData.getParams().getTitle());
                    bundle.putString("content", jumpData.getParams().getContent());
                    bundle.putString("icon", jumpData.getParams().getIcon());
                    bundle.putBoolean("isShare", true);
                    bundle.putString("url", jumpData.getParams().getLink());
                    intent.putExtras(bundle);
                    intent.setClass(mContext, WebViewActivity.class);
                    mContext.startActivity(intent);
                }else if (!StringUtils.isEmpty(jumpData.getTarget())){
                    // A target matching none of the cases, or help_referral, starts nothing.
                    switch (jumpData.getTarget()) {
                        case "login" : //登录
                            intent.setClass(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case "regsiter" : //注册
                            intent.setClass(mContext, RegisterActivity.class);
                            mContext.startActivity(intent);
                            break;
                        case "doctor_details" : //医生详情
                            bundle.putString("doctorId", jumpData.getParams().getDoctorId());
                            intent.setClass(mContext, CommonDoctorActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            break;
                        case "help_referral" : //帮我转诊
                            break;
                        case "order_details" : //订单详情页
                            bundle.putString("abstractId", jumpData.getParams().getOrderId());
                            intent.setClass(mContext, OrderDetailActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            break;
                        case "service_details" : // 服务说明
                            // type is always 31 here, and the title comes from app resources
                            // rather than from the params.
                            bundle.putInt("type", 31);
                            bundle.putString("title", mContext.getResources().getString(R.string.service_introduce));
                            bundle.putString("url", jumpData.getParams().getLink());
                            bundle.putString("id", jumpData.getParams().getServiceId());
                            bundle.putString("name", jumpData.getParams().getName());
                            bundle.putBoolean("isShare", true);
                            intent.setClass(mContext, WebViewActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            break;
                        case "selfAssessment" : //自查中心
                            // Login state comes from the stored IsLogin flag, which defaults to
                            // false. A logged-out user gets LoginActivity with no extras, and the
                            // same startActivity call runs in both branches.
                            if ((Boolean) SPUtils.readTempData(mContext,"IsLogin",false)){//判断是否登录
                                bundle.putString("url", Urls.SELF_ASSESSMENT_CENTRE_H5_URL);
                                bundle.putBoolean("isDiagnostics", true);
                                intent.putExtras(bundle);
                                intent.setClass(mContext,WebViewActivity.class);
                            }else {
                                intent.setClass(mContext, LoginActivity.class);
                            }
                            mContext.startActivity(intent);
                            break;
                        case "DserveArrange" : //服务安排
                            bundle.putString("url", jumpData.getParams().getLink());
                            bundle.putString("title", jumpData.getParams().getTitle());
                            bundle.putBoolean("isOldPeopleVisitSer", true);
                            intent.setClass(mContext, ServiceTableActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            break;
                    }
                }
            }
        }else {
            // With no data at all, the user lands on the main screen.
            intent.setClass(mContext, NewMainActivity.class);
            mContext.startActivity(intent);
        }

    }

}
