/*
 * Shows consumption records as a header with paid and income totals above a paged list in an
 * XRecyclerView, with pull-to-refresh and load-more. initData loads through the presenter's
 * refresh. The presenter answers through showStatement for the totals and showStatementList for
 * the rows. indexPage holds the last page asked for, and isLoadMore, taken from each result,
 * decides whether reaching the bottom requests the next page or marks the list as finished. Both
 * gestures wait one second on a Handler before acting.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.StatementAdapter;
import com.fentedor.mediclientcbd.bean.StatementBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.personal.contract.StatementContract;
import com.fentedor.mediclientcbd.ui.personal.presenter.StatementPresenter;

import common.xrecyclerView.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

//消费记录
@Router("consumerDetails")
public class StatementActivity extends BaseSwileBackActivity implements StatementContract.view,XRecyclerView.LoadingListener {
    private XRecyclerView mXRecyclerView;
    private StatementAdapter mAdapter;
    private List<StatementBean> mBeanList;
    /**
     * Starts at 1, is reset to 1 on refresh and is incremented before each load-more request.
     */
    private int indexPage = 1;
    private StatementContract.presenter mPresenter;
    /**
     * True only between a pull-to-refresh and the end of its request. While true, it suppresses the
     * loading dialog and makes the next result replace the list instead of appending. The first
     * load at startup leaves it false, so a dialog shows.
     */
    private boolean isRefresh = false;
    private View headView;
    /**
     * Copied from the latest showStatementList. It is false until the first result arrives, so a
     * load-more before then ends with setNoMore.
     */
    private boolean isLoadMore;
    private TextView tvPaid;
    private TextView tvIncome;
    private LinearLayout llEmpty;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consumption_details;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.consumption_details);
    }

    @Override
    protected void initView() {
        // Inflated against the content view only for layout parameters (attach is false), then
        // added as the list header. llEmpty lives inside this header, so the empty message appears
        // under the totals.
        headView = LayoutInflater.from(this).inflate(R.layout.item_statement_head_view, (ViewGroup) findViewById(android.R.id.content), false);
        tvPaid = (TextView) headView.findViewById(R.id.tvPaid);
        tvIncome = (TextView) headView.findViewById(R.id.tvIncome);
        llEmpty = (LinearLayout) headView.findViewById(R.id.llEmpty);
        mXRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        mXRecyclerView.addHeaderView(headView);
        mXRecyclerView.setRefreshProgressStyle(17);
        mXRecyclerView.setLoadingMoreProgressStyle(17);
        mXRecyclerView.setLoadingListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        mBeanList = new ArrayList<>();
        mAdapter = new StatementAdapter(this, mXRecyclerView, mBeanList);
        mXRecyclerView.setAdapter(mAdapter);
        mPresenter = new StatementPresenter(this, this);
        mPresenter.start();
        mPresenter.refresh();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showStatement(StatementBean statementBean) {
        tvPaid.setText(statementBean.getPaid());
        tvIncome.setText(statementBean.getIncome());
    }

    @Override
    public void showStatementList(List<StatementBean> statementBeanList, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // The list is emptied before the new rows are added, so a refresh shows only its first
        // page instead of appending to old rows.
        if (isRefresh) {
            llEmpty.setVisibility(View.GONE);
            isRefresh = false;
            mBeanList.clear();
            mAdapter.replaceAll(mBeanList);
        }
        // Without a pending refresh, the rows are appended after the existing ones, which is how
        // load-more pages grow the list.
        mAdapter.addAll(statementBeanList);
    }

    @Override
    public void setPresenter(StatementContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        if(!isRefresh){
            startDialog(msg);
        }
    }

    @Override
    public void hideLoading() {
        // Every request ends here, also a failed or empty refresh, so a later page appends again.
        isRefresh = false;
        stopDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {
        // The empty indicator stays visible until a later refresh result hides it.
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void onRecRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page and the flag are set before the request starts, so showLoading skips
                // the dialog and the result replaces the list. refreshComplete is called right
                // after the request starts, without waiting for the response.
                indexPage = 1;
                isRefresh = true;
                mPresenter.refresh();
                mXRecyclerView.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLoadMore) {
                    // After page 1, the first load-more asks for page 2. loadMoreComplete is
                    // called only when a request is made, and otherwise the list is marked as
                    // finished.
                    indexPage++;
                    mPresenter.getStatementList(indexPage);
                    mXRecyclerView.loadMoreComplete();
                } else {
                    mXRecyclerView.setNoMore(true);
                }
            }
        }, 1000);
    }
}
