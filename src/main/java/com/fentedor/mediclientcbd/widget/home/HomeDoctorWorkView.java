package com.fentedor.mediclientcbd.widget.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.ActivityStartUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.config.DevelopmentConfig;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.data.home.AnalysisData;
import com.fentedor.mediclientcbd.ui.contacts.MyCustomerActivity;
import com.fentedor.mediclientcbd.ui.order.MyOrderActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HomeDoctorWorkView extends LinearLayout {
    private TextView tvName;
    private ImageView ivPhoto;
    private Context context;
    /**
     * Null until initData runs; the click handlers read it at the moment of the tap, so a later
     * initData call changes where those buttons go.
     */
    private AnalysisData mAnalysisData;

    public HomeDoctorWorkView(Context context) {
        this(context, null);
    }

    public HomeDoctorWorkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so inflation and listener setup happen exactly once
     * however the view is created.
     */
    public HomeDoctorWorkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Builds the H5 page address from DevelopmentConfig's base plus a page name and opens it
     * through the webView route. Type 2 gives "taskmanagement"; any other type gives
     * "analysisPage", or "chc" when the cached professional id equals "57".
     */
    private void goToWebView(int type) {
        String openParam = "analysisPage";
        if (type == 2) {
            openParam = "taskmanagement";
        } else {
            String professionalId = MemberCacheManager.getInstance().getMemberInfo().getProfessionalId();
            if (!TextUtils.isEmpty(professionalId) && professionalId.equals("57")) {
                openParam = "chc";
            }
        }
        String url = DevelopmentConfig.getH5Url() + openParam;
        MaxLog.i("url: " + url);
        String router = null;
        try {
            // The H5 address is URL-encoded so its own ':', '/' and '?' travel as one query value.
            // If the encoding throws, router stays null and is still passed to navigation.
            router = "medidoctor://webView?url=" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MaxLog.i("router: " + router);
        RouterManager.getInstance().navigation(context, router);
    }

    private void initView(final Context context) {
        this.context = context;
        // Passing this as the root attaches the layout's children to this LinearLayout, so
        // rootView is this view itself.
        View rootView = View.inflate(context, R.layout.custom_home_doctor_work_widget, this);
        tvName = rootView.findViewById(R.id.tv_doc_name);
        ivPhoto = rootView.findViewById(R.id.iv_portrait);
        rootView.findViewById(R.id.ll_patient).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "4");
            ActivityStartUtil.gotoActivity(context, MyCustomerActivity.class, bundle);
        });
        rootView.findViewById(R.id.tv_my_analysis_data).setOnClickListener(v -> {
            // A tap before initData, or with an empty router string, does nothing.
            if (mAnalysisData != null && !TextUtils.isEmpty(mAnalysisData.getAnalysisPageRouter())) {
                RouterManager.getInstance().navigation(context, mAnalysisData.getAnalysisPageRouter());
            }
        });
        rootView.findViewById(R.id.tv_my_task_data).setOnClickListener(v -> {
            if (mAnalysisData != null && !TextUtils.isEmpty(mAnalysisData.getTaskManagementRouter())) {
                RouterManager.getInstance().navigation(context, mAnalysisData.getTaskManagementRouter());
            }
        });
        rootView.findViewById(R.id.tv_academic_activity).setOnClickListener(v -> {
            String router = "medidoctor://AcademicActivity";
            RouterManager.getInstance().navigation(context, router);
        });
        rootView.findViewById(R.id.ll_team).setOnClickListener(v -> {
            String router = "medidoctor://myTeamList";
            RouterManager.getInstance().navigation(context, router);
        });
        rootView.findViewById(R.id.tv_my_assistant).setOnClickListener(v -> {
            String router = "medidoctor://myAssistantList";
            RouterManager.getInstance().navigation(context, router);
        });
        rootView.findViewById(R.id.ll_order).setOnClickListener(view -> {
            ActivityStartUtil.gotoActivity(context, MyOrderActivity.class);
        });
    }

    /**
     * Stores the analysis data before the member check, so the analysis and task buttons work even
     * when no member is cached. With no cached member, portrait and name keep their current
     * values.
     */
    public void initData(AnalysisData analysisData) {
        this.mAnalysisData = analysisData;
        MemberInfoData memberInfo = MemberCacheManager.getInstance().getMemberInfo();
        if (memberInfo == null) return;
        // Shows the default portrait drawable as the placeholder for the image load.
        ImageLoader.getInstance().loadImage(context, memberInfo.getPortrait(), ivPhoto, R.drawable.ic_default_portrait);
        tvName.setText(memberInfo.getRealname());
    }

    public void setPageRouter(String pageName, String pageRouter) {}

}
