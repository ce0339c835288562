/*
 * Shows a two-wheel popup for body height in centimetres and weight in kilograms. init fills the
 * height wheel from the 100 to 250 interval and the weight wheel from the 20 to 150 interval, both
 * starting at their first entry; confirm reads the strings shown on each wheel and hands them to
 * the callback before closing.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;

import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：   身高体重
 */

public class WeightWheelViewWindow extends BaseWheelView {
    private onSelectWeightCallback mCallback;

    private List<String> weightList;
    private List<String> heightList;

    public WeightWheelViewWindow(Context context, onSelectWeightCallback callback) {
        super(context, ViewType.TWO);
        this.mCallback = callback;
    }

    @Override
    public void init() {
        //选项1
        heightList = new ArrayList<>();
        weightList = new ArrayList<>();

        heightList.addAll(CommonUtil.getIntervalList(100, 250));
        weightList.addAll(CommonUtil.getIntervalList(20, 150));

        // Index 0 starts each wheel at the low end of its range.
        setAdapter1(heightList, 0);
        setAdapter2(weightList, 0);
        wv_option1.setLabel(" CM");
        wv_option2.setLabel(" KG");
    }

    @Override
    public void confirm() {
        // 身高体重回调方法
        if (mCallback != null) {
            // The cast holds because the adapters were given the string lists built in init.
            String height = (String) wv_option1.getAdapter().getItem(wv_option1.getCurrentItem());
            String weight = (String) wv_option2.getAdapter().getItem(wv_option2.getCurrentItem());
            mCallback.onSelectWeight(height, weight);
        }
        dismiss();
    }

    @Override
    public void cancel() {
        dismiss();
    }

    // 身高体重返回回调
    public interface onSelectWeightCallback {
        public void onSelectWeight(String height, String weight);
    }
}
