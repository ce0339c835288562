/*
 * Search screen with five result types (personal, service, mechanism, goods, content) chosen by
 * buttons, a grid of past searches, and a paged result list. curSearchType decides which of two
 * backing lists and which adapter are in use: initAdapter swaps in a new adapter wrapping that
 * list, searchContent resets paging and asks the presenter, and the presenter reports back through
 * showSearchResultList, showEmpty and the other view methods. Lists are cleared and refilled in
 * place, so the adapters always see the current contents. Tapping a history entry sets the type
 * from the entry's stored label, rebuilds the adapter and reruns the search. Back first returns
 * from results to history and only then closes the screen.
 */
package com.fentedor.mediclientcbd.ui.found;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.decoration.SearchGridDivider;
import com.zallalio.common.res.statusbar.StatusBarUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.common.widget.softkeyboard.SoftKeyboardUtils;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.data.found.FoundListItemData;
import com.fentedor.mediclientcbd.data.search.SearchDoctorData;
import com.fentedor.mediclientcbd.ui.found.adapter.FoundContentAdapter;
import com.fentedor.mediclientcbd.ui.found.adapter.FoundListAdapter;
import com.fentedor.mediclientcbd.ui.found.contract.SearchHealthDoctorContract;
import com.fentedor.mediclientcbd.ui.found.model.SearchContentBean;
import com.fentedor.mediclientcbd.ui.found.model.SectionContentBean;
import com.fentedor.mediclientcbd.ui.found.presenter.SearchHealthDoctorPresenter;
import com.fentedor.mediclientcbd.ui.order.BuyOrderActivity;
import com.fentedor.mediclientcbd.util.ViewUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SearchHealthDoctorActivity extends BaseCompatActivity<SearchHealthDoctorContract.presenter>
        implements SearchHealthDoctorContract.view, SearchDoctorHistoryAdatpter.onSearchItemDeleteCallback, OnLoadMoreListener {
    @BindView(R.id.iv_left)
    AppCompatImageButton ivLeft;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_all_delete)
    TextView tvAllDelete;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.ll_edit_delete)
    LinearLayout llEditDelete;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rv_search_history)
    XRecyclerView mXRecyclerViewSearch;
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;
    @BindView(R.id.btnMedicalCare)
    StateButton btnMedicalCare;
    @BindView(R.id.btnService)
    StateButton btnService;
    @BindView(R.id.btnMechanism)
    StateButton btnMechanism;
    @BindView(R.id.btnGoods)
    StateButton btnGoods;
    @BindView(R.id.btnContent)
    StateButton btnContent;
    /**
     * Backing list of the history adapter; replaceAll on the adapter refreshes it.
     */
    private List<SearchDoctorData> mHistoryList;
    private SearchDoctorHistoryAdatpter mHistoryAdatpter;
    /**
     * Results for ITEM_CONTENT; every other type uses mDataItemList.
     */
    private List<SectionContentBean> contentList;
    //当前请求页面为第一页
    private int status = 0;
    /**
     * Page number sent to the presenter on load more; searchContent resets it to 1, and each load
     * more adds one.
     */
    private int indexPage = 1;

    /**
     * Replaced by initAdapter every time the type changes, so any state such as an empty view
     * belongs only to the current type's adapter.
     */
    private BaseQuickAdapter searchAdapter;
    //当前搜索类型
    private int curSearchType = 0;
    /**
     * These type values are passed to the presenter and to FoundListAdapter.getItemLayout, and
     * they are used as switch cases throughout, so their numbers must not change.
     */
    public static final int ITEM_PERSONAL = 0;
    public static final int ITEM_SERVICE = 1;
    public static final int ITEM_MECHANISM = 2;
    public static final int ITEM_GOODS = 3;
    public static final int ITEM_CONTENT = 4;

    private List<FoundListItemData> mDataItemList;
    /**
     * Set by each result callback; when false, onLoadMore asks for no further page.
     */
    private boolean isLoadMore;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_health_doctor;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected SearchHealthDoctorContract.presenter createPresenter() {
        return new SearchHealthDoctorPresenter(this);
    }

    @Override
    protected void initData() {
        mPresenter.loadLocalSearchHistory();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusDrakModeColor(this, R.color.color_white);
        ivLeft.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        tvAllDelete.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        // Returning false leaves the IME's default handling in place after the search starts.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent(edtSearch.getText().toString());
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text empties only the current type's list, hides the results and
                // shows history again. searchAdapter already exists here because initView builds
                // it before any text can be typed.
                if (TextUtils.isEmpty(s)) {
                    if (curSearchType == ITEM_CONTENT) {
                        if (contentList != null) {
                            contentList.clear();
                        }
                    } else {
                        if (mDataItemList != null) {
                            mDataItemList.clear();
                        }
                    }
                    mXRefreshLayout.setVisibility(View.GONE);
                    searchAdapter.notifyDataSetChanged();
                    llHistory.setVisibility(View.VISIBLE);
                } else {
                    mXRefreshLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Pull-to-refresh is off; the refresh layout only drives load more.
        mXRefreshLayout.setEnableRefresh(false);
        mXRefreshLayout.setOnLoadMoreListener(this);
        btnMedicalCare.setOnClickListener(this);
        btnService.setOnClickListener(this);
        btnMechanism.setOnClickListener(this);
        btnGoods.setOnClickListener(this);
        btnContent.setOnClickListener(this);
        mHistoryList = new ArrayList<>();
        initHistoryAdapter();
        // The lists must exist and the type must be set before initAdapter, because the adapter
        // wraps these exact list objects.
        curSearchType = ITEM_PERSONAL;
        contentList = new ArrayList<>();
        mDataItemList = new ArrayList<>();
        initAdapter("");

    }

    private void goBack() {
        // Only GONE counts as closed, so after showSearchHint makes the results INVISIBLE, back
        // clears the text instead of finishing.
        if (mXRefreshLayout.getVisibility() == View.GONE) {
            finish();
        } else {
            // Setting empty text also fires the text watcher, which clears the current results.
            edtSearch.setText("");
            mXRefreshLayout.setVisibility(View.GONE);
            llHistory.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter(String searchStr) {
        if (curSearchType == ITEM_CONTENT) {
            // Content results use a section adapter that also receives the search string; other
            // types share FoundListAdapter with a layout chosen by type.
            searchAdapter = new FoundContentAdapter(R.layout.item_found_list_content_layout, R.layout.item_found_list_content_header_layout, contentList);
            ((FoundContentAdapter) searchAdapter).setSearchStr(searchStr);
        } else {
            searchAdapter = new FoundListAdapter(this, FoundListAdapter.getItemLayout(curSearchType), mDataItemList);
            ((FoundListAdapter) searchAdapter).setItemType(curSearchType);
        }
        mXRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(
                (baseAdapter, view, position) -> {
                    // item stays null for content, whose items come from contentList instead; only
                    // the goods case reads its id.
                    FoundListItemData item = curSearchType == ITEM_CONTENT ? null : mDataItemList.get(position);
                    Bundle bundle = new Bundle();
                    switch (curSearchType) {
                        case ITEM_PERSONAL:
                        case ITEM_MECHANISM:
                        case ITEM_SERVICE:
                            mPresenter.onClickListItem(mDataItemList.get(position));
                            break;
                        case ITEM_GOODS:
                            // The goods detail screen gets the item id under "goodsId".
                            bundle.putString("goodsId", item.getId());
                            ActivityStartUtil.gotoActivity(SearchHealthDoctorActivity.this, BuyOrderActivity.class, bundle);
                            break;
                        case ITEM_CONTENT:
                            // Content items need a login. Without one the login screen opens, and
                            // an item with no router, or a section title, does nothing.
                            SearchContentBean.ContentBean content = contentList.get(position).t;
                            if (AppStatusManager.getLoginStatus()) {
                                if (content != null && !TextUtils.isEmpty(content.getRouter())) {
                                    //路由跳转到健康内容相关页面去
                                    RouterManager.getInstance().navigation(SearchHealthDoctorActivity.this, content.getRouter());
                                }
                            } else {
                                AppStatusManager.startLoginActivity(SearchHealthDoctorActivity.this, null);
                            }
                            break;
                        default:
                            break;
                    }
                }
        );

    }

    private void initHistoryAdapter() {
        // The adapter wraps mHistoryList, which was created in initView just before this call.
        mHistoryAdatpter = new SearchDoctorHistoryAdatpter(this, mHistoryList);
        // History is laid out two entries per row.
        mXRecyclerViewSearch.setLayoutManager(new GridLayoutManager(this, 2));
        mXRecyclerViewSearch.addItemDecoration(new SearchGridDivider(this));
        mXRecyclerViewSearch.setAdapter(mHistoryAdatpter);
        mHistoryAdatpter.setDeleteCallback(this);
        mHistoryAdatpter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener) (view, data, position) -> {
            SearchDoctorData item = (SearchDoctorData) data;
            //切换type
            mPresenter.onClickHistorySetType(item.getSearchType());
            // Each stored type label maps to one of the type constants, and any label not listed
            // falls back to ITEM_PERSONAL.
            switch (item.getSearchType()) {
                case "内容":
                    curSearchType = ITEM_CONTENT;
                    break;
                case "医药机构":
                    curSearchType = ITEM_MECHANISM;
                    break;
                case "全部":
                    curSearchType = ITEM_GOODS;
                    break;
                case "服务":
                    curSearchType = ITEM_SERVICE;
                    break;
                default:
                    curSearchType = ITEM_PERSONAL;
                    break;
            }
            // Setting the text first makes the watcher show the result area; then the adapter is
            // rebuilt for the new type and the search runs with the same text.
            edtSearch.setText(item.getContent());
            initAdapter(item.getContent());
            searchContent(item.getContent());

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                goBack();
                break;
            case R.id.tv_search:
                String etSearch = edtSearch.getText().toString();
                searchContent(etSearch);
                break;
            case R.id.iv_delete:
                mPresenter.onClickDelete();
                break;
            case R.id.tv_all_delete:
                mPresenter.onClickAllDelete();
                break;
            case R.id.tv_finish:
                mPresenter.onClickFinishDelete();
                break;
            // Each type button sets curSearchType before calling initAdapter, because initAdapter
            // reads it to pick the adapter and list.
            case R.id.btnMedicalCare://-个人o或者其他
                curSearchType = ITEM_PERSONAL;
                mPresenter.onClickSearchType(ITEM_PERSONAL);
                initAdapter("");
                break;
            case R.id.btnService://服务
                curSearchType = ITEM_SERVICE;
                mPresenter.onClickSearchType(ITEM_SERVICE);
                initAdapter("");
                break;
            case R.id.btnMechanism://机构
                curSearchType = ITEM_MECHANISM;
                mPresenter.onClickSearchType(ITEM_MECHANISM);
                initAdapter("");
                break;
            case R.id.btnGoods://商品
                curSearchType = ITEM_GOODS;
                mPresenter.onClickSearchType(ITEM_GOODS);
                initAdapter("");
                break;
            case R.id.btnContent://内容
                curSearchType = ITEM_CONTENT;
                mPresenter.onClickSearchType(ITEM_CONTENT);
                initAdapter("");
                break;

            default:
                break;
        }
    }

    private void searchContent(String etSearch) {
        // The content adapter's search string is updated here; the other adapters take none.
        if (curSearchType == ITEM_CONTENT) {
            ((FoundContentAdapter) searchAdapter).setSearchStr(etSearch);
        }
        // A new search goes back to page 1 in replace mode and clears the no-more-data state left
        // by an earlier search, so load more works again.
        indexPage = 1;
        status = 0;
        mXRefreshLayout.setNoMoreData(false);
        SoftKeyboardUtils.closeSoftKeyboard(edtSearch);
        mPresenter.searchDoctorList(etSearch);
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String content) {
        // Both lists are cleared, whatever the type, and the current adapter is redrawn.
        mDataItemList.clear();
        contentList.clear();
        searchAdapter.notifyDataSetChanged();
        // The empty view is added once per adapter; a new adapter from a type switch gets its own
        // on its first empty result.
        if (searchAdapter.getEmptyViewCount() == 0) {
            searchAdapter.setEmptyView(ViewUtils.getActivityEmptyView(R.drawable.ic_search_doc_empty, content, R.color.color_9B9B9B));
        }
    }


    @Override
    public void showDeleteEditStatus(boolean bShow) {
        // In edit mode the single delete icon gives way to the clear-all and finish bar, and each
        // history row shows its own delete icon.
        if (bShow) {
            ivDelete.setVisibility(View.GONE);
            llEditDelete.setVisibility(View.VISIBLE);
        } else {
            llEditDelete.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);
        }
        mHistoryAdatpter.setShowDelete(bShow);
    }

    @Override
    public void showHistorySearchList(List<SearchDoctorData> data) {
        mHistoryAdatpter.replaceAll(data);
    }

    @Override
    public void showSearchHint(String hint) {
        edtSearch.setHint(hint);
        llHistory.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the result area's space and makes goBack treat the
        // results as still open.
        mXRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showStartSearch() {
        llHistory.setVisibility(View.GONE);
        mXRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchResultList(Object contentBeans, boolean isLoadMore) {
        // The flag from the presenter tells whether more pages exist; when it is false the layout
        // is marked as having no more data, so it stops offering load more.
        this.isLoadMore = isLoadMore;
        if (!isLoadMore) {
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // status 0 replaces the results, and status 2 ends the load-more spinner and appends. For
        // example, a 10-item first page followed by a 10-item second page leaves 20 items. status
        // stays 2 until the next searchContent.
        if (status == 0) {
            mDataItemList.clear();
            contentList.clear();
        } else if (status == 2) {
            mXRefreshLayout.finishLoadMore();
        }
        if (curSearchType == ITEM_CONTENT) {
            // The presenter must send a list matching curSearchType, or these unchecked casts fail
            // when the elements are read.
            List<SectionContentBean> sectionContents = (List<SectionContentBean>) contentBeans;
            contentList.addAll(sectionContents);
        } else {
            List<FoundListItemData> dataList = (List<FoundListItemData>) contentBeans;
            mDataItemList.addAll(dataList);
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteItemSearch(int position, SearchDoctorData item) {
        // The adapter is passed along so the presenter can remove the row itself.
        mPresenter.onClickDeleteSearch(position, item, mHistoryAdatpter);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When the last result said there are no more pages, nothing is requested and indexPage
        // stays the same.
        if (isLoadMore) {
            status = 2;
            ++indexPage;
            mPresenter.onLoadMore(indexPage);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The soft keyboard is closed whenever the screen is paused.
        AppUtil.closeInputMethod(this);
    }
}
