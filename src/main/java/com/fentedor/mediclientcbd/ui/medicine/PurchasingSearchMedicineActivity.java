/*
 * Drives a screen where the user searches for medicines, sets a quantity on each result and keeps
 * a cart in step with those quantities. Search text goes to the presenter, and its
 * showSearchResult hands back a list. setSelectCount then copies quantities from selectList onto
 * those results by id, and showShelvesList redraws them. The plus and minus buttons on a row
 * change that result's amount and call updateCartView, which keeps selectList and selectIds
 * aligned and pushes the list to the cart view, while the cart reports its own edits back through
 * updateData. Leaving the screen posts the cart over RxBus, and the screen switches between a
 * history panel and the results list as the search text changes.
 */
package com.fentedor.mediclientcbd.ui.medicine;

import db.DbDao;
import db.DbManager;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.decoration.SearchGridDivider;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.BaseAppManager;
import com.zallalio.common.res.statusbar.StatusBarUtil;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.EditTextWithClear;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.softkeyboard.SoftKeyboardUtils;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.search.SearchDoctorData;
import com.fentedor.mediclientcbd.ui.form.base.BaseMedicineCartView;
import com.fentedor.mediclientcbd.ui.found.SearchDoctorHistoryAdatpter;
import com.fentedor.mediclientcbd.ui.hybridweb.HybridWebViewActivity;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;
import com.fentedor.mediclientcbd.ui.medicine.mvp.PurchasingSearchMedicineContract;
import com.fentedor.mediclientcbd.ui.medicine.mvp.PurchasingSearchMedicinePresenter;
import com.fentedor.mediclientcbd.util.MoneyUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 功能描述：选药界面
 */

