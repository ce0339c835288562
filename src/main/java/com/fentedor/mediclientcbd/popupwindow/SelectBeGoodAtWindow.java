/*
 * Pop-up with two linked lists, a parent column and a child column, filled with AreaData entries
 * from a SelectBeGoodAtPresenter. loadData asks the presenter for parents; showParentList fills
 * the left adapter and calls updatePrentSelect, which marks the entry matching the stored district
 * and requests that entry's children. showSubList fills the right adapter and marks the entry
 * matching the stored street. Tapping a parent reloads the children, and tapping a child hands it
 * to the DoctorInterface callback and closes the window. dismiss restores the look of a TextView
 * the caller registered.
 */
package com.fentedor.mediclientcbd.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.GoodAtAdapter;
import com.fentedor.mediclientcbd.adapter.LeftGoodAtAdapter;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.popupwindow.contract.SelectBeGoodAtContract;
import com.fentedor.mediclientcbd.popupwindow.presenter.SelectBeGoodAtPresenter;
import com.fentedor.mediclientcbd.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义PopupWindow，填充内容
 *
 */
public class SelectBeGoodAtWindow extends PopupWindow implements SelectBeGoodAtContract.view {

    /**
     * Activity used for inflation, screen size, resources and the presenter.
     */
    private Activity mContext;

    private View mMenuView;
    private ListView lvParent,lvSub;

    private DoctorInterface factory;
    private LinearLayout ll_layout;

    private LeftGoodAtAdapter mParentAdapter;
    private GoodAtAdapter mSubAdapter;
    /**
     * Initial backing lists handed to the adapters; later data arrives through replaceAll.
     */
    private List<AreaData> mDataParent = new ArrayList<>();
    private List<AreaData> mDataSub = new ArrayList<>();
    /**
     * Screen height, read once in initView; it sizes the list area and sets the touch cut-off.
     */
    private int h;
    private int w;
    /**
     * Caller's TextView whose trailing icon and colour are reset when the window closes; may stay
     * null.
     */
    private TextView tvTextView;
    private SelectBeGoodAtContract.presenter mPresenter;

    /**
     * Target for the child column, matched by id against each new child list.
     */
    private AreaData street;
    /**
     * Target for the parent column, matched by id in updatePrentSelect.
     */
    private AreaData district;
    /**
     * 构造方法自动调用Activity的布局方法，并设置connentView为该布局
     */
    @SuppressLint("InflateParams")
    public SelectBeGoodAtWindow(Activity context) {
        // initView must run before initData, which attaches adapters to the list views found
        // there; the presenter starts only after the adapters exist.
        super(context);
        mContext = context;
        initView();
        initData();
    }


    /**
     * 初始化视图
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_select_doctor, null);
        ll_layout = (LinearLayout) mMenuView.findViewById(R.id.pagemain_provice_layout);
        lvParent = (ListView) mMenuView.findViewById(R.id.pagemain_type_listview);
        lvSub = (ListView) mMenuView.findViewById(R.id.pagemain_disease_listview);

        h = ScreenUtils.getScreenHeight(mContext);
        w = ScreenUtils.getScreenWidth(mContext);

        // The list area is half the screen height less 100 px, e.g. 1920 gives 860 px, while the
        // window spans the full height, so the dimmed part below the lists covers the rest.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, h / 2 - 100);
        ll_layout.setLayoutParams(params);
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(h);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x26000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popwin_anim_style);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Same cut-off as the list area: an ACTION_UP below 860 px on a 1920 px screen
                // lands in the dimmed part and closes the window. Returning true consumes every
                // touch on the root view.
                int height = h/2 - 100;
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        // 销毁弹出框
                        dismiss();
                    }
                }
                return true;
            }
        });
        update();
        addItemListener();
    }

    private void initData() {

        mParentAdapter = new LeftGoodAtAdapter(mContext,mDataParent);
        lvParent.setAdapter(mParentAdapter);

        mSubAdapter = new GoodAtAdapter(mContext,mDataSub);
        lvSub.setAdapter(mSubAdapter);

        mPresenter = new SelectBeGoodAtPresenter(mContext,this);
        mPresenter.start();
    }

    @Override
    public void dismiss() {
        Resources resource = mContext.getResources();
        Drawable drawable = resource.getDrawable(R.drawable.icon_cbb);
        if(tvTextView !=null){
            tvTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,drawable, null);
            tvTextView.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_color));
        }
        super.dismiss();
    }

    public void setTextView(TextView tv) {
        tvTextView = tv;
    }

    /**
     * Parents are requested only while the parent adapter holds none, so reopening the window
     * reuses the loaded column.
     */
    public void loadData() {
        if (mParentAdapter.getData().isEmpty() || mParentAdapter.getData() == null) {
            mPresenter.getParentList();
        }
    }

