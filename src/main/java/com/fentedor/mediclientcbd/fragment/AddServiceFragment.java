/*
 * Loads a list of medical value-added services over HTTP and shows them, grouped, in an
 * ExpandableListView whose groups are all expanded and cannot be collapsed. Tapping a child
 * service opens WebViewActivity with that service's link and details, and scroll positions are
 * reported to analytics when scrolling stops. onCreate binds the adapter to the shared list, and
 * onCreateView sets isInit, inflates the layout and wires the views. The request is sent from
 * setUserVisibleHint(true) or from onResume while visible, and isInit limits it to one request per
 * created view. onSuccess matches the request id, refills the list, expands the groups and
 * switches the no-data view.
 */
package com.fentedor.mediclientcbd.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.activity.WebViewActivity;
import com.fentedor.mediclientcbd.adapter.NewAddServiceAdapter;
import com.fentedor.mediclientcbd.base.BaseFragment;
import com.fentedor.mediclientcbd.bean.AddServiceData;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.LogUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddServiceFragment extends BaseFragment implements HttpRequestCallBack {

    /**
     * Root view inflated in onCreateView; initViewById looks up its children here, so it must be
     * set first.
     */
    private View view;
    /**
     * True after onCreateView and cleared by the first fetch, so visibility and resume together
     * send only one request per created view.
     */
    private boolean isInit;
    /**
     * Id returned by httpGet; onSuccess compares against it to recognize this request's response.
     */
    private int medicalServiceId;

    private LinearLayout mNodata;
    private TextView tvNodata;

    private Bundle bundle;
    /**
     * Shared by the adapter, the child-click handler and onSuccess.
     */
    private List<AddServiceData> list = new ArrayList<>();
    private ExpandableListView listView;
    /**
     * Empty map passed unchanged to every RBIUtils point.
     */
    private Map<String, String> map = new HashMap<>();
    private NewAddServiceAdapter adapter;
    private boolean isScrollState = true;
    private VelocityTracker mVelocityTracker = null;

    /**
     * This can run before onCreateView, when isInit is still false and no fetch happens; onResume
     * then covers the visible case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            getAddValueService(true);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initViewById() {
        mNodata = (LinearLayout) view.findViewById(R.id.pagemain_no_data);
        tvNodata = (TextView) view.findViewById(R.id.tv_no_data);
        tvNodata.setText("暂无服务");

        listView = (ExpandableListView) view.findViewById(R.id.lv_ListView);
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);

        RBIUtils.rBIpoint(getActivity(), "dis_c_Vas_all", map);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The child is looked up in the list as it stands at click time, by group and then
                // by position within that group's getLst().
                ServiceProvide packData = list.get(groupPosition).getLst().get(childPosition);
                if (packData != null) {
                    bundle = new Bundle();
                    bundle.putString("title", getResources().getString(R.string.service_introduce));
                    bundle.putString("url", packData.getLink());
                    bundle.putInt("type", 31);
                    bundle.putString("id", packData.getId());
                    bundle.putString("icon", packData.getIcon());
                    bundle.putString("content", packData.getDesc());
                    bundle.putString("name", packData.getName());
                    bundle.putBoolean("isShare", true);
                    bundle.putBoolean("isSign", false);
                    startActivity(WebViewActivity.class, bundle);
                }
                // Returning false lets the list carry on with its own click handling.
                return false;
            }
        });
        // Consume group clicks so groups cannot be collapsed
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // onScroll caches the latest window so the idle state can report where scrolling stopped.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            int mfirstVisibleItem = 0;
            int mvisibleItemCount = 0;
            int mtotalItemCount = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE://当前不滚动
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {

                        }
                        // For example, stopping with rows 4 through 9 on screen reports "4" and
                        // "6".
                        RBIUtils.rBIpoint(getActivity(), (mfirstVisibleItem + ""), (mvisibleItemCount + ""), map);
                        LogUtils.e(mfirstVisibleItem + "");
                        LogUtils.e(mvisibleItemCount + "");
                        LogUtils.e(mtotalItemCount + "");
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                mfirstVisibleItem = firstVisibleItem;
                mvisibleItemCount = visibleItemCount;
                mtotalItemCount = totalItemCount;
            }
        });
    }

    /**
     * Estimates the pixel offset by assuming every row is as tall as the first visible one:
     * position 3, height 100 and top -40 give 40 + 300 = 340. Returns 0 when no row is laid out.
     */
    public int getScrollY() {
        int scrollY = 0;
        View c = listView.getChildAt(0); //this is the first visible row
        if (c != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int top = c.getTop();
            scrollY = -top + firstVisiblePosition * c.getHeight();
        }
        return scrollY;
    }

    @Override
    protected void initViewTitle() {

    }

    private void getAddValueService(boolean isShow) {
        if (isInit) {
            // Cleared before sending, so a second trigger cannot send a duplicate request.
            isInit = false;
            StringBuilder sb = new StringBuilder();
            sb.append("http://m.service.example").append("/medical/medicalList/");
            RequestParams params = new RequestParams();
            medicalServiceId = HttpClientUtils.getInstance().httpGet(getActivity(), sb.toString(), params, isShow, this);
        }
    }

    /**
     * Responses with other ids are ignored, while any failure shows the error parsed from result.
     */
    @Override
    public void onSuccess(boolean isSuccess, String result, int id) {
        if (isSuccess) {
            if (id == medicalServiceId) {
                list.clear();
                list = JsonUtils.getMedicalServiceList(list, result);
                if (list.size() > 0) {
                    // All groups are expanded, and because group clicks are consumed they stay
                    // expanded.
                    for (int i = 0; list != null && i < list.size(); i++) {
                        listView.expandGroup(i);
                    }
                    mNodata.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty result shows the no-data layout in place of the list.
                    mNodata.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only once per fragment instance and bound to list, so it is reused when the view
        // is recreated.
        if (adapter == null) {
            adapter = new NewAddServiceAdapter(getActivity());
            adapter.setDatas(list);
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Re-arms the one-time fetch each time the view is rebuilt.
        isInit = true;
        view = inflater.inflate(R.layout.fragment_addservice, null);
        initViewById();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG);
        if (getUserVisibleHint()) {
            getAddValueService(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
