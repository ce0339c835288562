/*
 * Shows one doctor's profile above a paged list of that doctor's expert team, and lets the user
 * follow or unfollow, sign, change signing or cancel signing. initViewById reads the doctorId
 * extra, builds the list with two header views, and getData sends the detail request and the first
 * team page. Every HTTP reply comes back to onSuccess, which tells them apart by the request ids
 * kept in detailsId, expertId and attentionId. Signing goes through SignPresent, whose answers
 * arrive in isSignDoc, improveInfo and signDoc. doctorData holds the doctor shown and its follow
 * and sign state, and showDoctor and updateAttentionPic redraw the header from it.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.adapter.CooperativeExpertAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.dialog.MustDialog;
import com.fentedor.mediclientcbd.dialog.ShowDialog;
import com.fentedor.mediclientcbd.dialog.SignSuccessDialog;
import com.fentedor.mediclientcbd.fragment.AttentionDoctorFragment;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
import com.fentedor.mediclientcbd.mvp.presenter.SignPresent;
import com.fentedor.mediclientcbd.mvp.presenter.impl.SignPresentImpl;
import com.fentedor.mediclientcbd.mvp.view.SignView;
import com.fentedor.mediclientcbd.refreshview.LoadMoreListview;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医生详情
 */
public class DoctorDetailsActivity extends BaseSwileBackActivity implements LoadMoreListview.OnLoadMoreListener, HttpRequestCallBack , SignView {

    /**
     * Refresh kinds passed to getExpertData: HEAD for the first page loaded with the screen, FOOT
     * for a load-more from the list bottom; HEAD + 1 also serves as the first list position past
     * the first header in the scroll listener.
     */
    private static final int HEAD = 0;
    private static final int FOOT = 1;
    /**
     * Kind of the latest team request, -1 until getExpertData first runs; onSuccess checks it for
     * FOOT on every reply, not only on team replies.
     */
    private int refreshType = -1;
    /**
     * Set from the last team reply's next-page flag; onLoadMore only requests another page while
     * it is true.
     */
    private boolean isLoadMore;
    private List<DoctorData> tempExperList;
    /**
     * Next team page to request; starts at 1 and goes up by one each time a reply says a further
     * page exists.
     */
    private int page = 1;
    private LoadMoreListview loadMoreListview;
    private CooperativeExpertAdapter adapter;
    private LinearLayout invis;
    /**
     * Ids returned by HttpClientUtils for the detail, team and follow requests, compared in
     * onSuccess to route each reply.
     */
    private int detailsId;
    private int expertId;
    private int attentionId;
    private UImageLoader uImageLoader;
    private CircleImageView circle_avatar;
    private CircleImageView circle_status;
    private TextView tvName;
    private TextView tvIdentity;
    private TextView tvSignNum;
    private TextView tvAddress;
    private ImageView img_qyyl;
    private TextView tvGood;
    private TextView tvDes;
    private TextView tvTitle;
    private ImageButton ivBack;
    private TextView tvNoAttention;
    private TextView tvHaveAttention;
    private TextView tvChangeSign;
    private TextView tvDelSign;
    private TextView tv_sign;
    private String doctorId;
    /**
     * Doctor shown on screen; replaced by each parsed detail reply, and its follow value is
     * flipped locally after a follow request succeeds.
     */
    private DoctorData doctorData = new DoctorData();
    /**
     * Backing list of adapter; team pages are appended to it and nothing in this class clears it.
     */
    private List<DoctorData> expertList = new ArrayList<>();
    private LinearLayout ll_good, ll_des;
    private LinearLayout ll_sign;
    private LinearLayout ll_noSign;
    /**
     * Read from the detail reply; together with isScanningGo, the value "2" greys out following
     * and signing in updateAttentionPic.
     */
    private String certifiedStatus;
    private boolean isScanningGo;//判断是否是扫一扫而来
    private MustDialog mustDialog;
    private boolean isCallBack;
    private Bundle bundle;
    /**
     * Passed with every RBIUtils.rBIpoint call; nothing in this class adds entries to it.
     */
    private Map<String, String> map = new HashMap<String, String>();

