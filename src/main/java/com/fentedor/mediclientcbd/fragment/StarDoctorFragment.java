/*
 * Lists star doctors in a pull-to-refresh, load-more list and lets the user sign one as family
 * doctor. getData posts a paged search request, and onSuccess either replaces the list (pull
 * refresh) or extends it (load more), tracks whether another page exists and switches between the
 * list and the empty-state view. The static isInit flag gates getData: callers set it to true and
 * getData clears it before sending, so a call that finds it false sends nothing. Signing runs
 * through the SignPresent callbacks isSignDoc, improveInfo and signDoc, and a successful sign
 * broadcasts an action that this fragment's own receiver also uses to reload page 1.
 */
package com.fentedor.mediclientcbd.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.activity.BaseInformationActivity;
import com.fentedor.mediclientcbd.activity.DoctorDetailsActivity;
import com.fentedor.mediclientcbd.adapter.DoctorAdapter;
import com.fentedor.mediclientcbd.base.BaseFragment;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.dialog.ShowDialog;
import com.fentedor.mediclientcbd.dialog.SignSuccessDialog;
import com.fentedor.mediclientcbd.mvp.presenter.SignPresent;
import com.fentedor.mediclientcbd.mvp.presenter.impl.SignPresentImpl;
import com.fentedor.mediclientcbd.mvp.view.SignView;
import com.fentedor.mediclientcbd.refreshview.LoadMoreListview;
import com.fentedor.mediclientcbd.refreshview.MySwipeRefreshLayout;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 明星医生
 */

public class StarDoctorFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListview.OnLoadMoreListener, HttpRequestCallBack, DoctorAdapter.CallBack,SignView {

    /**
     * listview的头部刷新和底部加载更多
     */
    private static final int HEAD = 0;
    private static final int FOOT = 1;

    private MySwipeRefreshLayout refreshLayout;
    private LoadMoreListview listview;

    private View view;
    private List<DoctorData> list = new ArrayList<DoctorData>();
    private DoctorAdapter adapter;

    private int starDoctorId;
    /**
     * Holds HEAD (0) or FOOT (1) for the last request sent, so onSuccess knows whether to stop the
     * spinner and clear the list or to finish the load-more footer; -1 means nothing has been sent
     * yet.
     */
    private int refreshType = -1;
    /**
     * Next page to request; every refresh path resets it to 1, and only onSuccess advances it,
     * when the server reports another page.
     */
    private int page = 1;
    /**
     * Set from the last response's next-page flag; onLoadMore requests more only while it is true.
     */
    private boolean isLoadMore;

    private String doctorId;
    private Bundle bundle;

    /**
     * Static, so its value is shared by every StarDoctorFragment instance; it is the one-shot
     * permission that getData consumes.
     */
    public static boolean isInit;

    private IntentFilter filter;
    private RefreshBroadCast refreshBroadCast;
    private Map<String, String> map = new HashMap<String, String>();


    private LinearLayout mNodata;
    private TextView tvNodata;
    private SignPresent signPresent;
    private SignSuccessDialog signDialog;
    private DoctorData clickDoc,signDoc;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance and kept across view recreation, so a rebuilt
        // ListView is given the same adapter in initViewById.
        if (adapter == null) {
            adapter = new DoctorAdapter(getActivity(), this);
            adapter.setList(list);
        }
        signPresent = new SignPresentImpl(getActivity(),this);
        refreshBroadCast= new RefreshBroadCast();
        filter = new IntentFilter();
        filter.addAction("com.fentedor.client.sign.doctor.success");
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // fragment lifetime, not just while the view exists.
        getActivity().registerReceiver(refreshBroadCast, filter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isInit = true;
        view = inflater.inflate(R.layout.fragment_star, null);
        initViewById();
        RBIUtils.rBIpoint(getActivity(),"dis_c_searchlist_stardoc",map);
        return view;
    }

