/*
 * Shows a two-pane purchasing screen: a category list on the left and, on the right, a sectioned
 * list of items fetched from "/purchase/drugs/list/" and flattened into a header row per category
 * followed by its items. Quantity steppers on each item change the item's amount, the category's
 * badge total and the cart view together, and the cart's own changes flow back through
 * setSelectCount(), which rebuilds amounts from selectList by id. Scrolling the item list
 * highlights the matching category, and tapping a category scrolls to it. RxBus events registered
 * in initData keep the cart and comparison marks in step with other screens. When the launch type
 * is "19", a distributor filter and a comparison feature are enabled.
 */
package com.fentedor.mediclientcbd.ui.medicine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.event.AddCardEvent;
import com.fentedor.mediclientcbd.ui.form.base.BaseMedicineCartView;
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity;
import com.fentedor.mediclientcbd.ui.hybridweb.HybridWebViewActivity;
import com.fentedor.mediclientcbd.ui.medicine.base.BaseDistributorView;
import com.fentedor.mediclientcbd.ui.medicine.bean.DistributorBean;
import com.fentedor.mediclientcbd.ui.medicine.bean.MedicineSectionBean;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;
import com.fentedor.mediclientcbd.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;


/**
 * 采购药品
 */
public class PurchasingMedicineListActivity extends BaseSimpleSwipeActivity {

