/*
 * Runs a medicine search screen that shares one layout between a history grid and a result list
 * inside the refresh layout. A query reaches the presenter only through searchContent, which the
 * keyboard search action, the search button and a history tap all call. The presenter answers
 * through onGetHistorySearchList and showSearchResult. The text watcher and goBack switch between
 * the two panels, and each reloads history whenever the history panel comes back.
 */
package com.fentedor.mediclientcbd.ui.medicine;

import db.DbDao;
import db.DbManager;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.decoration.SearchGridDivider;
import com.zallalio.common.util.EditTextWithClear;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.common.widget.softkeyboard.SoftKeyboardUtils;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.search.SearchDoctorData;
import com.fentedor.mediclientcbd.ui.found.SearchDoctorHistoryAdatpter;
import com.fentedor.mediclientcbd.ui.medicine.adapter.SearchAdapter;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;
import com.fentedor.mediclientcbd.ui.medicine.mvp.SearchMedicineContract;
import com.fentedor.mediclientcbd.ui.medicine.mvp.SearchMedicinePresenter;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchMedicineActivity extends BaseCompatActivity<SearchMedicineContract.presenter>
        implements SearchDoctorHistoryAdatpter.onSearchItemDeleteCallback, SearchMedicineContract.view {

    private AppCompatImageButton mIvLeft;
    private EditTextWithClear mEdtSearch;
    private TextView mTvSearch;
    private ImageView mIvDelete;
    private LinearLayout mLlEditDelete;
    private XRecyclerView mRvSearchHistory;
    private TextView mTvAllDelete;
    private TextView mTvFinish;
    private LinearLayout mLlHistory;
    private XRecyclerView mXRecyclerView;
    private SearchAdapter mSearchAdapter;
    /**
     * Backing list handed to the history adapter when it is built; later loads go through the
     * adapter's replaceAll instead of this field.
     */
    private List<SearchDoctorData> mHistoryList;
    private SearchDoctorHistoryAdatpter mHistoryAdatpter;
    /**
     * Holds the last result list; showSearchResult replaces this reference with the presenter's
     * list rather than filling the original.
     */
    private List<SelectMedicineJsonBean.DataBean> mSearchList;
    private LinearLayout mEmptyView;
    private XRefreshLayout mXRefreshLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_add_medicine;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        mIvLeft = findViewById(R.id.iv_left);
        mEdtSearch = findViewById(R.id.edt_search);
        mTvSearch = findViewById(R.id.tv_search);
        mIvDelete = findViewById(R.id.iv_delete);
        mTvAllDelete = findViewById(R.id.tv_all_delete);
        mTvFinish = findViewById(R.id.tv_finish);
        mLlEditDelete = findViewById(R.id.ll_edit_delete);
        mRvSearchHistory = findViewById(R.id.rv_search_history);
        mLlHistory = findViewById(R.id.ll_history);
        mXRecyclerView = findViewById(R.id.xRecyclerView);
        mXRefreshLayout = findViewById(R.id.xRefreshLayout);
        mEmptyView = findView(R.id.empty_view);

        mHistoryList = new ArrayList<>();
        initHistoryAdapter();

        //搜索结果
        mSearchList = new ArrayList<>();
        // Raw list the caller passes under this key, forwarded to the result adapter.
        // getSerializableExtra yields null when the extra is absent, so the adapter can receive
        // null.
        ArrayList list = (ArrayList) getIntent().getSerializableExtra("CompareMedicineListActivity");

        mSearchAdapter = new SearchAdapter(this, mSearchList, list);
        mXRecyclerView.setAdapter(mSearchAdapter);
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a query; other editor actions leave the
                // text as it is.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = mEdtSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        searchContent(content);
                    } else {
                        ToastUtil.normal("搜索内容不能为空");
                    }
                }
                // Returning false lets the editor's default action handling run as well. This path
                // trims the text like the search button.
                return false;
            }
        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, whether by typing or through goBack's setText, brings back the
                // history panel and reloads history. Any non-empty text shows the result area with
                // whatever the last search returned, even before a new search runs.
                if (TextUtils.isEmpty(s)) {
                    mXRefreshLayout.setVisibility(View.GONE);
                    mLlHistory.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);

                    mPresenter.getSearchHistoryList();
                } else {
                    mXRefreshLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initListener();
    }

    private void initHistoryAdapter() {
        mHistoryAdatpter = new SearchDoctorHistoryAdatpter(this, mHistoryList);
        // Two columns, so history entries lay out in pairs.
        mRvSearchHistory.setLayoutManager(new GridLayoutManager(this, 2));
        mRvSearchHistory.addItemDecoration(new SearchGridDivider(this));
        mRvSearchHistory.setAdapter(mHistoryAdatpter);
        mHistoryAdatpter.setDeleteCallback(this);
        // Tapping an entry puts its text in the box, which fires the text watcher and reveals the
        // result area, then searches that same text without trimming it.
        mHistoryAdatpter.setOnItemClickListener((view, object, position) -> {
            SearchDoctorData itemData = (SearchDoctorData) object;
            mEdtSearch.setText(itemData.getContent());
            searchContent(itemData.getContent());
        });
    }

    private void initListener() {

        mTvSearch.setOnClickListener(v -> {
            // Uses the same trim-and-check as the keyboard path, so input made only of whitespace
            // shows the toast instead of querying.
            String content = mEdtSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                searchContent(content);
            } else {
                ToastUtil.normal("搜索内容不能为空");
            }
        });

        mIvLeft.setOnClickListener(v -> goBack());

        // The delete icon enters edit mode for the history grid; the finish button leaves it.
        mIvDelete.setOnClickListener(v -> {
            showDeleteEditStatus(true);
        });
        //全部删除
        mTvAllDelete.setOnClickListener(v -> {
            mPresenter.deleteAllData();
        });
        mTvFinish.setOnClickListener(v -> {
            showDeleteEditStatus(false);
        });

    }

    private void searchContent(String content) {
        // Hides the keyboard before querying so it does not cover the result list.
        SoftKeyboardUtils.closeSoftKeyboard(mEdtSearch);
        mPresenter.searchDoctorList(content);
    }

    @Override
    protected SearchMedicineContract.presenter createPresenter() {
        return new SearchMedicinePresenter(this);
    }

    @Override
    protected void initData() {
        mPresenter.getSearchHistoryList();
    }

    /**
     * Removes a history entry directly through the database rather than through the presenter. It
     * loads every stored row, finds the first whose content equals the tapped entry, deletes by
     * that content value and stops, then asks the presenter to reload the grid. If no row matches,
     * only the reload happens.
     */
    @Override
    public void onDeleteItemSearch(int position, SearchDoctorData searchDoctorData) {
        DbDao<SearchDoctorData> allDbDao = DbManager.getInstance().getDao(SearchDoctorData.class);
        List<SearchDoctorData> mAllHistoryList = allDbDao.query().getList();
        for (int i = 0; i < mAllHistoryList.size(); i++) {
            SearchDoctorData obj = mAllHistoryList.get(i);
            if (searchDoctorData.getContent().equals(obj.getContent())) {
                allDbDao.delete("content=?", obj.getContent());
                break;
            }
        }

        mPresenter.getSearchHistoryList();
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String tag) {

    }

    @Override
    public void onGetHistorySearchList(List<SearchDoctorData> list) {
        mHistoryAdatpter.replaceAll(list);
    }

    /**
     * Presenter callback with results. The adapter is set again after setData, the result area
     * replaces the history panel, and the empty view shows only for a list of zero items. For
     * example, a query with no match shows the result area with the empty view visible.
     */
    @Override
    public void showSearchResult(List<SelectMedicineJsonBean.DataBean> searchList) {
        mSearchList = searchList;
        mSearchAdapter.setData(searchList);
        mXRecyclerView.setAdapter(mSearchAdapter);

        mXRefreshLayout.setVisibility(View.VISIBLE);
        mLlHistory.setVisibility(View.GONE);

        if (searchList.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback after clearing all history; reloading makes the grid show whatever
     * remains stored.
     */
    @Override
    public void showDeleteAllDate() {
        mPresenter.getSearchHistoryList();
    }

    /**
     * Passing true hides the delete icon, shows the edit bar and tells the adapter to show delete
     * controls on each item; passing false reverses each of these steps.
     */
    public void showDeleteEditStatus(boolean deleteFlag) {

        if (deleteFlag) {
            mIvDelete.setVisibility(View.GONE);
            mLlEditDelete.setVisibility(View.VISIBLE);
        } else {
            mLlEditDelete.setVisibility(View.GONE);
            mIvDelete.setVisibility(View.VISIBLE);
        }
        mHistoryAdatpter.setShowDelete(deleteFlag);
    }

    /**
     * Back steps out of the results before leaving the screen. If the result area is hidden, the
     * activity finishes. Otherwise the box is cleared, the history panel returns and history is
     * reloaded.
     */
    private void goBack() {
        if (mXRefreshLayout.getVisibility() == View.GONE) {
            finish();
        } else {
            mEdtSearch.setText("");
            mXRefreshLayout.setVisibility(View.GONE);
            mLlHistory.setVisibility(View.VISIBLE);
            mPresenter.getSearchHistoryList();

            if (mEmptyView.getVisibility() == View.VISIBLE) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * System back uses the same two-step behaviour as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

}
