/*
 * Shows a full-height dropdown popup with one list of categories that is loaded once from the
 * server and then reused. Callers call initData or updateStaus before showing it: both fetch the
 * list when the adapter is empty and otherwise re-mark the current choice, and the fetch callback
 * marks the choice once data arrives. Tapping a row marks it, stores its id in sortId, hands the
 * AreaData to the registered DoctorInterface and closes the window. Every close path goes through
 * dismiss, which first restores the optional bound TextView's arrow icon and gray text.
 */
package com.fentedor.mediclientcbd.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.GoodAtAdapter;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.bean.Parse.ParseAreaBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.utils.ScreenUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分类
 */
public class SelectSortWindow extends PopupWindow {

    private View mMenuView;
    private LinearLayout ll_layout;
    private TextView tvTextView;
    private ListView lvSort;

    private DoctorInterface factory;
    /**
     * The same list instance is passed to mSortAdapter at construction; after that, the data is
     * read and refilled through the adapter's getData and replaceAll.
     */
    private List<AreaData> mSortList = new ArrayList<>();
    private GoodAtAdapter mSortAdapter;
    private int h;
    private int w;
    private Activity mContext;
    /**
     * Id of the chosen category. updateSelect looks it up in the adapter data, and a blank or
     * unmatched value falls back to row 0.
     */
    private String sortId;

    @SuppressLint("InflateParams")
    public SelectSortWindow(Activity context) {
        super(context);
        this.mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_select_hospatil_popupwindow, null);
        ll_layout = (LinearLayout) mMenuView.findViewById(R.id.pagemain_provice_layout);
        lvSort = (ListView) mMenuView.findViewById(R.id.pagemain_type_listview);
        mSortAdapter = new GoodAtAdapter(context, mSortList);
        lvSort.setAdapter(mSortAdapter);

        h = ScreenUtils.getScreenHeight(mContext);
        w = ScreenUtils.getScreenWidth(mContext);

        // The container wraps its content, while the popup below is set to the full screen height,
        // so the space under the list shows the dim background.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_layout.setLayoutParams(params);

        this.setContentView(mMenuView);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(h);
        this.setFocusable(true);
        // ARGB color with alpha 0x26 (38 of 255), a light black tint behind the list.
        ColorDrawable dw = new ColorDrawable(0x26000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popwin_anim_style);
        // 点击列表下方的区域时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Touch y is in mMenuView coordinates, and the list height is the boundary. With a
                // 600px list, a release at y = 700 closes the window and a release at y = 300 does
                // not. Returning true consumes every touch on the root view, including down and
                // move events.
                int height = lvSort.getHeight();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        update();

        addItemListener();
    }

    @Override
    public void dismiss(){
        // Resets the bound TextView to the collapsed arrow and gray text before the real dismiss.
        // The null check allows a window that has no TextView set.
        Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.icon_cbb);
        if (tvTextView != null) {
            tvTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
            tvTextView.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_color));
        }
        super.dismiss();
    }

    public void setTextView(TextView tv){
        this.tvTextView = tv;
    }

    public void initData() {
        // Either fetches (when the adapter is empty) or re-highlights against the current sortId.
        // The fetch path highlights in its own success callback because the request finishes
        // later.
        if (mSortAdapter.getData().isEmpty()) {
            getSortList();
        } else {
            updateSelect();
        }
    }

    private void addItemListener() {
        lvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row and copies the adapter's selected id into sortId, so a
                // later updateSelect keeps this row. With no DoctorInterface registered, the row
                // is marked but the window stays open.
                mSortAdapter.setSelectId(position);
                mSortAdapter.notifyDataSetChanged();
                sortId = mSortAdapter.getSelectId();
                if (factory != null) {
                    AreaData mData = (AreaData) mSortAdapter.getItem(position);
                    factory.getSort(mData);
                    dismiss();
                }
            }
        });
    }

    /**
     * 更新选中项
     * @param id 选中的分类 id
     */
    public void updateStaus(String id) {
        // The id is set first so that both branches, including the asynchronous fetch, highlight
        // it.
        this.sortId = id;
        if (mSortAdapter.getData().isEmpty()) {
            getSortList();
        } else {
            updateSelect();
        }
    }

    private void updateSelect() {
        // Linear search for sortId. For example, ids [a, b, c] with sortId b give index 1. A blank
        // sortId, or one not in the data, leaves index 0, the first row.
        int index = 0;
        if (!StringUtil.isBlank(sortId)) {
            for (int i=0; i<mSortAdapter.getData().size(); i++) {
                if (mSortAdapter.getData().get(i).getId().equals(sortId)) {
                    index = i;
                    break;
                }
            }
        }
        mSortAdapter.setSelectId(index);
        mSortAdapter.notifyDataSetChanged();
    }

    public void showAtLocation(View parent, int gravity, int x,
                               int y) {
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

    public interface DoctorInterface {
        void getSort(AreaData data);
    }

    // 选择分类的接口
    public void setOnRecive(DoctorInterface factory) {
        this.factory = factory;
    }

    private void getSortList() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.SHOW_SORT_TYPE_LIST, params, new ParseCallBack<ParseAreaBean>() {
            @Override
            public void onSuccess(ParseAreaBean parseAreaBean, ResponseCode responseCode, int code) {
                // A null response, a null list or an empty list leaves the current data and
                // selection unchanged. Only a non-empty list replaces the adapter contents and
                // reapplies sortId.
                if (parseAreaBean != null && parseAreaBean.getList() != null && !parseAreaBean.getList().isEmpty()) {
                    mSortAdapter.replaceAll(parseAreaBean.getList());
                    updateSelect();
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int code) {
                // Failure only shows the server's message. The adapter stays empty, so the next
                // initData or updateStaus call sends the request again.
                ToastUtil.showMessage(responseCode.getMsg());
            }
        }, "selectsort_window", 44);

    }

}