    private int signStatus; // 0：未签署，1：已签约
    private MustDialog dialog;
    private SignSuccessDialog signDialog;
    private SignPresent signPresent;
    private DoctorData signDoc;
    /**
     * Set to 102 when the cancel-signing button is tapped; signDoc reads it to skip the success
     * dialogs for a cancel and resets it to -1.
     */
    private int signType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_details);
        AppActivityManager.getInstance().addActivity(this);

        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();

        // Extras may be absent; then doctorId stays null and both flags keep their default false.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            doctorId = bundle.getString("doctorId");
            isScanningGo = bundle.getBoolean("is_scanning_go", false);
            isCallBack = bundle.getBoolean("isCallBack", false);
        }
        uImageLoader = new UImageLoader(this, R.mipmap.doc_avatar_default);
        circle_avatar = (CircleImageView) findViewById(R.id.avatar_image);
        circle_status = (CircleImageView) findViewById(R.id.avatar_tip_image);
        tvName = (TextView) findViewById(R.id.doctor_name_tv);
        tvIdentity = (TextView) findViewById(R.id.doctor_identity_tv);
        tvSignNum = (TextView) findViewById(R.id.doctor_sign_num_tv);
        tvAddress = (TextView) findViewById(R.id.doctor_address_tv);
        img_qyyl = (ImageView) findViewById(R.id.img_qyyl);
        invis = (LinearLayout) findViewById(R.id.invis);

        loadMoreListview = (LoadMoreListview) findViewById(R.id.doctor_details_listview);
        loadMoreListview.setOnLoadListener(this);
        // Headers are added before setAdapter, which older ListView versions require.
        addHeader();
        adapter = new CooperativeExpertAdapter(this);
        adapter.setList(expertList);
        loadMoreListview.setAdapter(adapter);

        // Requests go out before signPresent is created; their replies reach onSuccess, which does
        // not use signPresent.
        getData();

        signPresent = new SignPresentImpl(this, this);
        RBIUtils.rBIpoint(this, "dis_c_member_doc_d", doctorId, map);
    }

    /**
     * 添加头部View
     */
    private void addHeader() {
        // The first header holds the doctor's actions and texts; the item_stick header added after
        // it sits at list position 1.
        View header = View.inflate(this, R.layout.item_stick_header, null);
        loadMoreListview.addHeaderView(header);
        loadMoreListview.addHeaderView(View.inflate(this, R.layout.item_stick, null));

        ll_sign = (LinearLayout) header.findViewById(R.id.sign_layout);
        ll_noSign = (LinearLayout) header.findViewById(R.id.no_sign_layout);
        tvHaveAttention = (TextView) header.findViewById(R.id.attention_tv_have);
        tvHaveAttention.setOnClickListener(this);
        tvChangeSign = (TextView) header.findViewById(R.id.change_sign_tv_have);
        tvChangeSign.setOnClickListener(this);
        tvDelSign = (TextView) header.findViewById(R.id.del_sign_tv_have);
        tvDelSign.setOnClickListener(this);

        tvNoAttention = (TextView) header.findViewById(R.id.attention_tv_no);
        tvNoAttention.setOnClickListener(this);
        tv_sign = (TextView) header.findViewById(R.id.sign_tv_no);
        tv_sign.setOnClickListener(this);

        ll_good = (LinearLayout) header.findViewById(R.id.good_layout);
        tvGood = (TextView) header.findViewById(R.id.doctor_be_good_at_tv);
        ll_des = (LinearLayout) header.findViewById(R.id.des_layout);
        tvDes = (TextView) header.findViewById(R.id.doctor_description_tv);

        loadMoreListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: once firstVisibleItem reaches 1, the first header has scrolled off and
                // the item_stick header is at the top, so invis shows; back at position 0 it hides
                // again.
                if (firstVisibleItem >= HEAD + 1) {
                    invis.setVisibility(View.VISIBLE);
                } else {
                    invis.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.doctor_details);
    }

    @Override
    public void onClick(View v) {
        // Every action except back first checks sharePreUtils.getIsLogin and opens LoginActivity
        // instead when not logged in; all but attention_tv_no also send an RBIUtils point with
        // doctorId first.
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.attention_tv_no://关注
                if (sharePreUtils.getIsLogin()) {
                    updateAttention(doctorData.getId());
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.sign_tv_no://签约
                RBIUtils.rBIpoint(this,"clk_c_member_doc_d_sign",doctorId,map);
                if (sharePreUtils.getIsLogin()) {
                    // Asks the presenter whether the user already has a signed doctor; the answer
                    // arrives in isSignDoc.
                    signPresent.isSignDoc();
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.attention_tv_have://关注/取消关注
                RBIUtils.rBIpoint(this, "clk_c_member_doc_d_follow", doctorId, map);
                if (sharePreUtils.getIsLogin()) {
                    updateAttention(doctorData.getId());
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.change_sign_tv_have://更改签约
                RBIUtils.rBIpoint(this, "clk_c_member_doc_d_resign", doctorId, map);
                if (sharePreUtils.getIsLogin()) {
                    // Replaces the incoming extras bundle; request code 22 makes onActivityResult
                    // reload the details when RecommendActivity returns RESULT_OK.
                    bundle = new Bundle();
                    bundle.putBoolean("isCallBack", false);
                    startActivityReSult(RecommendActivity.class, bundle, 22);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.del_sign_tv_have://取消签约
                RBIUtils.rBIpoint(this,"clk_c_member_doc_d_releasesign",doctorId,map);
                if (sharePreUtils.getIsLogin()) {
                    // Marks the coming sign request as a cancel so signDoc shows no success dialog
                    // afterwards.
                    signType = 102;
                    String msg = "您确定要与" + doctorData.getRealname() + "医生解除签约吗？";
                    deleteDialog(msg);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * 签约或者取消签约(更改签约)确认框
     */
    private void changeDialog(String message) {

        // On confirm, SignDoc is called with 1 for the doctor shown here, the signing that the
        // isSignDoc message describes as a change from the current doctor.
        ShowDialog.showSignedDialog(this, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                signPresent.SignDoc(doctorData, 1);
                dialog.dismiss();
            }
        });

    }

    /**
     * 解除签约对话框
     */
    private void deleteDialog(String msg) {
        dialog = new MustDialog(this);
        dialog.setMessage(msg);
        dialog.setVisibleIvCancel(true);
        // The negative button carries the confirm text and sends SignDoc with 0; the left button
        // only dismisses.
        dialog.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                signPresent.SignDoc(doctorData, 0);
                dialog.dismiss();
            }
        });
        dialog.setLeftButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 签约成功的弹框
     */
    private void showSignSuccess() {
        // Shows the success dialog and sets RESULT_OK with the 是否预约 extra set to true; 2000 ms
        // later updateThread dismisses the dialog and finishes.
        mustDialog = new MustDialog(this);
        mustDialog.setMessage(R.string.sign_success);
        mustDialog.setVisibleNegativeButton(true);
        mustDialog.show();
        Intent intent = new Intent();
        intent.putExtra("是否预约", true);
        setResult(RESULT_OK, intent);
        handler.postDelayed(updateThread, 2000);
    }

    /**
     * Created during construction on the main thread, so updateThread runs on the main looper.
     */
    Handler handler = new Handler();
    Runnable updateThread = new Runnable() {
        public void run() {
            mustDialog.dismiss();
            finish();
        }
    };

    /**
     * 更新关注图标
     */
    private void updateAttentionPic() {
        // Scan path with certifiedStatus "2": both buttons of the unsigned layout stop responding
        // and get grey icons, and the follow icon is not redrawn. Otherwise follow 0 gets doc_like
        // and 1 gets doc_like_pre on both follow buttons, and any other value changes nothing.
        if (isScanningGo && !certifiedStatus.equals("") && certifiedStatus.equals("2")) {
            tvNoAttention.setClickable(false);
            tv_sign.setClickable(false);

            Drawable drawableHeartgrey = getResources().getDrawable(R.mipmap.no_heartgrey);
            Drawable drawableHote = getResources().getDrawable(R.mipmap.no_note);
            tvNoAttention.setCompoundDrawablesWithIntrinsicBounds(null, drawableHeartgrey, null, null);
            tv_sign.setCompoundDrawablesWithIntrinsicBounds(null, drawableHote, null, null);
        } else {
            if (doctorData.getFollow() == 0) {
                Drawable drawableHe = getResources().getDrawable(R.mipmap.doc_like);
                tvHaveAttention.setCompoundDrawablesWithIntrinsicBounds(null, drawableHe, null, null);

                tvHaveAttention.setTextColor(ContextCompat.getColor(this, R.color.text_gray_color));

                tvNoAttention.setCompoundDrawablesWithIntrinsicBounds(null, drawableHe, null, null);

                tvNoAttention.setTextColor(ContextCompat.getColor(this, R.color.text_gray_color));
            } else if (doctorData.getFollow() == 1) {
                Drawable drawableHe = getResources().getDrawable(R.mipmap.doc_like_pre);
                tvHaveAttention.setCompoundDrawablesWithIntrinsicBounds(null, drawableHe, null, null);

                tvHaveAttention.setTextColor(ContextCompat.getColor(this, R.color.text_gray_color));

                tvNoAttention.setCompoundDrawablesWithIntrinsicBounds(null, drawableHe, null, null);

                tvNoAttention.setTextColor(ContextCompat.getColor(this, R.color.text_gray_color));
            }
        }
    }

    /**
     * Sends the opposite of the current follow value, e.g. follow 1 sends 0; with any other value
     * no follow param is sent. doctorData is not changed here; onSuccess flips it once the reply
     * matches attentionId.
     */
    private void updateAttention(String doctorId) {
        StringBuilder url = new StringBuilder();
        url.append("https://m.health-portal.example").append("/search/updatecaredoctor/");

        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        if (doctorData.getFollow() == 0) {
            params.put("follow", 1);
        } else if (doctorData.getFollow() == 1) {
            params.put("follow", 0);
        }
        attentionId = HttpClientUtils.getInstance().httpPost(this, url.toString(), params, false, this);
    }

    /**
     * 获取请求
     */
    public void getData() {
        // Details are requested with flag true here; later reloads after signing pass false. page
        // is the field, so this asks for page 1 only on the first call.
        getDoctorData(true);
        getExpertData(page, HEAD);
    }

    /**
     * 获取医生详情
     */
    private void getDoctorData(boolean flag) {
        StringBuilder url = new StringBuilder();
        url.append("https://m.health-portal.example").append("/search/showdoctordetails/");
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        // A newer call overwrites the stored id, so onSuccess matches only the latest detail
        // request.
        detailsId = HttpClientUtils.getInstance().httpPost(this, url.toString(), params, flag, this);
    }

    /**
     * 获取名医团队
     */
    private void getExpertData(int page, int type) {
        // Set before sending, so onSuccess sees the kind of the latest team request.
        refreshType = type;
        StringBuilder expertUrl = new StringBuilder();
        expertUrl.append("https://m.health-portal.example").append("/search/gpdoc/team/");
        RequestParams expertParams = new RequestParams();
        expertParams.put("gpdocId", doctorId);
        expertParams.put("page", page);
        expertId = HttpClientUtils.getInstance().httpGet(this, expertUrl.toString(), expertParams, true, this);
        // If httpGet returns -1 during a load-more, the footer is put in its no-data state at
        // once.
        if (expertId == -1) {
            if (refreshType == FOOT) {
                loadMoreListview.onLoadMoreNodata();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the page number already advanced by the last reply; with no further page the
        // footer shows no-data.
        if (isLoadMore) {
            getExpertData(page, FOOT);
        } else {
            loadMoreListview.onLoadMoreNodata();
        }
    }

    @Override
    public void onSuccess(boolean isSuccess, String result, int id) {
        // Runs for every reply, including detail and follow replies, while the latest team request
        // was a FOOT load.
        if (refreshType == FOOT) {
            loadMoreListview.onLoadMoreComplete();
        }
        if (isSuccess) {
            // The three id checks are separate ifs, so each block whose id matches handles the
            // reply.
            if (id == detailsId) {
                doctorData = JsonUtils.getDoctorDetails(doctorData, result);
                if (doctorData != null) {
                    signStatus = doctorData.getSignStatus();
                    // certifiedStatus is read straight from the reply JSON, not from DoctorData,
                    // and must be set before showDoctor reaches updateAttentionPic.
                    certifiedStatus = JsonUtils.jsonData(result).get("certifiedStatus").getAsString();
                    showDoctor();
                }
            }
            if (id == expertId) {

                // Example: a reply for page 1 with a next page sets page to 2 and isLoadMore to
                // true, so the next onLoadMore asks for page 2; a last page leaves page unchanged
                // and stops loading.
                if (JsonUtils.hasNextpage(result)) {
                    page++;
                    isLoadMore = true;
                } else {
                    isLoadMore = false;
                }

                tempExperList = JsonUtils.getCooperativeExpertList(result);
                // An empty page adds nothing, and the adapter is refreshed only when the list
                // holds at least one expert.
                if (!tempExperList.isEmpty()) {
                    expertList.addAll(tempExperList);
                }
                if (expertList.size() > 0) {
                    adapter.notifyDataSetChanged();
                }
            }
            if (id == attentionId) {
                // Sets the static isInit flag of AttentionDoctorFragment, then flips the local
                // follow value to match the request just sent and redraws the icons.
                AttentionDoctorFragment.isInit = true;
                if (doctorData.getFollow() == 0) {
                    doctorData.setFollow(1);
                    ToastUtil.showMessage("关注成功");
                } else if (doctorData.getFollow() == 1) {
                    doctorData.setFollow(0);
                    ToastUtil.showMessage("取消关注");
                }
                updateAttentionPic();
            }
        } else {
            // Any failed reply, whatever its id, shows the error message from the result.
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }
    }

    @Override
    public void improveInfo(boolean flag) {
        if (flag) {
            signPresent.SignDoc(doctorData,1);
        } else {
            startActivity(BaseInformationActivity.class);
        }
    }

    @Override
    public void isSignDoc(DoctorData doctorData) {
        if (doctorData != null) {
            signDoc = doctorData;
            // this.doctorData is the doctor on screen; the parameter is the doctor already signed.
            String msg = "您已经签约" + signDoc.getRealname() + "医生，只能签约一位家庭医生，确认要改签为" + this.doctorData.getRealname() + "医生？";
            changeDialog(msg);
        } else {
            signPresent.ImproveInfo();
        }
    }

    @Override
    public void signDoc(ParseSignBean successData) {
        getDoctorData(false);
        sendBroadcast(new Intent().setAction("com.fentedor.client.sign.doctor.success"));
        setResult(RESULT_OK);
        if (signType == 102) {
            signType = -1;
        } else if (isCallBack) {
            showSignSuccess();
        } else {
            signDialog = new SignSuccessDialog(this);
            signDialog.show();
            signDialog.setSignSuccessData(successData);
        }

    }

    /**
     * 显示相关内容
     */
    private void showDoctor() {
        // Switches between the signed and unsigned action layouts; a signStatus other than 0 or 1
        // leaves both as they were.
        if (signStatus == 0) {//未签约
            ll_sign.setVisibility(View.GONE);
            ll_noSign.setVisibility(View.VISIBLE);
        } else if (signStatus == 1) {//已签约
            ll_sign.setVisibility(View.VISIBLE);
            ll_noSign.setVisibility(View.GONE);
        }

        if (doctorData.getJoinStatus() == 1) {
            img_qyyl.setVisibility(View.VISIBLE);
        } else {
            img_qyyl.setVisibility(View.GONE);
        }
        uImageLoader.displayImage(doctorData.getPortrait(), circle_avatar);
        if (doctorData.isInService()) {
            circle_status.setImageResource(R.mipmap.doc_tag_work);
        } else {
            circle_status.setImageResource(R.mipmap.doc_tag_rest);
        }

        tvName.setText(doctorData.getRealname());
        tvIdentity.setText(doctorData.getTitleType());
        tvSignNum.setText("签约数：" + doctorData.getCountContracts());
        tvAddress.setText(doctorData.getHospitalName());
        //擅长
        if (!StringUtils.isEmpty(doctorData.getSpecial())) {
            ll_good.setVisibility(View.VISIBLE);
            tvGood.setText(doctorData.getSpecial());
        } else {
            ll_good.setVisibility(View.GONE);
        }
        //简介
        if (!StringUtils.isEmpty(doctorData.getDescription())) {
            ll_des.setVisibility(View.VISIBLE);
            tvDes.setText(doctorData.getDescription());
        } else {
            ll_des.setVisibility(View.GONE);
        }
        // Redraws the follow icons last, which needs certifiedStatus already set by onSuccess.
        updateAttentionPic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the delayed finish from showSignSuccess cannot run on
        // a destroyed activity.
        handler.removeCallbacks(updateThread);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed after animFinsih, so the default back handling does not also finish the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            animFinsih();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 22 comes from the change-sign button and reloads the details; 23 only passes RESULT_OK
        // on to this screen's caller.
        if (resultCode == RESULT_OK) {
            if (requestCode == 22) {
                getDoctorData(false);
            } else if (requestCode == 23) {
                setResult(RESULT_OK);
            }
        }
    }
}
