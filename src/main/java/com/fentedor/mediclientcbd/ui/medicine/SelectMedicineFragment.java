/*
 * Shows a two-pane medicine picker: a list of categories beside a sectioned list of medicines
 * grouped under category headers. initView builds both adapters, then initData fetches the shelf
 * list for shelfType. dealWithData flattens the response into header and item rows, merges in
 * amounts already picked in selectList and totals them per category before both lists refresh. The
 * plus and minus buttons change a medicine's amount and its category badge together. Tapping a
 * category scrolls the medicine list to its header, and user scrolling moves the category
 * highlight to the first visible row's section; curTypeIndex and isOnClickType are the state these
 * two paths share.
 */
package com.fentedor.mediclientcbd.ui.medicine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.base.BaseAppFragment;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.medicine.bean.MedicineSectionBean;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;
import com.fentedor.mediclientcbd.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectMedicineFragment extends BaseFragment<BasePresenter> {
    @BindView(R.id.rv_services)
    XRecyclerView rvServices;
    @BindView(R.id.rv_types)
    XRecyclerView rvTypes;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private BaseSectionQuickAdapter<MedicineSectionBean, BaseViewHolder> medicineAdapter;
    private BaseQuickAdapter<SelectMedicineJsonBean, BaseViewHolder> typeAdapter;
    /**
     * Set when a category tap starts a programmatic scroll, so the scroll listener skips the next
     * onScrolled instead of re-deriving the category from the first visible row.
     */
    private boolean isOnClickType = false;
    /**
     * Categories from the last response. dealWithData replaces this reference, so typeAdapter only
     * sees the new list once showTypeView hands it over.
     */
    private List<SelectMedicineJsonBean> typeList = new ArrayList<>();
    /**
     * Flat rows for the medicine list: each category header followed by its items. It is filled in
     * place, so it stays the list the section adapter was built with, and its indexes are the
     * adapter positions used by the click and scroll code.
     */
    private List<MedicineSectionBean> mMedicineSectionBeans = new ArrayList<>();
    /**
     * Medicines picked before this screen, set through loadData and matched by id against fetched
     * items.
     */
    private ArrayList<SelectMedicineJsonBean.DataBean> selectList = new ArrayList<>();
    /**
     * Shelf type sent with the list request; stays "0" unless loadData sets another.
     */
    private String shelfType = "0";
    /**
     * Index in typeList of the highlighted category, written by category taps and by the scroll
     * listener.
     */
    private int curTypeIndex = 0;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_select_medicine;
    }


    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {

    }

    /**
     * Rebuilds the rows: one header row per category, then one row per medicine in it. Item rows
     * are built with the header flag off but still carry the category title, which is how later
     * code maps any row back to its category. For example, category A with two medicines and B
     * with one give five rows: A, a1, a2, B, b1.
     */
    private void dealWithData(List<SelectMedicineJsonBean> dataBeans) {
        typeList = dataBeans;
        mMedicineSectionBeans.clear();
        for (SelectMedicineJsonBean dataBean : dataBeans) {
            MedicineSectionBean medicineSectionBean = new MedicineSectionBean(true, dataBean.getTitle());
            mMedicineSectionBeans.add(medicineSectionBean);
            for (SelectMedicineJsonBean.DataBean dataBeanX : dataBean.getData()) {
                MedicineSectionBean header = new MedicineSectionBean(false, dataBean.getTitle());
                header.t = dataBeanX;
                mMedicineSectionBeans.add(header);
            }
        }
        // Merging counts also refreshes both lists, so it has to run after the rows are rebuilt.
        setSelectCount();
    }

    private void initMedicineAdapter() {
        medicineAdapter = new BaseSectionQuickAdapter<MedicineSectionBean, BaseViewHolder>(R.layout.item_select_medicine, R.layout.item_select_medicine_header_layout, mMedicineSectionBeans) {
            // Moves a medicine's amount by one, redraws its row, then finds the category whose
            // title equals the row's section title and moves its badge count by the same step. The
            // bean is changed in place, so when it came from selectList that list holds the new
            // amount too.
            private void setSelectCount(boolean add, SelectMedicineJsonBean.DataBean dataBean, int pos) {
                int count = dataBean.getMedicineAmount();
                if (add) {
                    count++;
                } else {
                    count--;
                }
                dataBean.setMedicineAmount(count);
                notifyItemChanged(pos);
                String title = mMedicineSectionBeans.get(pos).header;

                for (int i = 0; i < typeList.size(); i++) {
                    if (title.equals(typeList.get(i).getTitle())) {
                        int selectCount = typeList.get(i).getSelectCount();
                        if (add) {
                            selectCount++;
                        } else {
                            selectCount--;
                        }
                        typeList.get(i).setSelectCount(selectCount);
                        typeAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, MedicineSectionBean item) {
                SelectMedicineJsonBean.DataBean dataBean = item.t;
                ImageLoader.getInstance().loadImage(mContext, dataBean.getIcon(), helper.getView(R.id.iv_icon), R.drawable.ic_default_image);
                helper.setText(R.id.tv_field1, dataBean.getTitleDisplay());
                helper.setText(R.id.tv_field2, "厂家：" + dataBean.getManufacturer());
                helper.setText(R.id.tv_field3, "剂型：" + dataBean.getDosageForm());
                // The prefix 零售价：￥ is five characters, so the colour span starting at index 4
                // begins at ￥ and the size span starting at index 5 covers only the formatted
                // price.
                SpannableString spannableString = new SpannableString("零售价：￥" + MoneyUtil.getMoney(dataBean.getPrice()));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#CD1818"));
                spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtils.sp2px(mContext, 14));
                spannableString.setSpan(absoluteSizeSpan, 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_field4, spannableString);
                TextView tvSelectCount = helper.getView(R.id.tv_select_count);
                tvSelectCount.setText(String.valueOf(dataBean.getMedicineAmount()));
                // The count label and the minus button are shown only while the amount is above
                // zero, so this row offers no minus at zero.
                tvSelectCount.setVisibility(dataBean.getMedicineAmount() > 0 ? View.VISIBLE : View.GONE);
                helper.setGone(R.id.iv_count_reduce, dataBean.getMedicineAmount() > 0);
                // The position is read at click time, not at bind time, so it follows the row if
                // it has moved since binding.
                helper.getView(R.id.iv_count_add).setOnClickListener(v -> {
                    setSelectCount(true, dataBean, helper.getAdapterPosition());
                });
                helper.getView(R.id.iv_count_reduce).setOnClickListener(v -> {
                    setSelectCount(false, dataBean, helper.getAdapterPosition());
                });
            }

            @Override
            protected void convertHead(BaseViewHolder helper, MedicineSectionBean item) {
                helper.setText(R.id.tv_header, item.header);
            }
        };
        rvServices.setAdapter(medicineAdapter);
        // Tapping a medicine row opens the route stored on that medicine; header rows do nothing.
        medicineAdapter.setOnItemClickListener((adapter, view, position) -> {
            MedicineSectionBean sectionEntity = mMedicineSectionBeans.get(position);
            if (!sectionEntity.isHeader) {
                RouterManager.getInstance().navigation(mContext, sectionEntity.t.getRouter());
            }
        });
        setFirstVisibility();
    }


    private void initTypeAdapter() {
        typeAdapter = new BaseQuickAdapter<SelectMedicineJsonBean, BaseViewHolder>(R.layout.item_select_medicine_type, typeList) {

            @Override
            protected void convert(BaseViewHolder helper, SelectMedicineJsonBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                // Only the row at curTypeIndex gets the highlight text and background colours. Any
                // change to curTypeIndex therefore needs a full refresh to clear the old
                // highlight.
                helper.setTextColor(R.id.tv_title, helper.getAdapterPosition() == curTypeIndex ? getResources().getColor(R.color.color_BE3468) : getResources().getColor(R.color.color_4A4A4A));
                helper.setBackgroundColor(R.id.item_view, helper.getAdapterPosition() == curTypeIndex ? getResources().getColor(R.color.color_F0F0F0) : getResources().getColor(R.color.color_white));
                helper.setText(R.id.tv_select_count, item.getSelectCount() + "");
                // The badge shows the category's selected total and is hidden at zero.
                helper.setGone(R.id.tv_select_count, item.getSelectCount() > 0);
            }
        };
        // A tap on the category that is already highlighted does nothing. Otherwise the highlight
        // moves, and the flag is set before the scroll so that the resulting scroll event does not
        // override the tapped category.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (curTypeIndex == position) {
                return;
            }
            curTypeIndex = position;
            typeAdapter.notifyDataSetChanged();
            isOnClickType = true;
            locationMedicine();
        });
        rvTypes.setAdapter(typeAdapter);
    }

    /**
     * Scrolls the medicine list to the header row whose title equals the highlighted category.
     * With a LinearLayoutManager, offset 0 puts that header at the top edge; other managers only
     * bring it into view. Nothing happens if no header matches.
     */
    private void locationMedicine() {
        String typeName = typeList.get(curTypeIndex).getTitle();
        for (int i = 0; i < mMedicineSectionBeans.size(); i++) {
            if (mMedicineSectionBeans.get(i).isHeader && mMedicineSectionBeans.get(i).header.equals(typeName)) {
                RecyclerView.LayoutManager manager = rvServices.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                } else {
                    rvServices.scrollToPosition(i);
                }
                break;
            }
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        initMedicineAdapter();
        initTypeAdapter();
    }

    /**
     * Only stores the values. They take effect when getData runs afterwards and its response is
     * merged with selectList.
     */
    public void loadData(String shelfType, ArrayList<SelectMedicineJsonBean.DataBean> selectList) {
        this.shelfType = shelfType;
        this.selectList = selectList;
    }

    @Override
    protected void initData() {
        RxBus.getDefault().register(this);
        getData(shelfType);
    }

    /**
     * Requests the goods shelf list for the given shelf type under BaseAppFragment.TAG. On success
     * the response string is parsed as a list of categories and passed to dealWithData. Both
     * success and failure hide the loading view.
     */
    public void getData(String appType) {
        showLoadView("");
        RequestParams requestParams = new RequestParams();

        requestParams.put("shelfType", appType);
        HttpUtil.getInstance().httGet("/drugs/goodsshelf/list/", requestParams, new ParseCallback() {
            @Override
            public void onFailure(ResponseCode responseCode, int errorCode) {
                super.onFailure(responseCode, errorCode);
                hideLoadView();
            }

            @Override
            public void onSuccess(Object tag, ResponseCode responseCode, int code) {
                List<SelectMedicineJsonBean> dataBeans = JsonUtil.parseArrList(responseCode.getResponseStr(), SelectMedicineJsonBean.class);
                dealWithData(dataBeans);
                hideLoadView();

            }
        }, BaseAppFragment.TAG);
    }

    /**
     * Re-sets the adapter to the row list, then shows either the list or the empty label depending
     * on whether any rows exist.
     */
    public void showShelvesList() {
        if (medicineAdapter != null) {
            medicineAdapter.setNewData(mMedicineSectionBeans);
        }
        rvServices.setVisibility(mMedicineSectionBeans == null || mMedicineSectionBeans.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(mMedicineSectionBeans == null || mMedicineSectionBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Hands the current typeList to the adapter, which is needed because dealWithData swaps the
     * list reference. The category list is hidden when there are no categories.
     */
    private void showTypeView() {
        if (typeAdapter != null) {
            typeAdapter.setNewData(typeList);
        }
        rvTypes.setVisibility(typeList == null || typeList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }


    public List<MedicineSectionBean> getMedicineSectionBeans() {
        return mMedicineSectionBeans;
    }

    /**
     * The first pass replaces each fetched item whose id matches a bean in selectList with that
     * bean, so earlier amounts carry over and later plus or minus taps write into the same
     * objects. The second pass totals item amounts per category by section title; for example, a
     * category whose items hold 2 and 1 gets a selectCount of 3.
     */
    private void setSelectCount() {
        for (SelectMedicineJsonBean.DataBean dataBean : selectList) {
            for (MedicineSectionBean sectionBean : mMedicineSectionBeans) {
                if (sectionBean.isHeader) {
                    continue;
                }
                if (sectionBean.t.getId().equals(dataBean.getId())) {
                    sectionBean.t = dataBean;
                }
            }
        }
        for (SelectMedicineJsonBean jsonBean : typeList) {
            int count = 0;
            for (MedicineSectionBean sectionBean : mMedicineSectionBeans) {
                if (sectionBean.isHeader) {
                    continue;
                }
                if (sectionBean.header.equals(jsonBean.getTitle())) {
                    count += sectionBean.t.getMedicineAmount();
                }

            }
            jsonBean.setSelectCount(count);
        }
        showTypeView();
        showShelvesList();
    }

    /**
     * Keeps the category highlight in step with the user's scrolling of the medicine list.
     */
    private void setFirstVisibility() {
        rvServices.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skips exactly one event after a category tap, so the tapped category stays
                // highlighted.
                if (isOnClickType) {
                    isOnClickType = false;
                    return;
                }
                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                if (mLayoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mLayoutManager;
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    //获取当前的item的组名
                    String currentType = mMedicineSectionBeans.get(firstPosition).header;
                    // Header and item rows both carry the section title, so the first visible row
                    // of either kind names its category. If that category is already highlighted
                    // nothing is redrawn; otherwise the first category with that title becomes
                    // current.
                    if (typeList.get(curTypeIndex).getTitle().equals(currentType)) {
                        return;
                    }
                    for (int i = 0; i < typeList.size(); i++) {
                        if (typeList.get(i).getTitle().equals(currentType)) {
                            curTypeIndex = i;
                            typeAdapter.notifyDataSetChanged();
                            return;
                        }
                    }

                }
            }
        });
    }
}
