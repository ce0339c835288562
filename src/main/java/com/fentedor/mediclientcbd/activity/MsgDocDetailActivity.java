/*
 * Shows one doctor's profile from the message center, with a paged list of that doctor's
 * cooperating experts below it and buttons to open a contract page or accept the doctor's
 * invitation. On creation, getData sends three requests. The details, expert-page and invite
 * replies all arrive in this class's onSuccess, which tells them apart by comparing the callback
 * id with the id each send returned (detailsId, expertId, acceptId). The contract link and the
 * sign confirmation use their own callbacks. Accepting sends an invite request, and its reply
 * either asks for confirmation through changeDialog and then updateSign, or completes the signing
 * at once.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.adapter.CooperativeExpertAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.MsgSign;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.dialog.ShowDialog;
import com.fentedor.mediclientcbd.dialog.SignSuccessDialog;
import com.fentedor.mediclientcbd.fragment.AllDoctorFragment;
import com.fentedor.mediclientcbd.fragment.StarDoctorFragment;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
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

/**
 * 消息中心-医生详情页面
 */
public class MsgDocDetailActivity extends BaseSwileBackActivity implements
		LoadMoreListview.OnLoadMoreListener, HttpRequestCallBack {
	private ImageButton ivBack;// 返回
	private TextView tvTitle;// 标题
	private Button btnAgree;// 加入（接受邀请）
	private Button btnReject;// 拒绝（查看详情）
	private RatingBar ratingBar;// 星级
	private CircleImageView circle_avatar;// 头像
	private CircleImageView circle_status;// 工作状态
	private TextView tvName;// 名字
	private TextView tvIdentity;// 身份
	private TextView tvSignNum;// 签约数
	private TextView tvAddress;// 工作单位
	private LinearLayout invis;// 隐藏部分
	private LoadMoreListview loadMoreListview;
	private LinearLayout ll_good;// 擅长布局
	private TextView tvGood;// 擅长
	private LinearLayout ll_des;// 描述布局
	private TextView tvDes;// 描述
	private ImageView img_qyyl;// 入驻医联

	/**
	 * Request ids returned by HttpClientUtils and matched against the id given to onSuccess; each
	 * is overwritten whenever its request is sent again, as getDoctorData(false) does after
	 * signing.
	 */
	private int detailsId;
	private int expertId;
	private int acceptId;
	/**
	 * Holds HEAD or FOOT from the most recent getExpertData call, or -1 before the first call.
	 */
	private int refreshType = -1;
	/**
	 * Next expert page to ask for; it only grows when a reply reports another page.
	 */
	private int page = 1;
	private boolean isLoadMore;
	/**
	 * Passed into JsonUtils.getDoctorDetails and replaced by its non-null result; inviteSign sends
	 * this object's id.
	 */
	private DoctorData doctorData = new DoctorData();// 单个医生数据
	private List<DoctorData> expertList = new ArrayList<DoctorData>();// 合作专家list
	private List<DoctorData> tempExperList;// 合作专家临时list
	private UImageLoader uImageLoader;
	private CooperativeExpertAdapter adapter;
	private Bundle bundle;
	private String doctorId;
	/**
	 * Nothing is put into this map in this class; it is handed to each RBIUtils.rBIpoint call.
	 */
	private HashMap<String, String> map = new HashMap<String, String>();
	/**
	 * Set from the invite reply; a value of 1 routes the accept through the confirm dialog and
	 * updateSign.
	 */
	private int inviteType;
	private SignSuccessDialog signDialog;
	/**
	 * Stays null until the getLink reply is parsed, so the reject button does nothing before then.
	 */
	private MsgSign msgSign;
	private static final int HEAD = 0;
	private static final int FOOT = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_doc_det);
		AppActivityManager.getInstance().addActivity(this);
		initViewById();
	}

	@Override
	protected void initViewById() {
		initViewTitle();
		// With no extras, doctorId stays null and is sent that way in every request.
		bundle = getIntent().getExtras();
		if (bundle != null) {
			doctorId = bundle.getString("doctorId");
		}
		uImageLoader = new UImageLoader(MsgDocDetailActivity.this,
				R.mipmap.doc_avatar_default);
		ratingBar = (RatingBar) findViewById(R.id.doctor_star_iv);
		ratingBar.setVisibility(View.GONE);
		circle_avatar = (CircleImageView) findViewById(R.id.avatar_image);
		circle_status = (CircleImageView) findViewById(R.id.avatar_tip_image);
		tvName = (TextView) findViewById(R.id.doctor_name_tv);
		tvIdentity = (TextView) findViewById(R.id.doctor_identity_tv);
		tvSignNum = (TextView) findViewById(R.id.doctor_sign_num_tv);
		tvAddress = (TextView) findViewById(R.id.doctor_address_tv);
		img_qyyl = (ImageView) findViewById(R.id.img_qyyl);
		btnAgree = (Button) findViewById(R.id.agree_btn);
		btnAgree.setEnabled(true);
		btnAgree.setOnClickListener(this);
		btnReject = (Button) findViewById(R.id.reject_btn);
		btnReject.setOnClickListener(this);

		invis = (LinearLayout) findViewById(R.id.invis);
		loadMoreListview = (LoadMoreListview) findViewById(R.id.doctor_details_listview);
		loadMoreListview.setOnLoadListener(this);
		// Headers are added before setAdapter, which older ListView versions require.
		addHeader();
		adapter = new CooperativeExpertAdapter(MsgDocDetailActivity.this);
		adapter.setList(expertList);
		loadMoreListview.setAdapter(adapter);
		// Runs last so the adapter already exists when the first expert reply calls
		// notifyDataSetChanged.
		getData();
	}

	private void addHeader() {
		View view = View.inflate(this, R.layout.item_msg_stick_header, null);
		loadMoreListview.addHeaderView(view);
		View viewHead = View.inflate(this, R.layout.item_stick, null);
		loadMoreListview.addHeaderView(viewHead);// 虚拟一个固定的表头
		ll_good = (LinearLayout) view.findViewById(R.id.good_layout);
		tvGood = (TextView) view.findViewById(R.id.doctor_be_good_at_tv);
		ll_des = (LinearLayout) view.findViewById(R.id.des_layout);
		tvDes = (TextView) view.findViewById(R.id.doctor_description_tv);
		loadMoreListview.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Once the first header scrolls off, firstVisibleItem becomes 1 or more and the
				// separate invis layout is shown pinned above the list; scrolling back to the top
				// hides it again.
				if (firstVisibleItem >= 1) {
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
		switch (v.getId()) {
		case R.id.left:
			animFinsih();
			break;
		// This button opens the contract page whose title and url came from getLink, in a
		// WebViewActivity without sharing.
		case R.id.reject_btn:
			if (msgSign != null) {
				RBIUtils.rBIpoint(this, "clk_c_home_invit_d_doc_explain", map);
				bundle = new Bundle();
				bundle.putString("title", msgSign.getTitle());
				bundle.putString("url", msgSign.getUrl());
				bundle.putBoolean("isShare", false);
				startActivity(WebViewActivity.class, bundle);
			}
			break;
		case R.id.agree_btn:
			// Without login, the user is sent to LoginActivity and no invite request is made.
			if (!sharePreUtils.getIsLogin()) {
				startActivity(LoginActivity.class);
			} else {
				RBIUtils.rBIpoint(this, "clk_c_home_invit_d_doc_receive", map);
				inviteSign(doctorData);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the invite request with type 1 for the doctor from the details reply; the reply is
	 * routed to onSuccess by acceptId.
	 */
	private void inviteSign(DoctorData doctorData) {
		StringBuilder urlInvite = new StringBuilder();
		urlInvite.append("https://m.healthapp.example").append("/patient/invite/");
		RequestParams paramsInvite = new RequestParams();
		paramsInvite.put("doctorId", doctorData.getId());
		paramsInvite.put("type", 1);
		acceptId = HttpClientUtils.getInstance().httpGet(this,
				urlInvite.toString(), paramsInvite, false, this);
	}

	/**
	 * Posts status 1 for the intent's doctorId after the user confirms the dialog from
	 * changeDialog; on success it reloads details, sets both fragments' static isInit flags,
	 * broadcasts, and shows the sign-success dialog built from the reply.
	 */
	private void updateSign() {
		StringBuilder url = new StringBuilder();
		url.append("https://m.healthapp.example").append("/member/signStepThree/");
		RequestParams params = new RequestParams();
		params.put("doctorId", doctorId);
		params.put("status", 1);
		HttpClientUtils.getInstance().httpPost(this, url.toString(), params,
				false, new HttpRequestCallBack() {

					@Override
					public void onSuccess(boolean isSuccess, String result,
							int id) {
						if (isSuccess) {
							getDoctorData(false);
							AllDoctorFragment.isInit = true;
							StarDoctorFragment.isInit = true;
							if (inviteType == 1) {
								sendBroadcast(new Intent()
										.setAction("com.fentedor.client.invite.doctor.success"));
							}
							final ParseSignBean signSuccessData = JsonUtils
									.getSignSuccessData(result);
							signDialog = new SignSuccessDialog(
									MsgDocDetailActivity.this);
							signDialog.show();
							signDialog.setSignSuccessData(signSuccessData);
						} else {
							ToastUtil.showMessage(JsonUtils
									.getErrorMessage(result));
						}
					}
				});
	}

	/**
	 * Shows the server's message from the invite reply; confirming calls updateSign and then
	 * closes the dialog.
	 */
	private void changeDialog(String result) {
		ShowDialog.showSignedDialog(this, result,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						updateSign();
						dialog.dismiss();
					}
				});
	}

	/**
	 * Details, first expert page (HEAD) and contract link are requested together; their replies
	 * may arrive in any order.
	 */
	public void getData() {
		getDoctorData(true);
		getExpertData(page, HEAD);// 合作专家
		getLink();
	}

	/**
	 * Sends no parameters; the current msgSign, possibly null, is handed to JsonUtils.getSignLink
	 * and replaced by what it returns.
	 */
	public void getLink() {
		StringBuilder url = new StringBuilder();
		url.append("https://m.healthapp.example").append("/patient/contractInfo/");
		RequestParams params = new RequestParams();
		HttpClientUtils.getInstance().httpGet(this, url.toString(), params,
				true, new HttpRequestCallBack() {

					@Override
					public void onSuccess(boolean isSuccess, String result,
							int id) {
						if (isSuccess) {
							msgSign = JsonUtils
									.getSignLink(result, msgSign);
						}
					}
				});
	}

	/**
	 * The flag is passed through to httpPost; it is true on first load and false on the reloads
	 * after signing.
	 */
	private void getDoctorData(boolean flag) {
		StringBuilder urlDet = new StringBuilder();
		urlDet.append("https://m.healthapp.example").append(
				"/search/showdoctordetails/");
		RequestParams paramsDet = new RequestParams();
		paramsDet.put("doctorId", doctorId);
		detailsId = HttpClientUtils.getInstance().httpPost(this,
				urlDet.toString(), paramsDet, flag, this);
	}

	/**
	 * 获取合作专家
	 */
	private void getExpertData(int page, int type) {
		// Set before sending so that onSuccess and the -1 check below see the type of this
		// request.
		this.refreshType = type;// 设置刷新类型
		StringBuilder expertUrl = new StringBuilder();// 合作专家
		expertUrl.append("https://m.healthapp.example").append(
				"/search/gpdoc/team/");
		RequestParams expertParams = new RequestParams();
		expertParams.put("gpdocId", doctorId);
		expertParams.put("page", page);
		expertId = HttpClientUtils.getInstance().httpGet(this,
				expertUrl.toString(), expertParams, true, this);
		// A load-more request that comes back with id -1 ends the footer in its no-data state at
		// once.
		if (expertId == -1 && this.refreshType == FOOT) {
			loadMoreListview.onLoadMoreNodata();
		}
	}

	@Override
	public void onSuccess(boolean isSuccess, String result, int id) {
		// refreshType stays FOOT until a HEAD request is sent, so after a load-more, every reply,
		// including details or invite, calls onLoadMoreComplete.
		if (this.refreshType == FOOT)
			loadMoreListview.onLoadMoreComplete();
		if (isSuccess) {
			// Separate ifs rather than else-if, so a reply is checked against all three ids.
			if (id == detailsId) {
				DoctorData data = JsonUtils.getDoctorDetails(doctorData, result);
				if (data != null) {
					doctorData = data;
					showDoctor();
				}
			}
			if (id == expertId) {
				// Example: the page 1 reply reports a next page, so page becomes 2 and isLoadMore
				// is true; the next onLoadMore asks for page 2.
				if (JsonUtils.hasNextpage(result)) {
					page++;
					isLoadMore = true;
				} else {
					isLoadMore = false;
				}
				tempExperList = JsonUtils.getCooperativeExpertList(result);
				// Pages are appended, so expertList grows across load-more calls and is never
				// cleared here.
				if (!tempExperList.isEmpty())
					expertList.addAll(tempExperList);
				if (expertList.size() > 0)
					adapter.notifyDataSetChanged();
			}
			// inviteType 1 means a confirmation is needed first; any other value completes the
			// signing right here.
			if (id == acceptId) {
				inviteType = JsonUtils.getInviteType(result);
				if (inviteType == 1) {
					changeDialog(JsonUtils.getErrorMessage(result));
				} else {
					// Reloads details without the flag so that showDoctor can update the agree
					// button for the new sign status.
					getDoctorData(false);
					AllDoctorFragment.isInit = true;
					StarDoctorFragment.isInit = true;
					sendBroadcast(new Intent()
							.setAction("com.fentedor.client.sign.doctor.success"));
					sendBroadcast(new Intent()
							.setAction("com.fentedor.client.refresh.home.page"));
					ParseSignBean signSuccessData = JsonUtils
							.getSignSuccessData(result);
					signDialog = new SignSuccessDialog(
							MsgDocDetailActivity.this);
					signDialog.show();
					signDialog.setSignSuccessData(signSuccessData);
				}
			}
		} else {
			// Any failed reply, whichever request it belongs to, only shows the server's error
			// message.
			ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
		}
	}

	// 显示医生信息
	private void showDoctor() {
		// joinStatus 1 shows the img_qyyl badge; any other value hides it.
		if (doctorData.getJoinStatus() == 1)
			img_qyyl.setVisibility(View.VISIBLE);
		else
			img_qyyl.setVisibility(View.GONE);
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
		if (!StringUtils.isEmpty(doctorData.getSpecial())) {
			ll_good.setVisibility(View.VISIBLE);
			tvGood.setText(doctorData.getSpecial());
		} else {
			ll_good.setVisibility(View.GONE);
		}
		if (!StringUtils.isEmpty(doctorData.getDescription())) {
			ll_des.setVisibility(View.VISIBLE);
			tvDes.setText(doctorData.getDescription());
		} else {
			ll_des.setVisibility(View.GONE);
		}
		// signStatus 0 enables the agree button, and 1 disables it with a gray background; any
		// other value leaves the button unchanged, and a gray background set earlier is not reset
		// by the 0 case.
		if (doctorData.getSignStatus() == 0) {
			btnAgree.setEnabled(true);
		} else if (doctorData.getSignStatus() == 1) {
			btnAgree.setEnabled(false);
			btnAgree.setBackgroundResource(R.color.gray);
		}
	}

	@Override
	public void onLoadMore() {
		// isLoadMore comes from the last expert reply; when it is false, no request is sent and
		// the footer shows no more data.
		if (isLoadMore)
			getExpertData(page, FOOT);
		else
			loadMoreListview.onLoadMoreNodata();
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes with the custom animation and is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			animFinsih();
		}
		return super.onKeyDown(keyCode, event);
	}
}