    /**
     * When the tab becomes visible and isInit allows it, the list restarts at page 1 with the
     * progress display shown (isShow true).
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && isInit) {
            page = 1;
            getData(page, HEAD, true);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        mNodata = (LinearLayout) view.findViewById(R.id.pagemain_no_data);
        tvNodata = (TextView) view.findViewById(R.id.tv_no_data);

        Drawable drawable = getResources().getDrawable(R.mipmap.doc_none);
        tvNodata.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        tvNodata.setText(getResources().getString(R.string.no_doctor_tip));

        refreshLayout = (MySwipeRefreshLayout) view.findViewById(R.id.stardoctor_refresh);
        refreshLayout.setOnRefreshListener(this);

        listview = (LoadMoreListview) view.findViewById(R.id.stardoctor_listview);
        listview.setOnLoadListener(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(itemClickListener);
    }


    @Override
    protected void initViewTitle() {
    }

    /**
     * 请求签约医生的数据
     * @param page
     * @param type
     */
    public void getData(int page, int type, boolean isShow) {
        // Clearing the flag here means a second call sends nothing until another caller sets
        // isInit to true again.
        if (isInit) {
            isInit = false;
            refreshType = type;

            StringBuilder signDoctorUrl = new StringBuilder();
            signDoctorUrl.append("http://m.service.example").append("/search/filterdoctor/");

            RequestParams params = new RequestParams();
            params.put("type", 2);
            params.put("page", page);

            starDoctorId = HttpClientUtils.getInstance().httpPost(getActivity(), signDoctorUrl.toString(), params, isShow, StarDoctorFragment.this);
            // An id of -1 gets no onSuccess handling here, so the pull-refresh spinner (type 0) or
            // the load-more footer (type 1) is stopped directly.
            if (starDoctorId==-1){
                if (type == 0) {
                    refreshLayout.setRefreshing(false);

                } else if (type == 1) {
                    listview.onLoadMoreNodata();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // Only the visible tab reloads on resume, when isInit asks for it; it restarts at page 1
        // without a progress display.
        if (getUserVisibleHint() && isInit){
            page=1;
            getData(page,HEAD,false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(refreshBroadCast);
    }

    @Override
    public void onSuccess(boolean flag, String content, int requestId) {
        // The spinner or footer is stopped before flag is checked, so a failed request also ends
        // the loading indicator.
        if (refreshType == 0) {
            refreshLayout.setRefreshing(false);
        } else if (refreshType == 1) {
            listview.onLoadMoreComplete();
        }
        if (flag) {
            if (requestId == starDoctorId) {
                // Only a pull refresh (type 0) discards the old rows; a load-more keeps them, so
                // getDoctorList receives the existing rows.
                if (refreshType == 0) {
                    list.clear();
                }
                // page advances as soon as a next page is reported: after page 1 comes back with
                // more data, page becomes 2 and the next onLoadMore asks for page 2. Without a
                // next page, the footer switches to its no-more-data state.
                if (JsonUtils.hasNextpage(content)) {

                    isLoadMore = true;
                    page++;
                } else {
                    isLoadMore = false;
                    listview.onLoadMoreNodata();
                }
                // The returned list replaces the field that itemClickListener and click index into
                // by position.
                list = JsonUtils.getDoctorList(list, content);
                // An empty result hides the refresh layout and shows the no-doctor view, with the
                // doc_none image set in initViewById.
                if (list.size()>0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    mNodata.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }else {
                    refreshLayout.setVisibility(View.GONE);
                    mNodata.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtil.showMessage(JsonUtils.getErrorMessage(content));
        }
    }

    /**
     * listview的加载更多事件
     */
    @Override
    public void onLoadMore() {
        // isInit is set so that getData will send; the literal 1 is FOOT, which marks the response
        // as a load-more.
        isInit = true;
        if (isLoadMore) {
            getData(page, 1, false);
        } else {
            listview.onLoadMoreNodata();
        }
    }

    /**
     * 下拉刷新事件
     */
    @Override
    public void onRefresh() {
        // The literal 0 is HEAD, so the response clears the list before the new rows are added.
        isInit = true;
        page = 1;
        getData(page, 0, false);
    }


    /**
     * 列表的点击事件
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes list directly, so any header rows in the ListView would shift the
            // doctor chosen.
            doctorId = list.get(position).getId();
            bundle = new Bundle();
            bundle.putString("doctorId", doctorId);

            RBIUtils.rBIpoint(getActivity(),"clk_c_searchlist_stardoc_d_stardoc",doctorId,map);
            startActivity(DoctorDetailsActivity.class, bundle);
        }
    };

    @Override
    public void click(View v) {

        // The shared map is cleared and reused for this analytics call, which drops entries left
        // by earlier points.
        map.clear();
        map.put("mk","clk_c_prm_med_doc_sign");
        RBIUtils.httpRBI(getActivity(),map);

        // The view's tag must be the Integer row position set by DoctorAdapter; it picks the
        // doctor in list that the later sign callbacks act on.
        clickDoc = list.get((Integer) v.getTag());
        // Only doctors with signStatus 0 start the sign flow; the presenter answers through
        // isSignDoc.
        if (clickDoc.getSignStatus()==0){
            RBIUtils.rBIpoint(getActivity(),"clk_c_searchlist_stardoc_sign",map);
            signPresent.isSignDoc();
        }
    }

    /**
     * @param msg 签约提示框
     */
    private void changeDialog(String msg) {
        ShowDialog.showSignedDialog(getActivity(), msg,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming the switch signs clickDoc, the doctor whose button was
                        // tapped, not the previously signed signDoc.
                        signPresent.SignDoc(clickDoc,1);
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void improveInfo(boolean isComplete) {
        // Reached after isSignDoc finds no current doctor. With complete profile info the doctor
        // is signed at once; otherwise the user is sent to fill in base information instead.
        if (isComplete){
            signPresent.SignDoc(clickDoc,1);
        }else {
            startActivity(BaseInformationActivity.class);
        }
    }

    @Override
    public void isSignDoc(DoctorData doctorData) {
        // A non-null doctor means one is already signed, so the user must confirm replacing them;
        // null leads to the profile-completeness check.
        if (doctorData !=null){
            signDoc = doctorData;
            String msg = "您已经签约" +signDoc.getRealname()
                    + "医生，只能签约一位家庭医生，确认要改签为"
                    + clickDoc.getRealname()
                    + "医生？";
            changeDialog(msg);
        }else {
            signPresent.ImproveInfo();
        }
    }

    /**
     * 签约成功请求最新的签约列表
     */
    @Override
    public void signDoc(ParseSignBean successData) {
        // Signing reloads page 1 and then broadcasts. This fragment's own receiver also gets the
        // broadcast and requests page 1 again.
        isInit = true;
        page = 1;
        getData(page, HEAD, false);

        // Other screens listening for this action can refresh too; when successData is null, only
        // the reload and the broadcast happen.
        getActivity().sendBroadcast(new Intent().setAction("com.fentedor.client.sign.doctor.success"));
        if (successData !=null){
            signDialog = new SignSuccessDialog(getActivity());
            signDialog.show();
            signDialog.setSignSuccessData(successData);
            signDialog.isFragment(2);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 签约成功接受广播刷新数据
     */
    class RefreshBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A match resets paging and reloads page 1 without a progress display, and this
            // includes the broadcast this fragment sends from signDoc.
            if (!StringUtils.isEmpty(action) && action.equals("com.fentedor.client.sign.doctor.success")){
                isInit = true;
                page = 1;
                getData(page,HEAD,false);
            }
        }
    }
}
