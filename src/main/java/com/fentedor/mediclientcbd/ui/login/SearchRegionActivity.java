/*
 * Lets the user narrow the cached region list by typing, then pick one entry. initData copies the
 * list from DataCache into allItems. Each edit in the search box runs a fresh Filter over allItems
 * off the UI thread and publishes the matches into the adapter, while an empty box clears the
 * adapter instead. Tapping a match posts a close_region_page bus event carrying the region's
 * prefix and finishes; SelectRegionActivity handles that event to return the code. Cancel finishes
 * without posting anything.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.DataCache;
import com.fentedor.mediclientcbd.data.RegionData;
import com.fentedor.mediclientcbd.data.event.ClosePageEvent;
import com.fentedor.mediclientcbd.ui.login.adapter.SearchRegionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地区
 */
public class SearchRegionActivity  extends BaseSwileBackActivity implements TextWatcher, Filterable, View.OnTouchListener, BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_bestMatch)
    LinearLayout llBestMatch;

    /**
     * Starts empty and is handed to the adapter, so the list shows nothing until a non-empty
     * keyword matches.
     */
    private List<RegionData> items = new ArrayList<>();
    /**
     * Full unfiltered snapshot taken once in initData. Every search scans it, so regions cached
     * afterwards do not appear until the screen is reopened.
     */
    private List<RegionData> allItems = new ArrayList<>();
    private SearchRegionAdapter mRegionAdapter;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.search_region_activity;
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
        edtSearch.addTextChangedListener(this);
        tvCancel.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        // Touching the list hides the keyboard, as handled in onTouch.
        mRecyclerView.setOnTouchListener(this);
    }

    @Override
    protected void initData() {
        //获取地区列表数据
        allItems.clear();
        // Reads the list that SelectRegionActivity stores in DataCache once its index is built, so
        // searching depends on that screen having loaded first.
        allItems.addAll(DataCache.getRegionList());

        mRegionAdapter = new SearchRegionAdapter(SearchRegionActivity.this, items);
        mRegionAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mRegionAdapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, which hides this icon and empties the
                // results.
                edtSearch.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyWord = edtSearch.getText().toString();
        // Any non-empty keyword, even a single space, triggers filtering. Only an empty box clears
        // the results and hides the best-match header.
        if (keyWord.length() > 0) {
            ivDelete.setVisibility(View.VISIBLE);
            // getFilter builds a new Filter on every call, so earlier searches are not cancelled;
            // publishResults drops their late results instead.
            getFilter().filter(keyWord);
        } else {
            ivDelete.setVisibility(View.INVISIBLE);
            llBestMatch.setVisibility(View.GONE);
            //清除并通知数据适配器
            mRegionAdapter.getDatas().clear();
            mRegionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppUtil.closeInputMethod(this);
        // Returning false leaves the event unconsumed, so the list still scrolls and handles item
        // clicks.
        return false;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        RegionData data = (RegionData) item;
        // SelectRegionActivity subscribes to this exact tag and returns the prefix as its result
        // code, so the tag string must match on both sides.
        RxBus.getDefault().post("close_region_page", new ClosePageEvent(true, data.getPrefix()));
        finish();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence keyWord) {
                List<RegionData> results = new ArrayList<>();
                for (RegionData item : allItems) {
                    // Pinyin must start with the keyword, while the Chinese name and the prefix
                    // may contain it anywhere, all case-sensitively. For example, with keyword ab,
                    // pinyin abc matches but cab does not, while a name or prefix containing ab
                    // anywhere matches.
                    if (item.getPinyin().startsWith(keyWord.toString()) || item.getCn_name().contains(keyWord) || item.getPrefix().contains(keyWord.toString()))
                        results.add(item);
                }

                FilterResults filterResults = new FilterResults();
                filterResults.count = results.size();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filtering runs on a worker thread, so results may arrive after the text has
                // changed again. Results for any keyword other than the current text are
                // discarded, so a stale list cannot overwrite a newer one.
                if (!TextUtils.equals(charSequence, edtSearch.getText().toString())) {
                    return;
                }
                List<RegionData> filterSimilarItems = (List<RegionData>) filterResults.values;
                // When nothing matches, the best-match header is hidden and the adapter is cleared.
                if (filterSimilarItems != null && !filterSimilarItems.isEmpty()) {
                    //更新数据集
                    mRegionAdapter.replaceAll(filterSimilarItems);
                    llBestMatch.setVisibility(View.VISIBLE);
                } else {
                    llBestMatch.setVisibility(View.GONE);
                    mRegionAdapter.getDatas().clear();
                    mRegionAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, including after finishing
        // on cancel or on a selection.
        AppUtil.closeInputMethod(SearchRegionActivity.this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }
}
