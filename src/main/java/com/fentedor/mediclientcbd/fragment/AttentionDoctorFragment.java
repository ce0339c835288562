/*
 * Shows the doctors the user follows as a paged list, loaded by POST requests with type 3 and a
 * page number. Loads are started by setUserVisibleHint, onResume, pull-to-refresh and load-more.
 * getData runs only while the static isInit flag is true and clears it, so these triggers send at
 * most one request until onCreateView, onRefresh or onLoadMore sets the flag again. Responses come
 * back through onSuccess, which matches the request id and uses refreshType to decide whether to
 * replace or extend the list. Rows leave the list after the detail screen returns RESULT_OK, or
 * after a successful unfollow request from the adapter's click callback.
 */
package com.fentedor.mediclientcbd.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.fentedor.mediclientcbd.activity.DoctorDetailsActivity;
import com.fentedor.mediclientcbd.adapter.AttentionDocAdapter;
import com.fentedor.mediclientcbd.base.BaseFragment;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.refreshview.LoadMoreListview;
import com.fentedor.mediclientcbd.refreshview.MySwipeRefreshLayout;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AttentionDoctorFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListview.OnLoadMoreListener, HttpRequestCallBack, AttentionDocAdapter.CallBack {

    private MySwipeRefreshLayout refreshLayout;
    private LoadMoreListview listview;
    private AttentionDocAdapter adapter;
    private List<DoctorData> list = new ArrayList<>();
    private String doctorId;
    private Bundle bundle;

    /**
     * Static, so it is shared by every instance of this fragment; it gates getData and must be
     * true before any request can go out.
     */
    public static Boolean isInit;
    private boolean isLoadMore;
    private int attentionDoctorId;
    /**
     * Row position of the last opened doctor, or -1 before any row was clicked; onActivityResult
     * removes the row at this position.
     */
    private int index = -1;

    private View view;
    private LinearLayout mNodata;
    private TextView tvNodata;

    private static final int HEAD = 0;
    private static final int FOOT = 1;

    /**
     * Kind of the request in flight: HEAD (0) or FOOT (1), or -1 before the first request;
     * onSuccess reads it to stop the matching progress indicator.
     */
    private int refreshType = -1;
    /**
     * Next page to ask for on load-more; a refresh response resets it to 1, and it rises by one
     * each time a response reports another page.
     */
    private int page = 1;
    /**
     * Empty extra-parameter map passed to every analytics call in this fragment.
     */
    private HashMap<String, String> map = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created once and bound to the list field here, before the view exists;
        // initViewById later attaches it to the list view.
        if (adapter == null) {
            adapter = new AttentionDocAdapter(getActivity(), this);
            adapter.setList(list);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Re-arms the shared gate so the first visible trigger after a new view loads page 1.
        isInit = true;
        view = inflater.inflate(R.layout.fragment_star, null);
        initViewById();
        RBIUtils.rBIpoint(getActivity(), "dis_c_searchlist_follow", map);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The view check skips the load when the hint arrives before onCreateView, because getData
        // can touch refreshLayout and listview, which exist only after initViewById.
        if (isVisibleToUser && view != null) {
            getData(1, HEAD, true);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        mNodata = (LinearLayout) view.findViewById(R.id.pagemain_no_data);
        tvNodata = (TextView) view.findViewById(R.id.tv_no_data);
        Drawable drawable = getResources().getDrawable(R.mipmap.doc_none);
        tvNodata.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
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


    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stored so that onActivityResult can remove this row if the detail screen reports
            // RESULT_OK for request code 1.
            index = position;
            doctorId = list.get(position).getId();
            bundle = new Bundle();
            bundle.putString("doctorId", doctorId);
            RBIUtils.rBIpoint(getActivity(), "clk_c_searchlist_follow_d_searchlist", doctorId, map);
            startActivityReSult(DoctorDetailsActivity.class, bundle, 1);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, the doctor detail screen, is handled; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (index != -1 && list.size() > 0 && list != null) {
                        // Removes the row by the position saved at click time.
                        list.remove(index);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /***
     * @param page        请求页数
     * @param refreshType 0 下拉刷新，1 上拉加载
     */
    private void getData(int page, int refreshType, boolean flag) {
        // A duplicate trigger, such as onResume right after setUserVisibleHint, finds the flag
        // already cleared and sends nothing.
        if (isInit) {
            isInit = false;
            // Stored before the request so onSuccess knows whether this response replaces or
            // extends the list.
            this.refreshType = refreshType;
            StringBuilder attentionDoctorUrl = new StringBuilder();
            attentionDoctorUrl.append("http://m.host.example").append("/search/filterdoctor/");
            RequestParams params = new RequestParams();
            params.put("type", 3);
            params.put("page", page);

            attentionDoctorId = HttpClientUtils.getInstance().httpPost(getActivity(), attentionDoctorUrl.toString(), params, flag, this);
            // A -1 id means no request was issued and no onSuccess will arrive, so the indicator
            // is stopped here instead; for a failed refresh (refreshType 0) that is
            // setRefreshing(false).
            if (attentionDoctorId == -1) {
                if (refreshType == 0) {
                    refreshLayout.setRefreshing(false);
                } else if (refreshType == 1) {
                    listview.onLoadMoreNodata();
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        isInit = true;
        // isLoadMore comes from the last response's next-page check; with no further page, the
        // footer shows its no-data state and no request is sent.
        if (isLoadMore) {
            getData(page, FOOT, false);
        } else {
            listview.onLoadMoreNodata();
        }
    }


    @Override
    public void onRefresh() {
        isInit = true;
        // Page 1 is requested; onSuccess then clears the list because refreshType is HEAD.
        page = 1;
        getData(page, HEAD, false);
    }

    @Override
    public void onSuccess(boolean isSuccess, String result, int id) {
        // The indicator stops for every response, successful or not, before the id is checked.
        if (refreshType == 0) {
            refreshLayout.setRefreshing(false);
        } else if (refreshType == 1) {
            listview.onLoadMoreComplete();
        }
        if (isSuccess) {
            if (id == attentionDoctorId) {
                if (refreshType == 0) {
                    // A HEAD response replaces the rows: after pages 1 and 2 were loaded, a
                    // refresh drops both before page 1 is parsed.
                    list.clear();
                    page = 1;
                }
                if (JsonUtils.hasNextpage(result)) {
                    // Points page at the next one: after page 1 reports more, page becomes 2 and
                    // the next load-more asks for it.
                    page++;
                    isLoadMore = true;
                } else {
                    isLoadMore = false;
                }
                // For load-more the list is not cleared, so earlier pages are still in it when it
                // is handed to the parser; the field then takes whatever the parser returns.
                list = JsonUtils.getDoctorList(list, result);
                if (list.size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    mNodata.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no rows, the list area is hidden and the no-data tip is shown until a
                    // later response brings rows.
                    refreshLayout.setVisibility(View.GONE);
                    mNodata.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }
    }

    @Override
    public void click(View v) {
        // The adapter stores the row position as an Integer tag on the clicked view.
        updateAttention(list.get((Integer) v.getTag()));
    }

    private void updateAttention(final DoctorData doctorData) {
        StringBuilder url = new StringBuilder();
        url.append("http://m.host.example").append("/search/updatecaredoctor/");
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorData.getId());
        // follow is sent as 0 for the clicked doctor.
        params.put("follow", 0);
        HttpClientUtils.getInstance().httpPost(getActivity(), url.toString(), params, false, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean isSuccess, String result, int id) {
                if (isSuccess) {
                    // Removes by the DoctorData object captured at click time rather than by
                    // position; this callback leaves refreshType and attentionDoctorId untouched.
                    list.remove(doctorData);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // Reloads page 1 on resume only for the visible page; the isInit gate stops this from
        // repeating a load already started by setUserVisibleHint.
        if (getUserVisibleHint()) {
            getData(1, HEAD, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

}