    @BindView(R.id.distributor_contrast_view)
    View distributorContrastView;
    @BindView(R.id.tv_distributor)
    TextView tvDistributor;
    @BindView(R.id.iv_distributor_arrow)
    ImageView ivDistributorArrow;
    @BindView(R.id.iv_contrast)
    ImageView ivContrast;
    @BindView(R.id.rv_types)
    XRecyclerView rvTypes;
    @BindView(R.id.rv_services)
    XRecyclerView rvServices;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.layout_cart)
    View cartLayout;

    /**
     * Category beans from the last successful load; their titles are the keys that link each item
     * row's header to its category badge.
     */
    private List<SelectMedicineJsonBean> typeList;
    private BaseQuickAdapter<SelectMedicineJsonBean, BaseViewHolder> typeAdapter;
    private List<MedicineSectionBean> mMedicineSectionBeans;
    /**
     * Index into typeList of the highlighted category; it is read in the category adapter's
     * convert to choose colors.
     */
    private int curTypeIndex = 0;
    /**
     * Set when a category is tapped so the next scroll callback, caused by the programmatic
     * scroll, does not re-pick the category from the first visible row.
     */
    private boolean isOnClickType = false;
    private BaseSectionQuickAdapter<MedicineSectionBean, BaseViewHolder> medicineAdapter;
    /**
     * Items in the cart, each carrying its own amount; the cart view, the search screen and the
     * saved result all receive this list.
     */
    private ArrayList<SelectMedicineJsonBean.DataBean> selectList;
    /**
     * Ids of selectList, in the same order, so indexOf on an id gives the matching cart entry;
     * rebuilt only when setSelectCount() sees a non-empty cart.
     */
    private List<String> selectIdList;
    private List<DistributorBean> distributorList;
    private BaseDistributorView mBaseDistributorView;
    /**
     * Reused list of items marked for comparison, rebuilt by dealContrast() from the flattened
     * rows.
     */
    private ArrayList<SelectMedicineJsonBean.DataBean> contrastList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchasing_medicine_list;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        RxBus.getDefault().register(this);
        // The caller may pass an existing cart; without one the screen starts with an empty
        // selection.
        selectList = (ArrayList<SelectMedicineJsonBean.DataBean>) getIntent().getSerializableExtra("selectMedicineList");
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        getData("");
        // Needs mCartView, which initCartView builds in initView, to exist at this point.
        mCartView.updateMedicineData(selectList);
    }

    /**
     * Request and display mode; the intent's "type" extra overwrites it in initView, and "19"
     * enables the distributor and comparison controls.
     */
    private String purchasingType = "18";

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.purchasing_medicine);
        titleBar.setNavMenuOnClickListener(view -> goBack());
        // The search screen gets the current type and cart so it can show the same selection
        // state.
        titleBar.setNavRightImageWidthAndHeight(R.drawable.ic_search_white, R.id.right, view -> {
            Intent intent = new Intent(this, PurchasingSearchMedicineActivity.class);
            intent.putExtra("type", purchasingType);
            intent.putExtra("medicineCartList", selectList);
            startActivity(intent);
        });
    }


    /**
     * Cart panel built in initCartView; its listener feeds changes back into selectList.
     */
    private BaseMedicineCartView mCartView;

    @Override
    protected void initView() {
        // The launching intent must carry a "type" string extra, because it is dereferenced on the
        // next line and in every row bind.
        purchasingType = getIntent().getStringExtra("type");
        distributorContrastView.setVisibility(purchasingType.equals("19") ? View.VISIBLE : View.GONE);
        initMedicineAdapter();
        initTypeAdapter();
        initCartView();

        tvDistributor.setOnClickListener(view -> showDistributorDialog());

        // Recomputes the comparison set from the current rows and opens the comparison screen only
        // when at least one item is marked.
        ivContrast.setOnClickListener(view -> {
            contrastList = dealContrast();
            if (contrastList != null && contrastList.size() > 0) {
                Intent intent = new Intent(this, DrugComparisonActivity.class);
                intent.putExtra("medicalCompare", contrastList);
                startActivity(intent);
            }


        });
    }

    private void initCartView() {
        mCartView = new BaseMedicineCartView(this, cartLayout, purchasingType, new BaseMedicineCartView.onUpdateCartListener() {
            @Override
            public void submitData(ArrayList<SelectMedicineJsonBean.DataBean> selectMedicineList) {
                // Submitting from the cart ends the screen after broadcasting the selection.
                selectList = selectMedicineList;
                saveData();
            }

            @Override
            public void updateData(ArrayList<SelectMedicineJsonBean.DataBean> selectMedicineList) {
                // Cart edits outside the list re-sync the row amounts and category badges from the
                // new list.
                selectList = selectMedicineList;
                setSelectCount();
            }
        });
    }

    private void initDistributorDialog() {
        // Built once on first use with the distributor list loaded at that time; later reloads of
        // distributorList are not passed to an existing view.
        mBaseDistributorView = new BaseDistributorView(this, distributorList, new BaseDistributorView.OnViewListener() {
            @Override
            public void onClose() {
                ivDistributorArrow.setImageResource(R.drawable.ic_triangle_down_black);
            }

            @Override
            public void onShow() {
                ivDistributorArrow.setImageResource(R.drawable.ic_triangle_up_black);

            }

            @Override
            public void updateData(String supplierId) {
                // Choosing suppliers reloads the whole item list filtered by the given ids.
                getData(supplierId);
            }
        });
    }

    private ArrayList<SelectMedicineJsonBean.DataBean> dealContrast() {
        // Clears rather than replaces the list once it exists, so the same instance is reused
        // between calls.
        if (contrastList == null) {
            contrastList = new ArrayList<>();
        } else {
            contrastList.clear();
        }
        for (MedicineSectionBean data : mMedicineSectionBeans) {
            if (!data.isHeader) {
                if (data.t.isAddContrast()) {
                    contrastList.add(data.t);
                }
            }
        }
        // The toolbar icon switches to its second image as soon as any row is marked, so it always
        // tracks the flattened rows after each call.
        ivContrast.setImageResource(contrastList.isEmpty() ? R.drawable.ic_contrast_n : R.drawable.ic_contrast_p);
        return contrastList;
    }

    private void initMedicineAdapter() {
        mMedicineSectionBeans = new ArrayList<>();
        // Uses one layout for header rows and another for item rows; both read from
        // mMedicineSectionBeans, which the adapter keeps as its data.
        medicineAdapter = new BaseSectionQuickAdapter<MedicineSectionBean, BaseViewHolder>(R.layout.item_select_medicine, R.layout.item_select_medicine_header_layout, mMedicineSectionBeans) {
            @Override
            protected void convertHead(BaseViewHolder helper, MedicineSectionBean item) {
                helper.setText(R.id.tv_header, item.header);
            }

            @Override
            protected void convert(BaseViewHolder helper, MedicineSectionBean item) {
                SelectMedicineJsonBean.DataBean data = item.t;

                //供应商
                helper.setGone(R.id.tv_distributor, purchasingType.equals("19"));
                helper.setText(R.id.tv_distributor, data.getServiceProvider());

                ImageLoader.getInstance().loadImage(mContext, data.getIcon(), (ImageView) helper.getView(R.id.iv_icon), R.drawable.ic_default_image);
                helper.setText(R.id.tv_field1, data.getTitleDisplay());
                //厂家
                helper.setText(R.id.tv_field2, "厂家：" + data.getManufacturer());
                //药型
                helper.setText(R.id.tv_field3, "剂型：" + data.getDosageForm());
                // Type "19" shows the purchase price under one label, other types show the retail
                // price under another.
                String marketPriceLabel = purchasingType.equals("19") ? "单价：￥" : "零售价：￥";
                float price = purchasingType.equals("19") ? data.getPurchasePrice() : data.getPrice();
                SpannableString costText = new SpannableString(marketPriceLabel + MoneyUtil.getMoney(price));
                // The color span starts one character before the label ends so it covers the
                // currency sign plus the amount; with a four-character label the color runs from
                // index 3 to the end.
                costText.setSpan(new ForegroundColorSpan(Color.parseColor("#CD1818")), marketPriceLabel.length() - 1, costText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The size span starts at the label's end, so only the number is enlarged to 14sp,
                // not the currency sign.
                costText.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(mContext, 14)), marketPriceLabel.length(), costText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_field4, costText);

                TextView tvCount = helper.getView(R.id.tv_select_count);
                tvCount.setText(String.valueOf(data.getMedicineAmount()));
                // Count text and minus button appear only once the amount is above zero, so an
                // amount can't be reduced from zero through the UI.
                tvCount.setVisibility(data.getMedicineAmount() > 0 ? View.VISIBLE : View.GONE);
                helper.setGone(R.id.iv_count_reduce, data.getMedicineAmount() > 0);
                helper.getView(R.id.iv_count_add).setOnClickListener(view -> {
                    // Position is read at click time, not bind time, so it stays correct after
                    // rows shift.
                    setSelectCount(true, data, helper.getAdapterPosition());
                });

                helper.getView(R.id.iv_count_reduce).setOnClickListener(view -> {
                    setSelectCount(false, data, helper.getAdapterPosition());
                });
                TextView tvContrast = helper.getView(R.id.tv_contrast);
                if (purchasingType.equals("19")) {
                    // A marked item shows the grey "added" style; an unmarked one shows the pink
                    // style and accepts a click.
                    tvContrast.setTextColor(getResources().getColor(data.isAddContrast() ? R.color.color_AFAFAF : R.color.color_4A4A4A));
                    tvContrast.setBackgroundResource(data.isAddContrast() ? R.drawable.bg_shape_f5f5f5_2 : R.drawable.bg_shape_ffe4eb_2);
                    tvContrast.setCompoundDrawablesWithIntrinsicBounds(data.isAddContrast() ? R.drawable.ic_contrast_add_n : R.drawable.ic_contrast_add_p, 0, 0, 0);
                    tvContrast.setOnClickListener(view -> {    //添加对比
                        // Marking is one-way here; unmarking happens only through the
                        // EVENT_UPDATE_MEDICINE_PK_LIST event.
                        if (!data.isAddContrast()) {
                            data.setAddContrast(true);
                            notifyItemChanged(helper.getAdapterPosition());
                            dealContrast();
                        }
                    });
                }
                tvContrast.setVisibility(purchasingType.equals("19") ? View.VISIBLE : View.GONE);
            }

            // 增减药品数量，并同步分类角标和购物车
            private void setSelectCount(boolean isAdd, SelectMedicineJsonBean.DataBean data, int position) {
                // Works on a local copy of the amount, then writes it back, so the cart flag is
                // decided from the new value: adding always sets it, reducing clears it only when
                // the count reaches zero, e.g. 1 to 0.
                int medicineAmount = data.getMedicineAmount();
                if (isAdd) {
                    medicineAmount++;
                } else {
                    medicineAmount--;
                }
                if (isAdd) {
                    data.setAddCard(true);
                } else if (medicineAmount == 0) {
                    data.setAddCard(false);
                }
                data.setMedicineAmount(medicineAmount);
                notifyItemChanged(position);
                // The row's header is its category title; that title finds the category whose
                // badge moves by the same one step as the amount.
                String header = mMedicineSectionBeans.get(position).header;
                for (int i = 0; i < typeList.size(); i++) {
                    if (header.equals(typeList.get(i).getTitle())) {
                        int selectCount = typeList.get(i).getSelectCount();
                        if (isAdd) {
                            selectCount++;
                        } else {
                            selectCount--;
                        }
                        typeList.get(i).setSelectCount(selectCount);
                        typeAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                // getSelectList() rebuilds selectList from every row with an amount above zero
                // before the cart is refreshed.
                mCartView.updateMedicineData(getSelectList());
            }
        };
        rvServices.setAdapter(medicineAdapter);
        medicineAdapter.setOnItemClickListener((adapter, view, position) -> {
            MedicineSectionBean item = mMedicineSectionBeans.get(position);
            if (!item.isHeader) {
                SelectMedicineJsonBean.DataBean data = item.t;
                // Type "19" appends a flag to the item's link: "0" when the item is already marked
                // for comparison, "1" otherwise.
                StringBuilder links = new StringBuilder(data.getLink());
                if (purchasingType.equals("19")) {
                    links.append("&").append("type").append("=").append(item.t.isAddContrast() ? "0" : "1");
                }
                MaxLog.i("OnItemClickListener: " + links.toString());
                Bundle bundle = new Bundle();
                bundle.putString("title", data.getTitle());
                bundle.putString("url", links.toString());
                bundle.putBoolean("isShare", false);
                // The detail page opens in the hybrid web view with the item title and sharing
                // turned off.
                ActivityStartUtil.gotoActivity(this, HybridWebViewActivity.class, bundle);
            }
        });
        setFirstVisibility();
    }


    private void setFirstVisibility() {
        rvServices.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isOnClickType) {//如果点击了分类，则不执行定位最近分类的逻辑
                    isOnClickType = false;
                    return;
                }
                // Highlights the category of the first visible row; every row, header or item,
                // carries its category title in header.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // 获取最后一个可见view的位置
                    linearManager.findLastVisibleItemPosition();

                    // 获取第一个可见view的位置
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();

                    String headerTitle = mMedicineSectionBeans.get(firstItemPosition).header;
                    // Skips the redraw when the highlighted category already matches, so scrolling
                    // within one section does no adapter work.
                    if (typeList.get(curTypeIndex).getTitle().equals(headerTitle)) {
                        return;
                    }
                    for (int i = 0; i < typeList.size(); i++) {
                        if (typeList.get(i).getTitle().equals(headerTitle)) {
                            curTypeIndex = i;
                            typeAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        });
    }

    private void initTypeAdapter() {
        typeList = new ArrayList<>();
        // typeList here is only the initial empty list; dealWithData replaces the field and
        // showTypeView hands the new list to the adapter.
        typeAdapter = new BaseQuickAdapter<SelectMedicineJsonBean, BaseViewHolder>(R.layout.item_select_medicine_type, typeList) {
            @Override
            protected void convert(BaseViewHolder helper, SelectMedicineJsonBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setTextColor(R.id.tv_title, getResources().getColor(helper.getAdapterPosition() == curTypeIndex ? R.color.color_BE3468 : R.color.color_4A4A4A));
                helper.setBackgroundColor(R.id.item_view, getResources().getColor(helper.getAdapterPosition() == curTypeIndex ? R.color.color_F0F0F0 : R.color.color_white));
                // The badge shows the summed quantity of the category's items, hidden when it is
                // zero.
                helper.setText(R.id.tv_select_count, "" + item.getSelectCount());
                helper.setGone(R.id.tv_select_count, item.getSelectCount() > 0);
            }
        };
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (curTypeIndex == position) {
                return;
            }
            curTypeIndex = position;
            // Redraws every category so the old highlight is cleared and the new one drawn.
            typeAdapter.notifyDataSetChanged();
            isOnClickType = true;
            locationMedicine();
        });
        rvTypes.setAdapter(typeAdapter);
    }

    private void locationMedicine() {
        String typeTitle = typeList.get(curTypeIndex).getTitle();
        // Finds the first item row (headers skipped) whose category title matches and puts it at
        // the top of the list with no offset.
        for (int i = 0; i < mMedicineSectionBeans.size(); i++) {
            if (!mMedicineSectionBeans.get(i).isHeader) {
                if (mMedicineSectionBeans.get(i).header.equals(typeTitle)) {
                    ((LinearLayoutManager) rvServices.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }


    private void goBack() {
        // Back closes an open cart panel first; only a second back, with the panel hidden,
        // finishes the screen.
        if (mCartView.isShow()) {
            mCartView.setGoneView(false);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus stops delivering events to a
        // destroyed screen.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void showLoading(String title) {
        // The passed title is ignored; the generic loading text is always shown.
        showLoadView(getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String empty) {

    }

    public void getData(String supplierIds) {
        showLoadView("");
        RequestParams params = new RequestParams();
        params.put("type", purchasingType);
        // Any non-null string, even an empty one, is sent as the supplier filter parameter.
        if (supplierIds != null) {
            params.put("memberIds", supplierIds);
        }
        HttpUtil.getInstance().httGet("/purchase/drugs/list/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object response, ResponseCode responseCode, int index) {
                // The response body is parsed as an array of categories, each holding its items.
                List<SelectMedicineJsonBean> arrList = JsonUtil.parseArrList(responseCode.getResponseStr(), SelectMedicineJsonBean.class);
                dealWithData(arrList);
                hideLoadView();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int index) {
                super.onFailure(responseCode, index);
                // On failure the previous list stays in place; only the loading view is removed.
                hideLoadView();
            }
        }, TAG);
    }

    private void dealWithData(List<SelectMedicineJsonBean> list) {
        // Replaces the category list, then flattens it: each category becomes a header row
        // followed by one row per item, all tagged with the category title, e.g. categories A(2
        // items) and B(1 item) give 5 rows.
        typeList = list;
        mMedicineSectionBeans.clear();
        for (SelectMedicineJsonBean bean : list) {
            MedicineSectionBean section = new MedicineSectionBean(true, bean.getTitle());
            mMedicineSectionBeans.add(section);
            for (SelectMedicineJsonBean.DataBean data : bean.getData()) {
                MedicineSectionBean itemSection = new MedicineSectionBean(false, bean.getTitle());
                itemSection.t = data;
                mMedicineSectionBeans.add(itemSection);
            }
        }
        // Fresh beans from the server have no amounts, so the current cart is reapplied to them
        // before display.
        setSelectCount();
    }

    private void saveData() {
        // Other screens receive the final cart under this tag; the screen closes right after
        // posting.
        RxBus.getDefault().post("EVENT_SELECT_PURCHASING_MEDICINE_DATA", selectList);
        finish();
    }

    private void setSelectCount() {
        // With an empty cart every item row is reset to zero and out of the cart.
        if (selectList == null || selectList.size() == 0) {
            for (MedicineSectionBean sectionBean : mMedicineSectionBeans) {
                if (!sectionBean.isHeader) {
                    sectionBean.t.setMedicineAmount(0);
                    sectionBean.t.setAddCard(false);
                }
            }
        } else {
            if (selectIdList == null) {
                selectIdList = new ArrayList<>();
            } else {
                selectIdList.clear();
            }
            for (SelectMedicineJsonBean.DataBean data : selectList) {
                selectIdList.add(data.getId());
            }

            for (MedicineSectionBean sectionBean : mMedicineSectionBeans) {
                if (sectionBean.isHeader) {
                    continue;
                }

                // Restores the amount from the cart entry with the same id; if an id appears twice
                // in the cart, indexOf picks the first.
                if (selectIdList.contains(sectionBean.t.getId())) {
                    int selectedIndex = selectIdList.indexOf(sectionBean.t.getId());
                    sectionBean.t.setMedicineAmount(selectList.get(selectedIndex).getMedicineAmount());
                    sectionBean.t.setAddCard(true);
                } else {
                    sectionBean.t.setMedicineAmount(0);
                    sectionBean.t.setAddCard(false);
                }
            }
        }
        // Each category badge is the sum of its rows' amounts, not the number of rows, e.g.
        // amounts 2 and 3 give a badge of 5.
        for (SelectMedicineJsonBean bean : typeList) {
            int count = 0;
            for (MedicineSectionBean sectionBean : mMedicineSectionBeans) {
                if (sectionBean.isHeader) {
                    continue;
                }
                if (sectionBean.header.equals(bean.getTitle())) {
                    count += sectionBean.t.getMedicineAmount();
                }
            }
            bean.setSelectCount(count);
        }
        // Both adapters are given their lists again so badges and row amounts redraw together.
        showTypeView();
        showShelvesList();
    }


    public ArrayList<SelectMedicineJsonBean.DataBean> getSelectList() {
        // Replaces selectList with a new list built in display order from every item with an
        // amount above zero, so cart entries for items not shown in the current list are dropped.
        selectList = new ArrayList<>();
        for (MedicineSectionBean data : mMedicineSectionBeans) {
            if (!data.isHeader) {
                if (data.t.getMedicineAmount() > 0) {
                    selectList.add(data.t);
                }
            }
        }
        return selectList;
    }


    private void showTypeView() {
        if (typeAdapter != null) {
            typeAdapter.setNewData(typeList);
        }
        // The category pane is hidden when no categories were loaded.
        rvTypes.setVisibility(typeList != null && !typeList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void showShelvesList() {
        if (medicineAdapter != null) {
            medicineAdapter.setNewData(mMedicineSectionBeans);
        }
        // The item list and the empty text are toggled opposite each other on the same condition.
        rvServices.setVisibility(mMedicineSectionBeans != null && !mMedicineSectionBeans.isEmpty() ? View.VISIBLE : View.GONE);
        tvEmpty.setVisibility(mMedicineSectionBeans != null && !mMedicineSectionBeans.isEmpty() ? View.GONE : View.VISIBLE);
    }


    @Subscribe(tags = {@Tag("ADD_CART_EVENT")})
    public void onEvent(AddCardEvent event) {
        MaxLog.e(event.getDataBeans());
        SelectMedicineJsonBean.DataBean medicineBean = event.getDataBeans();
        // A null item is ignored; the log above runs before this check.
        if (event.getDataBeans() == null) {
            return;
        }
        //排除已经添加的购物车
        if (purchasingType.equals("19")) {
            // An id already in the cart is skipped; selectIdList reflects the cart as of the last
            // setSelectCount() with a non-empty cart.
            if (selectIdList != null && selectIdList.contains(medicineBean.getId())) {
                return;
            }
            // An added item always starts with a quantity of one and is flagged as in the cart.
            medicineBean.setMedicineAmount(1);//设置数量为1
            medicineBean.setAddCard(true);
            selectList.add(medicineBean);
            mCartView.updateMedicineData(selectList);
            setSelectCount();
        }

    }

    /**
     * 更新药品对比列表
     */
    @Subscribe(tags = {@Tag("EVENT_UPDATE_MEDICINE_PK_LIST")})
    public void updateMedicinePkList(ArrayList<SelectMedicineJsonBean.DataBean> event) {
        // Reuses the id list, then marks exactly the rows whose ids are in the event list and
        // unmarks all others.
        if (contrastIds == null) {
            contrastIds = new ArrayList<>();
        } else {
            contrastIds.clear();
        }
        for (SelectMedicineJsonBean.DataBean data : event) {
            contrastIds.add(data.getId());
        }

        for (MedicineSectionBean sectionBean : mMedicineSectionBeans) {
            if (sectionBean.isHeader) {
                continue;
            }
            if (contrastIds.contains(sectionBean.t.getId())) {
                sectionBean.t.setAddContrast(true);
            } else {
                sectionBean.t.setAddContrast(false);
            }
        }
        // Refreshes the comparison icon, then rebinds the rows so their comparison buttons redraw.
        dealContrast();
        showShelvesList();
    }

    private List<String> contrastIds;

    /**
     * 同步购物车数据
     */
    @Subscribe(tags = @Tag("EVENT_UPDATE_CART_DATA"))
    public void updateCartData(ArrayList<SelectMedicineJsonBean.DataBean> dataList) {
        // A null list from the bus is treated as an empty cart.
        selectList = dataList == null ? new ArrayList<>() : dataList;
        setSelectCount();
        mCartView.updateMedicineData(selectList);
    }


    @Subscribe(tags = @Tag("EVENT_ADD_MEDICINE_TO_PK"))
    public void addMedicineToPk(String id) {
        // Marks only the first row with this id; other rows are left unchanged.
        for (MedicineSectionBean itemEntity : mMedicineSectionBeans) {
            if (!itemEntity.isHeader) {
                if (itemEntity.t.getId().equals(id)) {
                    itemEntity.t.setAddContrast(true);
                    break;
                }
            }
        }
        dealContrast();
        showShelvesList();
    }

    //供应商列表
    public void getDistributorData() {
        RequestParams params = new RequestParams();
        // Fetches the supplier list with no parameters.
        HttpUtil.getInstance().httGet("/purchase/supplier/list/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object response, ResponseCode responseCode, int index) {
                distributorList = JsonUtil.parseArrList(responseCode.getResponseStr(), DistributorBean.class);
                // An empty or unparsable result ends here, so showDistributorDialog is not called
                // again and cannot loop.
                if (distributorList == null || distributorList.size() <= 0) {
                    return;
                }
                // The list is now non-empty, so this call takes the branch that builds and shows
                // the dialog.
                showDistributorDialog();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int index) {
                super.onFailure(responseCode, index);
            }
        }, TAG);
    }

    private void showDistributorDialog() {
        if (distributorList == null || distributorList.size() <= 0) {
            // With no suppliers loaded yet, the list is fetched first, and the dialog opens from
            // the fetch callback.
            getDistributorData();
        } else {
            if (mBaseDistributorView == null) {
                initDistributorDialog();
            }
            // Posting waits until the view is laid out so getLeft() gives a real position for
            // anchoring the dialog under the label.
            tvDistributor.post(() -> mBaseDistributorView.show(tvDistributor, tvDistributor.getLeft(), 0));
        }
    }
}
