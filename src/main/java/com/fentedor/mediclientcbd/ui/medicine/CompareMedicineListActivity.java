/*
 * Shows a two-pane picker of drugs for comparison: a category list on one side and a sectioned
 * drug list on the other, filled from one GET request whose categories are flattened into header
 * and drug rows by dealWithData. The two panes stay in step through curTypeIndex. A category click
 * scrolls the drug list to that header, and scrolling the drug list moves the highlight to the
 * category of the first visible row. Tapping a drug appends it to the comparison list passed in
 * the launching intent, posts that list on RxBus and closes the screen. A supplier popup, loaded
 * on first use, can reload the drugs for chosen suppliers.
 */
package com.fentedor.mediclientcbd.ui.medicine;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.zallalio.common.res.base.BaseAppCompatSwipeBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.event.AddDrugComparsionEvent;
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity;
import com.fentedor.mediclientcbd.ui.medicine.base.BaseDistributorView;
import com.fentedor.mediclientcbd.ui.medicine.bean.DistributorBean;
import com.fentedor.mediclientcbd.ui.medicine.bean.MedicineSectionBean;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;
import com.fentedor.mediclientcbd.util.MoneyUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>功能：商品列表
 */
public class CompareMedicineListActivity extends BaseSimpleSwipeActivity {

