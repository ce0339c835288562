/*
 * Searches academic activities by keyword on the list endpoint and shows the results in a paged
 * list with pull-to-refresh and load-more. getData(true) runs from onResume, the search button,
 * the Enter key and pull-to-refresh; it resets page to 1 and captures the trimmed text as keyword.
 * getData(false), from load-more, advances page and reuses the stored keyword. The request
 * callbacks update the shared list and page, and refreshView then ends the spinners, switches
 * between the list and the empty text, and redraws.
 */
package com.fentedor.mediclientcbd.meeting.academic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.res.statusbar.StatusBarUtil;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.meeting.academic.bean.AcademicListBean;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AcademicSearchListActivity extends BaseSwileBackActivity implements OnRefreshLoadMoreListener {
    private ImageView leftIv;
    private EditText searchEdt;
    private TextView searchTv;

    private RecyclerView mListRv;
    private TextView mListviewEmptyTv;
    private XRefreshLayout mRefreshLayout;
    private BaseQuickAdapter<AcademicListBean, BaseViewHolder> adapter;
    /**
     * Created in initView before the adapter that wraps it, and later only cleared or appended to,
     * so the adapter keeps the same instance.
     */
    private List<AcademicListBean> list;
    private int page = 1;
    /**
     * Keyword from the most recent refresh; it is sent with every page request that follows.
     */
    private String keyword;
    private boolean isLoadMore = false;

    /**
     * The page number is worked out before the request. For example, page 2 becomes 3 on
     * load-more, and a failed or empty response moves it back to 2.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        // The keyword is read only on refresh. Load-more keeps paging through the last searched
        // text, even if the field has been edited since.
        if (isRefresh) {
            keyword = searchEdt.getText().toString().trim();
        }
        // With no keyword, no request is made, and refreshView only ends the spinners and updates
        // the views. The list is not cleared, so results from an earlier search stay on screen.
        if (TextUtils.isEmpty(keyword)) {
            refreshView();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("keyWord", keyword);

        // Calls the same list endpoint as the activity list, with keyWord instead of a category;
        // the server does the matching.
        HttpUtil.getInstance().httGet("/academic/activity/list/", params,
                new ParseCallback<String>() {
                    @Override
                    public void onFailure(ResponseCode code, int transNo) {
                        super.onFailure(code, transNo);
                        ToastUtils.showShort("请求网络失败 ");
                        if (!isRefresh) {
                            page--;
                        }
                        refreshView();
                    }

                    @Override
                    public void onSuccess(String ret, ResponseCode code, int transNo) {
                        List<AcademicListBean> resultList = JsonUtil.parseArrList(code.getResponseStr(), AcademicListBean.class);


                        // When the response has no pager data, isLoadMore keeps the value from the
                        // previous search or page.
                        if (code.getPagerBean() != null) {
                            isLoadMore = code.getPagerBean().isHasNext();
                        }


                        // A refresh replaces the results and a load-more appends to them. An empty
                        // refresh clears the list, which shows the empty text. An empty load-more
                        // moves page back so the same page can be asked for again.
                        if (!CollectionUtils.isEmpty(resultList)) {
                            if (isRefresh) {
                                list.clear();
                            }
                            list.addAll(resultList);
                        } else {
                            if (isRefresh) {
                                list.clear();
                            } else {
                                page--;
                            }
                        }
                        refreshView();
                    }
                }, "");

    }

    /**
     * Ends both spinners whichever request just finished. It then leaves load-more enabled only if
     * the last pager data reported a next page.
     */
    private void refreshView() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (isLoadMore) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Uses list size alone, so an empty list always shows the empty text.
        mListRv.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        mListviewEmptyTv.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);

        adapter.notifyDataSetChanged();

    }


    @Override
    protected void onResume() {
        super.onResume();
        getData(true);
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_academic_search_list;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusDrakModeColor(this, R.color.color_white);

        list = new ArrayList<>();
        leftIv = findViewById(R.id.iv_left);
        searchEdt = findViewById(R.id.edt_search);
        searchTv = findViewById(R.id.tv_search);

        mListRv = findViewById(R.id.rv_list);
        mListviewEmptyTv = findViewById(R.id.tv_listview_empty);
        mRefreshLayout = findViewById(R.id.xRefreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Unlike the fragment list, every row shows the count field with the total; state is never
        // shown here.
        adapter = new BaseQuickAdapter<AcademicListBean, BaseViewHolder>(R.layout.item_academic_list, list) {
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
                helper.setText(R.id.tv_count, "数量: " + item.getTotal());
            }
        };
        mListRv.setLayoutManager(new LinearLayoutManager(this));
        mListRv.setAdapter(adapter);

        // Only the id is passed to the detail screen; search results carry no recordId.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            AcademicListBean bean = list.get(position);
            Intent intent = new Intent(this, AcademicDetailActivity.class);
            intent.putExtra("id", bean.getId());
            startActivity(intent);
        });

        leftIv.setOnClickListener(view -> finish());
        searchTv.setOnClickListener(view -> getData(true));
        // Only the IME_NULL action id is handled, which the platform reports for an Enter key
        // press rather than an IME action button. The keyboard is hidden before searching.
        // Returning false leaves the event to the default handling as well.
        searchEdt.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_NULL) {
                final InputMethodManager imm = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                getData(true);
            }
            return false;
        });

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-to-refresh reads the field again, so it searches for whatever text is typed now.
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more pages through the stored keyword rather than the current text in the field.
        getData(false);
    }
}