public class PurchasingSearchMedicineActivity extends BaseSwileBackActivity<PurchasingSearchMedicineContract.presenter> implements
        SearchDoctorHistoryAdatpter.onSearchItemDeleteCallback, PurchasingSearchMedicineContract.view {

    @BindView(R.id.iv_left)
    AppCompatImageButton mIvLeft;
    @BindView(R.id.edt_search)
    EditTextWithClear mEdtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_all_delete)
    TextView mTvAllDelete;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.ll_edit_delete)
    LinearLayout mLlEditDelete;
    @BindView(R.id.rv_search_history)
    XRecyclerView mRvSearchHistory;
    @BindView(R.id.ll_history)
    LinearLayout mLlHistory;

    @BindView(R.id.rv_services)
    XRecyclerView rvServices;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.layout_cart)
    View cartLayout;
    private SearchDoctorHistoryAdatpter mHistoryAdatpter;
    private List<SearchDoctorData> mHistoryList;
    /**
     * Current search results shown by medicineAdapter. dealWithData replaces the whole list, and
     * the item click handler reads from it by position.
     */
    private List<SelectMedicineJsonBean.DataBean> mMedicineSectionBeans;
    /**
     * 进药，回药类型
     */
    private String purchasingType = "18";
    private BaseQuickAdapter<SelectMedicineJsonBean.DataBean, BaseViewHolder> medicineAdapter;

    /**
     * Cart contents, seeded from the "medicineCartList" extra. updateCartView can append the same
     * bean object a result row shows, so later edits to that row also change the cart entry.
     */
    private ArrayList<SelectMedicineJsonBean.DataBean> selectList;
    /**
     * Ids of the selectList entries. updateCartView uses it to tell a medicine new to the cart
     * from one already in it, so it must change whenever selectList gains or loses an entry.
     */
    private List<String> selectIds;
    private BaseMedicineCartView mCartView;

    @Override
    protected PurchasingSearchMedicineContract.presenter createPresenter() {
        return new PurchasingSearchMedicinePresenter(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy.
        RxBus.getDefault().register(this);
        selectList = (ArrayList<SelectMedicineJsonBean.DataBean>) getIntent().getSerializableExtra("medicineCartList");
        selectIds = new ArrayList<>();
        // A missing extra gives an empty cart. Otherwise each cart entry's id is copied into
        // selectIds so the two lists start aligned.
        if (selectList == null) {
            selectList = new ArrayList<>();
        } else {
            for (SelectMedicineJsonBean.DataBean dataBean : selectList) {
                selectIds.add(dataBean.getId());
            }
        }
        // mCartView is created in initView, so this call needs initView to have run before
        // initData.
        mCartView.updateMedicineData(selectList);
        mPresenter.getSearchHistoryList();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchasing_search_medicine;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusDrakModeColor(this, R.color.color_white);
        // Replaces the "18" default with the type the caller passed. Every "19" check below reads
        // this value.
        purchasingType = getIntent().getStringExtra("type");
        initTopSearchView();
        initSearchHistoryView();
        initMedicineAdapter();
        initCartView();
    }

    /**
     * 初始化cart数据
     */
    private void initCartView() {
        mCartView = new BaseMedicineCartView(PurchasingSearchMedicineActivity.this, cartLayout, purchasingType, new BaseMedicineCartView.onUpdateCartListener() {
            @Override
            public void submitData(ArrayList<SelectMedicineJsonBean.DataBean> selectList) {
                // Closes PurchasingMedicineListActivity if it is open, hands the chosen list to
                // listeners of the select event, then finishes this screen.
                BaseAppManager.getInstance().killActivity(PurchasingMedicineListActivity.class);
                RxBus.getDefault().post("EVENT_SELECT_PURCHASING_MEDICINE_DATA", selectList);
                finish();
            }

            @Override
            public void updateData(ArrayList<SelectMedicineJsonBean.DataBean> selectList) {
                // Adopts the cart's list and reapplies its amounts to the visible results.
                PurchasingSearchMedicineActivity.this.selectList = selectList;
                setSelectCount();
            }
        });
    }

    private void dealWithData(List<SelectMedicineJsonBean.DataBean> sectionBeans) {
        // Replaces the result list, then overlays the cart quantities on it before it is drawn.
        this.mMedicineSectionBeans = sectionBeans;
        setSelectCount();
    }

    /**
     * 初始化药品列表
     */
    private void initMedicineAdapter() {
        mMedicineSectionBeans = new ArrayList<>();
        medicineAdapter = new BaseQuickAdapter<SelectMedicineJsonBean.DataBean, BaseViewHolder>(R.layout.item_select_medicine, mMedicineSectionBeans) {

            // Steps the row's amount by one. Adding always marks the row as in the cart, but
            // removing clears that mark only at zero. For example, amount 1 minus one gives 0 and
            // addCard false, and updateCartView then drops the entry from the cart.
            private void setSelectCount(boolean isAdd, SelectMedicineJsonBean.DataBean bean, int position) {
                int selectCount = bean.getMedicineAmount();
                if (isAdd) {
                    selectCount += 1;
                } else {
                    selectCount -= 1;
                }
                if (isAdd) {
                    bean.setAddCard(true);
                } else {
                    if (selectCount == 0) {
                        bean.setAddCard(false);
                    }
                }
                bean.setMedicineAmount(selectCount);
                notifyItemChanged(position);
                updateCartView(isAdd, bean);
            }

            @Override
            protected void convert(BaseViewHolder helper, SelectMedicineJsonBean.DataBean item) {
                // The distributor line is shown only for type "19".
                helper.setGone(R.id.tv_distributor, purchasingType.equals("19"));
                helper.setText(R.id.tv_distributor, item.getServiceProvider());
                ImageLoader.getInstance().loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_icon), R.drawable.ic_default_image);
                helper.setText(R.id.tv_field1, item.getTitleDisplay());
                helper.setText(R.id.tv_field2, "厂家：" + item.getManufacturer());
                helper.setText(R.id.tv_field3, "剂型：" + item.getDosageForm());
                // Type "19" shows the purchase price under one label, and every other type shows
                // the retail price under another.
                String priceText = purchasingType.equals("19") ? "单价：￥" : "零售价：￥";
                float money = purchasingType.equals("19") ? item.getPurchasePrice() : item.getPrice();
                SpannableString spannableString = new SpannableString(priceText + MoneyUtil.getMoney(money));
                // The colour span starts one character before the amount so the currency sign
                // ending the label is also red, while the size span covers only the amount. With a
                // four-character label, colour starts at index 3 and size at index 4.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#CD1818")), priceText.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(mContext, 14)), priceText.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_field4, spannableString);

                TextView tvCount = helper.getView(R.id.tv_select_count);
                tvCount.setText(String.valueOf(item.getMedicineAmount()));
                // The count badge and the minus button are hidden while the amount is zero, so a
                // row can't be decremented below zero from the UI.
                tvCount.setVisibility(item.getMedicineAmount() > 0 ? View.VISIBLE : View.GONE);

                helper.setGone(R.id.iv_count_reduce, item.getMedicineAmount() > 0);
                // The position is read when the button is clicked, so it matches the row's place
                // even after the list changes.
                helper.getView(R.id.iv_count_add).setOnClickListener(v -> setSelectCount(true, item, helper.getAdapterPosition()));
                helper.getView(R.id.iv_count_reduce).setOnClickListener(v -> setSelectCount(false, item, helper.getAdapterPosition()));
                helper.setGone(R.id.tv_contrast, false);
            }
        };
        rvServices.setAdapter(medicineAdapter);
        // Opens the medicine's detail page in the hybrid web view. The position indexes
        // mMedicineSectionBeans, which is the list the adapter was last given.
        medicineAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelectMedicineJsonBean.DataBean bean = mMedicineSectionBeans.get(position);
            StringBuilder url = new StringBuilder(bean.getLink());
            if (purchasingType.equals("19")) {
                // For type "19", appends a type parameter of "0" when the medicine is already
                // added for contrast and "1" otherwise.
                url.append("&");
                url.append("type");
                url.append("=");
                url.append(bean.isAddContrast() ? "0" : "1");
            }
            MaxLog.i("OnItemClickListener: " + url.toString());
            Bundle bundle = new Bundle();
            bundle.putString("title", bean.getTitle());
            bundle.putString("url", url.toString());
            bundle.putBoolean("isShare", false);
            ActivityStartUtil.gotoActivity(this, HybridWebViewActivity.class, bundle);
        });
    }

    /**
     * 设置选中数量
     */
    private void setSelectCount() {
        // Rebuilds every result's amount from the cart. An empty or null cart zeroes them all.
        if (selectList == null || selectList.size() == 0) {
            for (SelectMedicineJsonBean.DataBean bean : mMedicineSectionBeans) {
                bean.setMedicineAmount(0);
            }
        } else {
            // ids is built in selectList order, so indexOf gives the matching cart entry. With
            // cart ids [a, b], a result with id b takes the amount of selectList.get(1).
            List<String> ids = new ArrayList<>();
            for (SelectMedicineJsonBean.DataBean bean : selectList) {
                ids.add(bean.getId());
            }
            for (SelectMedicineJsonBean.DataBean bean : mMedicineSectionBeans) {
                if (ids.contains(bean.getId())) {
                    int index = ids.indexOf(bean.getId());
                    bean.setMedicineAmount(selectList.get(index).getMedicineAmount());
                    bean.setAddCard(true);
                } else {
                    bean.setMedicineAmount(0);
                    bean.setAddCard(false);
                }
            }
        }

        showShelvesList();
    }

    /**
     * 更新购物车中的药品
     */
    private void updateCartView(boolean isAdd, SelectMedicineJsonBean.DataBean bean) {
        // A new id is appended with the bean itself. Any other call, including an add for an id
        // already in the cart, falls to the loop. There the row's amount is copied onto the cart
        // entry, or at zero the entry is dropped from both lists through the iterator so the
        // iteration isn't broken.
        if (isAdd && !selectIds.contains(bean.getId())) {
            selectIds.add(bean.getId());
            selectList.add(bean);
        } else {
            Iterator<SelectMedicineJsonBean.DataBean> iterator = selectList.iterator();
            while (iterator.hasNext()) {
                SelectMedicineJsonBean.DataBean selectBean = iterator.next();
                if (selectBean.getId().equals(bean.getId())) {
                    if (bean.getMedicineAmount() > 0) {
                        selectBean.setMedicineAmount(bean.getMedicineAmount());
                    } else {
                        selectIds.remove(bean.getId());
                        iterator.remove();
                    }
                }
            }
        }
        // Every path ends by pushing the updated list to the cart view.
        mCartView.updateMedicineData(selectList);
    }

    /**
     * 初始化搜索历史的view
     */
    private void initSearchHistoryView() {
        initHistoryAdapter();
        // The delete icon enters delete mode, the all-delete button clears stored history through
        // the presenter, and finish leaves delete mode.
        mIvDelete.setOnClickListener(v -> {
            showDeleteEditStatus(true);
        });
        mTvAllDelete.setOnClickListener(v -> {
            mPresenter.deleteAllData();
        });
        mTvFinish.setOnClickListener(v -> {
            showDeleteEditStatus(false);
        });
    }

    /**
     * 初始化搜索历史的数据
     */
    private void initHistoryAdapter() {
        mHistoryList = new ArrayList<>();
        mHistoryAdatpter = new SearchDoctorHistoryAdatpter(this, mHistoryList);
        mRvSearchHistory.setLayoutManager(new GridLayoutManager(this, 2));
        mRvSearchHistory.addItemDecoration(new SearchGridDivider(this));
        mRvSearchHistory.setAdapter(mHistoryAdatpter);
        mHistoryAdatpter.setDeleteCallback(this);
        // Tapping a history entry fills the box with its text and runs the search at once.
        mHistoryAdatpter.setOnItemClickListener((view, item, position) -> {
            SearchDoctorData data = (SearchDoctorData) item;
            mEdtSearch.setText(data.getContent());
            searchContent(data.getContent());
        });
    }

    /**
     * 初始化顶部搜索栏
     */
    private void initTopSearchView() {
        mIvLeft.setOnClickListener(view -> {
            goBack();
        });
        mTvSearch.setOnClickListener(view -> {
            // The button trims the text and refuses to search with an empty box.
            String content = mEdtSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                searchContent(content);
            } else {
                ToastUtil.normal("搜索内容不能为空");
            }
        });
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action passes the untrimmed text with no empty check.
                // Returning false leaves the event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent(mEdtSearch.getText().toString());
                }
                return false;
            }
        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only reveals the results list. Clearing the box restores the history
                // panel and reloads the history.
                if (!TextUtils.isEmpty(s)) {
                    rvServices.setVisibility(View.VISIBLE);
                } else {
                    mLlHistory.setVisibility(View.VISIBLE);
                    rvServices.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                    mPresenter.getSearchHistoryList();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Back unwinds one level at a time: first it closes an open cart, then it returns from results
     * to history. Only from the history panel does it post the cart and leave.
     */
    private void goBack() {
        if (mCartView.isShow()) {
            mCartView.setGoneView(false);
        } else {
            if (rvServices.getVisibility() == View.GONE) {
                saveData();
            } else {
                mEdtSearch.setText("");
                mLlHistory.setVisibility(View.VISIBLE);
                rvServices.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.GONE);
                mPresenter.getSearchHistoryList();
            }
        }
    }

    private void saveData() {
        // Sends the current cart back to listeners before closing.
        RxBus.getDefault().post("EVENT_UPDATE_CART_DATA", selectList);
        finish();
    }

    private void searchContent(String s) {
        SoftKeyboardUtils.closeSoftKeyboard(mEdtSearch);
        // The loader shown here is hidden in showSearchResult.
        showLoadView("");
        mPresenter.searchDoctorList(s);
    }

    @Override
    public void onGetHistorySearchList(List<SearchDoctorData> searchData) {
        mHistoryAdatpter.setNewData(searchData);
    }

    @Override
    public void showDeleteAllDate() {
        mPresenter.getSearchHistoryList();
    }

    @Override
    public void onDeleteItemSearch(int pos, SearchDoctorData data) {
        // Loads all stored history rows and deletes by the content of the first one that matches
        // the tapped entry, then refreshes the list.
        DbDao dao = DbManager.getInstance().getDao(SearchDoctorData.class);
        List<SearchDoctorData> searchData = (List<SearchDoctorData>) dao.query().find();
        for (SearchDoctorData searchDatum : searchData) {
            if (data.getContent().equals(searchDatum.getContent())) {
                dao.delete("content=?", searchDatum.getContent());
                break;
            }
        }
        mPresenter.getSearchHistoryList();
    }

    /***
     * 是否显示删除模式
     * @param isShow
     */
    public void showDeleteEditStatus(boolean isShow) {
        // Delete mode swaps the trash icon for the delete controls and tells the adapter to show
        // per-item delete buttons.
        if (isShow) {
            mIvDelete.setVisibility(View.GONE);
            mLlEditDelete.setVisibility(View.VISIBLE);
        } else {
            mLlEditDelete.setVisibility(View.GONE);
            mIvDelete.setVisibility(View.VISIBLE);
        }
        mHistoryAdatpter.setShowDelete(isShow);
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        // Ignores msg and always shows the loading string.
        showLoadView(getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showSearchResult(List<SelectMedicineJsonBean.DataBean> sectionBeans) {
        hideLoadView();
        dealWithData(sectionBeans);
    }

    public void showShelvesList() {
        if (medicineAdapter != null) {
            // The adapter receives the same list object that mMedicineSectionBeans holds, which
            // keeps click positions in step.
            medicineAdapter.setNewData(mMedicineSectionBeans);
        }
        // An empty or null result list shows the empty text instead of the list. The history panel
        // is hidden either way.
        rvServices.setVisibility(mMedicineSectionBeans != null && !mMedicineSectionBeans.isEmpty() ? View.VISIBLE : View.GONE);
        tvEmpty.setVisibility(mMedicineSectionBeans != null && !mMedicineSectionBeans.isEmpty() ? View.GONE : View.VISIBLE);
        mLlHistory.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

}