    @BindView(R.id.rv_services)
    XRecyclerView rvServices;
    @BindView(R.id.rv_types)
    XRecyclerView rvTypes;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.layout_cart)
    View cartLayout;
    @BindView(R.id.distributor_contrast_view)
    View distributorContrastView;
    @BindView(R.id.tv_distributor)
    TextView tvDistributor;
    @BindView(R.id.iv_distributor_arrow)
    ImageView ivDistributorArrow;
    @BindView(R.id.iv_contrast)
    ImageView ivContrast;

    /**
     * Set just before a click-driven scroll so that the scroll listener skips the next callback
     * instead of recomputing the highlight from the scroll position.
     */
    private boolean isOnClickType=false;//是否是点击左侧id(true类型列表不会滚动)
    /**
     * Read by the category adapter to colour the selected row, and written by category clicks, the
     * scroll listener and dealWithData, which resets it to 0.
     */
    private  int curTypeIndex = 0;//当前类型的index
    private BaseSectionQuickAdapter<MedicineSectionBean, BaseViewHolder> medicineAdapter;
    /**
     * Flat list shared by the section adapter, the scroll listener and locationMedicine; every
     * row, header or drug, carries its category title in header.
     */
    private List<MedicineSectionBean> mMedicineSectionBeans; //商品列表 根据类别将其挑拣给全

    private BaseQuickAdapter<SelectMedicineJsonBean, BaseViewHolder> typeAdapter;
    /**
     * Replaced wholesale by the response list in dealWithData, so the adapter only sees it after
     * showTypeView calls setNewData.
     */
    private List<SelectMedicineJsonBean> typeList;  //商品类型

    /**
     * Chooses which price is shown, whether the supplier labels and bar are visible, and is sent
     * as the type request parameter.
     */
    private String purchasingType = "19";
    /**
     * Matched by id in setSelectCount so that rows reuse these objects, and replaced by
     * getSelectList.
     */
    private ArrayList<SelectMedicineJsonBean.DataBean> selectList;//传过来的已有的商品列表
    private BaseDistributorView mBaseDistributorView;
    /**
     * Filled by getDistributorData; while null or empty, showDistributorDialog fetches instead of
     * showing.
     */
    private List<DistributorBean> distributorList;

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy.
        RxBus.getDefault().register(this);
        selectList = (ArrayList<SelectMedicineJsonBean.DataBean>) getIntent().getSerializableExtra("medicalCompare");
        // A missing extra becomes an empty list so saveData, setSelectCount and the search launch
        // can iterate it.
        if (selectList == null){
            selectList = new ArrayList<>();
        }
        getData(getDistributorIds());
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("添加药物");
        // The title menu action hands selectList back through saveData rather than the per-row
        // comparison path.
        titleBar.setNavMenuOnClickListener(v -> saveData());
        // Request code 3001 is checked in onActivityResult, which closes this screen too when the
        // search returns RESULT_OK.
        titleBar.setNavRightImageWidthAndHeight(R.drawable.ic_search_white, R.id.right, v -> startActivityForResult(new Intent(this, SearchMedicineActivity.class).putExtra("CompareMedicineListActivity",selectList), 3001));
    }

    @Override
    protected void initView() {
        // Uses the value purchasingType is given at its declaration, as convert does for each row.
        distributorContrastView.setVisibility(purchasingType.equals("19") ? View.VISIBLE : View.GONE);
        ivContrast.setVisibility(View.GONE);
        initMedicineAdapter();
        initTypeAdapter();
        initCartView();
        tvDistributor.setOnClickListener(view -> showDistributorDialog());
        cartLayout.setVisibility(View.GONE);
    }

    private String getDistributorIds() {
        return "";
    }

    private void initCartView() {
    }

    private void initMedicineAdapter() {
        mMedicineSectionBeans = new ArrayList<>();
        medicineAdapter = new BaseSectionQuickAdapter<MedicineSectionBean, BaseViewHolder>(R.layout.item_compare_select_medicine, R.layout.item_select_medicine_header_layout, mMedicineSectionBeans) {
            @Override
            protected void convert(BaseViewHolder holder, MedicineSectionBean item) {
                SelectMedicineJsonBean.DataBean dataBean = item.t;
                // With this library's setGone, true means visible, so the supplier label is shown
                // only when purchasingType is "19".
                holder.setGone(R.id.tv_distributor, purchasingType.equals("19"));
                holder.setText(R.id.tv_distributor, dataBean.getServiceProvider());
                ImageLoader.getInstance().loadImage(mContext, dataBean.getIcon(), (ImageView) holder.getView(R.id.iv_icon), R.drawable.ic_default_image);
                holder.setText(R.id.tv_field1, dataBean.getTitleDisplay());
                holder.setText(R.id.tv_field2, "厂家：" + dataBean.getManufacturer());
                holder.setText(R.id.tv_field3, "剂型：" + dataBean.getDosageForm());
                String textStr = purchasingType.equals("19") ? "单价：￥" : "零售价：￥";
                float money = purchasingType.equals("19") ? dataBean.getPurchasePrice() : dataBean.getPrice();
                SpannableString s = new SpannableString(textStr + MoneyUtil.getMoney(money));
                // The colour starts one character before the amount so the currency sign is red
                // too. For "单价：￥" (length 4) the colour runs from index 3, while the size span
                // below starts at index 4 and enlarges only the digits.
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#CD1818")), textStr.length() - 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(mContext, 14)), textStr.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_field4, s);
                
                TextView tvCount = holder.getView(R.id.tv_select_count);
                tvCount.setText(String.valueOf(dataBean.getMedicineAmount()));
                // The count badge and the reduce button appear only for a positive amount; the
                // compare label stays INVISIBLE so it keeps its space in the row.
                tvCount.setVisibility(dataBean.getMedicineAmount() > 0 ? View.VISIBLE : View.GONE);
                holder.setGone(R.id.iv_count_reduce, dataBean.getMedicineAmount() > 0);
                TextView tvContrast = holder.getView(R.id.tv_contrast);
                tvContrast.setVisibility(View.INVISIBLE);

            }

            @Override
            protected void convertHead(BaseViewHolder helper, MedicineSectionBean item) {
                helper.setText(R.id.tv_header, item.header);
            }
        };
        rvServices.setAdapter(medicineAdapter);
        medicineAdapter.setOnItemClickListener((adapter, view, position) -> {
            //加入对比队列，已存在时提示
            if (mMedicineSectionBeans.get(position).isHeader){
                return;
            }
            // Reads the intent extra again rather than selectList, so the duplicate check and the
            // posted list both start from the list the caller passed.
            ArrayList<SelectMedicineJsonBean.DataBean> passData = (ArrayList<SelectMedicineJsonBean.DataBean>) getIntent().getSerializableExtra("medicalCompare");
            if (passData == null){
                passData = new ArrayList<>();
            }
            // Duplicates are detected by id; the first match shows a toast and leaves the screen
            // open.
            for (SelectMedicineJsonBean.DataBean bean : passData){
                if (mMedicineSectionBeans.get(position).t.getId().equals(bean.getId())){
                    ToastUtil.normal("当前已经添加到对比队列中");
                    return;
                }
            }
            SelectMedicineJsonBean.DataBean dataBean = mMedicineSectionBeans.get(position).t;
            dataBean.setIsSelect(true);
            passData.add(dataBean);
            // Posts the enlarged list under this event key and closes the screen; the drug is also
            // marked selected first.
            RxBus.getDefault().post("ADD_DRUG_COMPARSION_EVENT",new AddDrugComparsionEvent (passData));
            finish();
        });
        setFirstVisibility();
    }

    private void setFirstVisibility() {
        rvServices.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Consumes the scroll caused by a category click so the clicked category stays
                // highlighted.
                if (isOnClickType){
                    isOnClickType = false;
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    // Because drug rows carry their category title in header, the first visible
                    // row of any kind gives the category in view.
                    String headStr = mMedicineSectionBeans.get(firstVisibleItemPosition).header;
                    // No change when the highlighted category already matches, which avoids
                    // refreshing the category list on every scroll step.
                    if (typeList.get(curTypeIndex).getTitle().equals(headStr)){
                        return;
                    }
                    for (int i = 0;i<typeList.size();i++){
                        if (typeList.get(i).getTitle().equals(headStr)){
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
        typeAdapter = new BaseQuickAdapter<SelectMedicineJsonBean, BaseViewHolder>(R.layout.item_select_medicine_type, typeList) {
            @Override
            protected void convert(BaseViewHolder holder, SelectMedicineJsonBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                // Selection is decided by position against curTypeIndex, so any change to that
                // index needs notifyDataSetChanged to repaint.
                holder.setTextColor(R.id.tv_title, holder.getAdapterPosition()==curTypeIndex?getResources().getColor(R.color.color_BE3468):getResources().getColor(R.color.color_4A4A4A));
                holder.setBackgroundColor(R.id.item_view,holder.getAdapterPosition()==curTypeIndex?getResources().getColor(R.color.color_F0F0F0):getResources().getColor(R.color.color_white));
                holder.setGone(R.id.tv_select_count, false);
            }
        };
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A click on the already selected category neither repaints nor scrolls.
            if (curTypeIndex == position){
                return;
            }
            curTypeIndex = position;
            typeAdapter.notifyDataSetChanged();
            // The flag is set before locationMedicine triggers the scroll that the listener will
            // see.
            isOnClickType = true;
            locationMedicine();
        });
        rvTypes.setAdapter(typeAdapter);
    }

    private void locationMedicine() {
        String itemName = typeList.get(curTypeIndex).getTitle();
        for (int i = 0;i<mMedicineSectionBeans.size();i++){
            // Only header rows match, giving the first row of the category;
            // scrollToPositionWithOffset with 0 puts that header at the top.
            if (mMedicineSectionBeans.get(i).isHeader&&mMedicineSectionBeans.get(i).header.equals(itemName)){
                ((LinearLayoutManager) rvServices.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }



    private void saveData() {
        for (SelectMedicineJsonBean.DataBean dataBean : selectList) {
            // Clears the addContrast flag on each passed-in item before the list is posted under
            // the selection event key.
            dataBean.setAddContrast(false);
        }
        RxBus.getDefault().post("EVENT_SELECT_PURCHASING_MEDICINE_DATA", selectList);
        finish();
    }

    /**
     * 获取数据
     */
    public void getData(String distributorIds) {
        showLoadView("");
        RequestParams params = new RequestParams();
        params.put("type",purchasingType);
        // A null id string omits memberIds; an empty string from getDistributorIds is still sent.
        if (distributorIds!=null){
            params.put("memberIds",distributorIds);
        }
        HttpUtil.getInstance().httGet("/purchase/drugs/list/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode code, int i) {
                // The response body is parsed as a list of categories, each holding its drugs,
                // then flattened before the loader is hidden.
                List<SelectMedicineJsonBean> list = JsonUtil.parseArrList(code.getResponseStr(), SelectMedicineJsonBean.class);
                dealWithData(list);
                hideLoadView();
            }

            @Override
            public void onFailure(ResponseCode code, int i) {
                super.onFailure(code, i);
                hideLoadView();
            }
        }, BaseAppCompatSwipeBackActivity.TAG);
    }

    /**
     * 获取供应商
     */
    public void getDistributorData() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/purchase/supplier/list/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode code, int i) {
                distributorList = JsonUtil.parseArrList(code.getResponseStr(), DistributorBean.class);
                // Once the list has data the dialog is reopened, so a single tap on the supplier
                // label both loads and shows it; an empty reply shows nothing and the next tap
                // fetches again.
                if (distributorList != null && distributorList.size() > 0) {
                    showDistributorDialog();
                }
            }

            @Override
            public void onFailure(ResponseCode code, int i) {
                super.onFailure(code, i);
            }
        }, BaseAppCompatSwipeBackActivity.TAG);
    }

    /**
     * 获取已选数量大于0的商品
     */
    public ArrayList<SelectMedicineJsonBean.DataBean> getSelectList() {
        // Rebuilds the field from the drug rows with a positive amount, discarding the passed-in
        // list.
        selectList = new ArrayList<>();
        for (MedicineSectionBean bean : mMedicineSectionBeans) {
            if (!bean.isHeader && bean.t.getMedicineAmount() > 0) {
                selectList.add(bean.t);
            }
        }
        return selectList;
    }

    /**
     * 数据转换
     */
    private void dealWithData(List<SelectMedicineJsonBean> s) {
        typeList = s;
        curTypeIndex = 0;
        mMedicineSectionBeans.clear();
        // Flattens each category into a header row followed by one row per drug. Categories A (two
        // drugs) and B (one drug) give A, A1, A2, B, B1 at positions 0 to 4.
        for (SelectMedicineJsonBean bean : s) {
            MedicineSectionBean item = new MedicineSectionBean(true, bean.getTitle());
            mMedicineSectionBeans.add(item);
            for (SelectMedicineJsonBean.DataBean tempBean : bean.getData()) {
                item = new MedicineSectionBean(false, bean.getTitle());
                item.t = tempBean;
                mMedicineSectionBeans.add(item);
            }
        }
        setSelectCount();
    }

    private void setSelectCount() {
        // With nothing passed in, every drug amount is reset to 0.
        if (selectList == null || selectList.size() == 0) {
            for (MedicineSectionBean bean : mMedicineSectionBeans) {
                if (!bean.isHeader) {
                    bean.t.setMedicineAmount(0);
                }
            }
        } else {
            for (SelectMedicineJsonBean.DataBean dataBean : selectList) {
                for (MedicineSectionBean bean : mMedicineSectionBeans) {
                    if (!bean.isHeader && bean.t.getId().equals(dataBean.getId())) {
                        // Swaps in the passed-in object for a matching id, so its amount and flags
                        // replace those from the response.
                        bean.t = dataBean;
                    }
                }
            }
        }
        // Sums the amounts of the drug rows whose header equals each category title; A1 with 2 and
        // A2 with 1 give A a count of 3.
        for (SelectMedicineJsonBean bean : typeList) {
            int count = 0;
            for (MedicineSectionBean sectionBean : mMedicineSectionBeans) {
                if (!sectionBean.isHeader && sectionBean.header.equals(bean.getTitle())) {
                    count = count + sectionBean.t.getMedicineAmount();
                }
            }
            bean.setSelectCount(count);
        }
        // Both panes are refreshed only after counts are set, so the adapters render the merged
        // data.
        showTypeView();
        showShelvesList();
    }


    private void initDistributorDialog() {
        mBaseDistributorView = new BaseDistributorView(CompareMedicineListActivity.this, distributorList, new BaseDistributorView.OnViewListener() {
            @Override
            public void onClose() {
                ivDistributorArrow.setImageResource(R.drawable.ic_triangle_down_black);
            }

            @Override
            public void onShow() {
                ivDistributorArrow.setImageResource(R.drawable.ic_triangle_up_black);
            }

            @Override
            public void updateData(String ids) {
                getData(ids);
            }
        });
    }

    /**
     * 供应商选择
     */
    private void showDistributorDialog() {
        if (distributorList == null || distributorList.size() <= 0) {
            getDistributorData();
            return;
        }

        // The popup view is built once and reused, reading distributorList as it was when first
        // created.
        if (mBaseDistributorView == null) {
            initDistributorDialog();
        }
        // Posting to the label queues the show until the label has been laid out, so getLeft gives
        // its position as the horizontal offset.
        tvDistributor.post(() -> mBaseDistributorView.show(tvDistributor, tvDistributor.getLeft(), 0));
    }

    private void showTypeView() {
        if(typeAdapter!=null){
            typeAdapter.setNewData(typeList);
        }
        // The category pane is hidden when the response had no categories.
        rvTypes.setVisibility((typeList != null&&!typeList.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    public void showShelvesList()
    {
        if(medicineAdapter!=null){
            medicineAdapter.setNewData(mMedicineSectionBeans);
        }
        // Exactly one of the drug list and the empty message is visible.
        rvServices.setVisibility((mMedicineSectionBeans != null&&!mMedicineSectionBeans.isEmpty()) ? View.VISIBLE : View.GONE);
        tvEmpty.setVisibility((mMedicineSectionBeans == null||mMedicineSectionBeans.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String title) {
        showLoadView(getString(R.string.loading));
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_compare_medicine_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful search ends this screen as well, returning straight to the caller.
        if (resultCode == RESULT_OK && requestCode == 3001){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }



}