    //页面listview的点击监听
    private void addItemListener() {
        lvParent.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The tapped row is marked, then children are requested for the entry at the
                // position the adapter reports from getCode.
                mParentAdapter.setSelectId(position);
                mParentAdapter.notifyDataSetChanged();

                mPresenter.getSubList(mParentAdapter.getData().get(mParentAdapter.getCode()).getId());
            }
        });
        lvSub.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                mSubAdapter.setSelectId(position);
                mSubAdapter.notifyDataSetChanged();
                final AreaData mData = (AreaData) mSubAdapter.getItem(position);

                // The window closes only when a callback is set; otherwise the tapped child just
                // stays highlighted.
                if (factory != null) {
                    factory.getGoodAt(mData);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        update();
        super.showAsDropDown(anchor, xoff, yoff);
    }


    public void setOnRecive(DoctorInterface factory) {
        this.factory = factory;
    }

    /**
     * 反向传值
     *
     */
    public interface DoctorInterface {
        /**
         * 获取反向传值
         *
         */
        void getGoodAt(AreaData mData);
    }


    @Override
    public void showParentList(List<AreaData> mParentList) {
        // After the parent data is swapped, the district target is reapplied, which also loads the
        // children.
        mParentAdapter.replaceAll(mParentList);
        updatePrentSelect();
    }

    @Override
    public void showSubList(List<AreaData> mSubList) {
        // After the child data is swapped, the street target is reapplied.
        mSubAdapter.replaceAll(mSubList);
        updateSubSelect();
    }

    @Override
    public void setPresenter(SelectBeGoodAtContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showNetError() {

    }

    /**
     * Stores the street target and re-marks it in the already loaded child column.
     */
    public void setStreet(AreaData street) {
        this.street = street;
        updateSubSelect();
    }

    /**
     * Stores the district target; re-marking the parent column also requests a fresh child list
     * when parents are loaded.
     */
    public void setDistrict(AreaData district) {
        this.district = district;
        updatePrentSelect();
    }

    /**
     * 重新设置父级选中项
     */
    private void updatePrentSelect(){
        // With parent ids 11, 12, 13 and district id 13 the loop gives 2; no district, a blank id
        // or no match leaves 0.
        int index = 0;
        if(district!=null && !StringUtil.isBlank(district.getId())){
            for(int i=0;i<mParentAdapter.getData().size();i++){
                if(mParentAdapter.getData().get(i).getId().equals(district.getId())){
                    index = i;
                    break;
                }
            }
        }

        // Scrolls the parent column to its top whichever row gets marked.
        lvParent.setSelection(0);
        mParentAdapter.setSelectId(index);
        mParentAdapter.notifyDataSetChanged();

        // Children are requested only when there are parents to pick from.
        if(mParentAdapter.getData()!=null && !mParentAdapter.getData().isEmpty()){
            mPresenter.getSubList(mParentAdapter.getData().get(mParentAdapter.getCode()).getId());
        }
    }
    /**
     * 重新设置子级选中项
     */
    private void updateSubSelect(){
        // Same matching for the street: a match sets its position, while no street, a blank id or
        // no match marks the first child.
        int index = 0;
        if(street!=null && !StringUtil.isBlank(street.getId())){
            for(int i=0;i<mSubAdapter.getData().size();i++){
                if(mSubAdapter.getData().get(i).getId().equals(street.getId())){
                    index = i;
                    break;
                }
            }
        }
        // Scrolls the child column to its top whichever row gets marked.
        lvSub.setSelection(0);
        mSubAdapter.setSelectId(index);
        mSubAdapter.notifyDataSetChanged();
    }

}
