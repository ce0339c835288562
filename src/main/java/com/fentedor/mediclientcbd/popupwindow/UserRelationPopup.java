/*
 * Shows a popup with a wheel picker of family relations, filled by one GET request started while
 * the window is built. setData moves the wheel to the relation whose value matches a code. The
 * finish button passes the wheel's current UserRelationBean to the registered
 * SelectUserRelationCallBack before closing, while cancel just closes. userRelationBeanList is the
 * shared state: the request fills it, and setData and the finish handler index into it using wheel
 * positions.
 */
package com.fentedor.mediclientcbd.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.Parse.ParseUserRelationBean;
import com.fentedor.mediclientcbd.bean.familyInfor.UserRelationBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.utils.ScreenUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;

import common.wheelview.adapter.ArrayWheelAdapter;
import common.wheelview.lib.WheelView;

import java.util.ArrayList;

/**
 * 选择用户关系
 */
public class UserRelationPopup extends PopupWindow implements View.OnClickListener {

    private Activity mContext;
    private View mMenuView;
    private Button btnCancle;
    private Button btnFinish;
    private int mScreentHieght;
    private WheelView whellView;
    /**
     * Filled only by the relation request. Wheel positions index directly into it, which works
     * because the wheel adapter is built from this same list.
     */
    private ArrayList<UserRelationBean> userRelationBeanList = new ArrayList<>();
    private ArrayWheelAdapter<UserRelationBean> adapter;
    private SelectUserRelationCallBack selectUserRelationCallBack;

    @SuppressLint("InflateParams")
    public UserRelationPopup(Activity context) {
        super(context);
        this.mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_popup_item_window, null);
        mScreentHieght = ScreenUtils.getScreenHeight(mContext);
        init();
    }

    private void init() {

        whellView = (WheelView) mMenuView.findViewById(R.id.wheelView1);
        whellView.setCyclic(false);
        whellView.setTextSize(20);
        btnCancle = (Button) mMenuView.findViewById(R.id.cancel);
        btnCancle.setOnClickListener(this);
        btnFinish = (Button) mMenuView.findViewById(R.id.finsh);
        btnFinish.setOnClickListener(this);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Popup height is a third of the screen plus 100px, e.g. 1920/3 + 100 = 740px.
        setHeight(mScreentHieght/3 + 100);
        setAnimationStyle(R.style.popupAnimation);
        setFocusable(true);
        // ARGB 0x000000 has alpha 0, so the background is fully transparent.
        ColorDrawable dw = new ColorDrawable(0x000000);
        setBackgroundDrawable(dw);
        // 点击顶部布局以上的区域时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // The boundary is the top edge of layout_top inside the root view, and a release
                // above it (smaller y) closes the window. For example, with a top of 120px, y = 50
                // dismisses and y = 200 does not. Returning true consumes all touches on the root
                // view.
                int height = mMenuView.findViewById(R.id.layout_top).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        update();
        getRelationList();
    }

    // 获取用户关系的数据
    private void getRelationList() {
        StringBuilder url = new StringBuilder();
        url.append(Urls.GET_RELATION_LIST);
        RequestParams params = new RequestParams();
        // Requests the family-type relation list; only a successful response changes the wheel.
        params.put("type", "family");
        HttpUtil.getInstance().httGet(Urls.GET_RELATION_LIST, params, new ParseCallBack<ParseUserRelationBean>() {
            @Override
            public void onSuccess(ParseUserRelationBean parseUserRelationBean, ResponseCode responseCode, int code) {
                // A successful response replaces the list. The wheel adapter is only rebuilt when
                // the new list is non-empty, so an empty result does not change the wheel.
                if (parseUserRelationBean != null && parseUserRelationBean.getSysTypeList() != null) {
                    userRelationBeanList.clear();
                    userRelationBeanList.addAll(parseUserRelationBean.getSysTypeList());
                    if (userRelationBeanList.size() != 0) {
                        adapter = new ArrayWheelAdapter<>(userRelationBeanList);
                        whellView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int code) {

            }
        }, "userrelationpopup", 62);
    }

    // 设置指定的数据
    public void setData(String code) {
        // Matching is by each bean's value, and the loop does not stop at a match, so with
        // duplicate values the last one wins. If the list has not loaded yet, a non-empty code
        // leaves the wheel where it is, while an empty code moves it to the first item.
        if (!StringUtils.isEmpty(code)) {
            for (int i = 0; i < userRelationBeanList.size(); i++) {
                if (code.equals(userRelationBeanList.get(i).getValue())) {
                    whellView.setCurrentItem(i);
                }
            }
        } else {
            whellView.setCurrentItem(0);
        }
    };

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.finsh:
                // The size check covers a tap before the data loads, and the wheel index is used
                // directly as the list index. The window closes whether or not a callback runs.
                if (selectUserRelationCallBack != null && userRelationBeanList.size() > 0) {
                    int currentIndex = whellView.getCurrentItem();
                    UserRelationBean selRelation = userRelationBeanList.get(currentIndex);
                    selectUserRelationCallBack.getSelectUserRelation(selRelation);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setSelectUserRelationCallBack(SelectUserRelationCallBack selectStreetCallBack) {
        this.selectUserRelationCallBack = selectStreetCallBack;
    }

    public interface SelectUserRelationCallBack {
        void getSelectUserRelation(UserRelationBean bean);
    }

}
