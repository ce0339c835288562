/*
 * Shows a paged list of academic activities from one of two endpoints, chosen by type, with
 * pull-to-refresh and load-more. The host sets type before the view is created; initView then
 * shows the category filter row only for type 0 and wires up the list adapter. onResume, onRefresh
 * and a filter click each reset page to 1 and call getData(true), while onLoadMore increments page
 * and calls getData(false). The request callbacks change the shared mAcademicListBeanList and
 * page, and refreshView then settles the refresh layout, switches between the empty text and the
 * list, and redraws.
 */
package com.fentedor.mediclientcbd.meeting.academic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.meeting.academic.bean.AcademicListBean;
import com.fentedor.mediclientcbd.meeting.academic.bean.AcademicTypeBean;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class AcademicFragment extends Fragment implements
        OnRefreshLoadMoreListener {
    private RecyclerView mListRv;
    private View lineTop;

    private TextView mListviewEmptyTv;
    private XRefreshLayout mRefreshLayout;

    private XRecyclerView typeListView;
    private ImageView searchIv;


    /**
     * Backing list given to academicAdapter. It is cleared and appended to in place, never
     * replaced, so the adapter and the click handler always see the same instance.
     */
    private List<AcademicListBean> mAcademicListBeanList = new ArrayList<>();
    private BaseQuickAdapter<AcademicListBean, BaseViewHolder> academicAdapter;
    private BaseQuickAdapter<AcademicTypeBean, BaseViewHolder> typeListAdapter;

    /**
     * Built only when type is 0; for type 1 it stays null and the filter row is hidden.
     */
    private List<AcademicTypeBean> typeList = null;
    /**
     * Position of the selected filter chip, sent as the "type" request parameter. Positions 0 to 3
     * line up with the ids "0" to "3" in typeList, so tapping the third chip sends 2.
     */
    private int curTypeIndex = 0;

    private LinearLayout tabLayout;

    /**
     * 0 是学术活动
     * 1 是我的活动
     */
    private int type = 0;

    /**
     * Must be called before onCreateView, since initView and the item binding read type; without a
     * call the fragment behaves as type 0.
     */
    public void setType(int type) {
        this.type = type;
    }


    private void initAcademicAdapter() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Each row shows the same five fields. The count view then depends on type: for type 0 it
        // shows the total, and for type 1 it shows the state description in a color chosen by the
        // state code. A state outside "0" to "2" leaves the color value at 0.
        academicAdapter = new BaseQuickAdapter<AcademicListBean, BaseViewHolder>(R.layout.item_academic_list, mAcademicListBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, AcademicListBean item) {

                if (helper == null || item == null) {
                    return;
                }
                helper.setText(R.id.tv_no, item.getActivityNo());
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_product_name, item.getProductName());
                helper.setText(R.id.tv_time, item.getDateDisplay());
                helper.setText(R.id.tv_amount, "活动金额: " + item.getPrice());
                if (type == 0) {
                    helper.setText(R.id.tv_count, "数量: " + item.getTotal());
                } else {
                    int color = 0;
                    switch (item.getState()) {
                        case "0":
                            color = getResources().getColor(R.color.color_F5A623);
                            break;
                        case "1":
                            color = getResources().getColor(R.color.color_BE3468);

                            break;
                        case "2":
                            color = getResources().getColor(R.color.color_9B9B9B);

                            break;
                    }

                    helper.setText(R.id.tv_count, item.getStateDesc());
                    helper.setTextColor(R.id.tv_count, color);
                }

            }
        };
        mListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListRv.setAdapter(academicAdapter);

        // The adapter position indexes mAcademicListBeanList directly, since that list is the
        // adapter's data. recordId is added only on the second tab and only when it is non-empty;
        // the detail screen always gets the id.
        academicAdapter.setOnItemClickListener((adapter, view, position) -> {
            AcademicListBean bean = mAcademicListBeanList.get(position);
            Intent intent = new Intent(getContext(), AcademicDetailActivity.class);
            intent.putExtra("id", bean.getId());
            if (!TextUtils.isEmpty(bean.getRecordId()) && type == 1) {
                intent.putExtra("recordId", bean.getRecordId());
            }
            startActivity(intent);
        });

    }

    /**
     * Builds four fixed categories with the first one selected, so the first load after this sends
     * type 0.
     */
    private void initTypeListView() {
        typeList = new ArrayList<>();
        typeList.add(new AcademicTypeBean("0", "全部", true));
        typeList.add(new AcademicTypeBean("1", "医生教育", false));
        typeList.add(new AcademicTypeBean("2", "患者教育", false));
        typeList.add(new AcademicTypeBean("3", "会议讨论", false));


        typeListAdapter = new BaseQuickAdapter<AcademicTypeBean,
                BaseViewHolder>(R.layout.item_text_view, typeList) {
            @Override
            protected void convert(BaseViewHolder helper, AcademicTypeBean item) {

                helper.setText(R.id.tv_item, item.getTitle());
                helper.setTextColor(R.id.tv_item, item.isSelect() ? mContext.getResources().getColor(R.color.color_D43E72)
                        : mContext.getResources().getColor(R.color.color_4A4A4A));
            }
        };
        typeListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        typeListView.setAdapter(typeListAdapter);

        typeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Selection is matched by id, so with the unique ids above only the tapped chip ends
            // up selected. notifyDataSetChanged redraws the chip colors, and the list reloads from
            // page 1 under the new category.
            for (AcademicTypeBean item : typeList) {
                if (item.getId().equals(typeList.get(position).getId())) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
            curTypeIndex = position;
            page = 1;
            getData(true);
        });
    }


    private void initView(View root) {
        typeListView = root.findViewById(R.id.type_list);
        lineTop = root.findViewById(R.id.line_top);
        searchIv = root.findViewById(R.id.iv_search);

        mListRv = root.findViewById(R.id.rv_list);
        mListviewEmptyTv = root.findViewById(R.id.tv_listview_empty);
        mRefreshLayout = root.findViewById(R.id.xRefreshLayout);
        tabLayout = root.findViewById(R.id.ll_tab);

        // The search icon opens a separate search screen; nothing is passed to it.
        searchIv.setOnClickListener(view -> ActivityStartUtil.gotoActivity(getContext(),
                AcademicSearchListActivity.class));



        // The filter row and the line above the list appear only for type 0, which matches the
        // filter row being built only in that case.
        tabLayout.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        lineTop.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        if (type == 0) {
            initTypeListView();
        }
        initAcademicAdapter();

    }

    /**
     * Holds the hasNext flag from the last response that carried pager data; refreshView reads it
     * to decide whether load-more stays available.
     */
    private boolean isLoadMore = false;


    /**
     * Sets an empty arguments bundle, so type stays 0 unless setType is called afterwards.
     */
    public static AcademicFragment newInstance() {
        Bundle args = new Bundle();
        AcademicFragment fragment = new AcademicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One-based number of the page last asked for. onLoadMore raises it before the request, and a
     * failed or empty load-more lowers it again.
     */
    private int page = 1;


    /**
     * Ends both spinners first, whichever request just finished. It then leaves load-more enabled
     * if the server reported a next page, or marks the list as having no more data.
     */
    private void refreshView() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (isLoadMore) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        mListviewEmptyTv.setVisibility(mAcademicListBeanList.size() == 0 ? View.VISIBLE : View.GONE);
        mListRv.setVisibility(mAcademicListBeanList.size() == 0 ? View.GONE : View.VISIBLE);

        academicAdapter.notifyDataSetChanged();
    }

    /**
     * The category filter is sent only for type 0; the second endpoint receives just the page.
     */
    public void getData(boolean isRefresh) {
        RequestParams params = new RequestParams();
        if (type == 0) {
            params.put("type", curTypeIndex);
        }
        params.put("page", page);


        HttpUtil.getInstance().httGet(type == 0
                        ? "/academic/activity/list/"
                        : "/academic/activity/my/", params,
                new ParseCallback<String>() {
                    @Override
                    public void onFailure(ResponseCode code, int transNo) {
                        super.onFailure(code, transNo);
                        // On failure the list is left as it is; a failed load-more steps page
                        // back, and the spinners and empty state are updated.
                        if (!isRefresh) {
                            page--;
                        }
                        ToastUtils.showShort("请求网络失败 ");
                        refreshView();
                    }

                    @Override
                    public void onSuccess(String ret, ResponseCode code, int transNo) {

                        // Parses the response body as an array of list items; an empty or missing
                        // array takes the else branch below.
                        List<AcademicListBean> list = JsonUtil.parseArrList(code.getResponseStr(),
                                AcademicListBean.class);

                        // When the response has no pager data, isLoadMore keeps its previous
                        // value.
                        if (code.getPagerBean() != null) {
                            isLoadMore = code.getPagerBean().isHasNext();
                        }


                        // A refresh replaces the list and a load-more appends to it. An empty
                        // refresh clears the list, which shows the empty text. An empty load-more
                        // moves page back, for example from 3 to 2, so the next load-more asks for
                        // page 3 again.
                        if (!CollectionUtils.isEmpty(list)) {
                            if (isRefresh) {
                                mAcademicListBeanList.clear();
                            }
                            mAcademicListBeanList.addAll(list);

                        } else {
                            if (isRefresh) {
                                mAcademicListBeanList.clear();
                            } else {
                                page--;
                            }
                        }
                        refreshView();
                    }
                }, "");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with unregister in onDestroy.
        RxBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_academic_activity, container, false);
        initView(root);

        return root;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page every time the fragment resumes, including the first time it is
        // shown and each return from the detail or search screen.
        page = 1;
        getData(true);

    }


}
