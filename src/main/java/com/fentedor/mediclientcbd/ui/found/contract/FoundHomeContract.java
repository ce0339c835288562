/*
 * Declares the MVP contract for the home screen of the found section. The presenter wires a
 * sliding tab layout to a pager, loads nearby recommended doctors and handles the result of a city
 * pick. The model delivers the doctor list through the callback.
 */
package com.fentedor.mediclientcbd.ui.found.contract;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.found.RecommendDocData;

import java.util.List;

public class FoundHomeContract {

    public interface view extends BaseView{
        /**
         * Tab布局，更多
         * @return
         */
        FragmentManager getTabFragmentManager();

        /**
         * 显示推荐医生请求错误Toast
         * @param code
         * @param message
         * @param clickListener
         */
        void showErrorTip(int code, String message, View.OnClickListener clickListener);
    }

    /**
     * onActivityResult has the same three parameters as the Android activity result, so the host
     * screen can pass a returned city pick through as it is.
     */
    public interface presenter extends IPresenter<view>{

        /**
         * 初始化TabLayout
         * @param slidingTabLayout
         * @param viewPager
         */
        void initTabLayout(SlidingTabLayout slidingTabLayout, ViewPager viewPager);

        /**
         * 加载附近推荐医生
         */
        void loadRecommendDoctor();

        /**
         * 选城市返回
         * @param requestCode
         * @param resultCode
         * @param data
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface callback extends BaseCallback {
        /**
         * FoundHomeModel calls this only when the response body is non-empty, so an empty reply
         * leaves the view as it was.
         */
        void onGetRecommendDocList(List<RecommendDocData> recommendDocList);

    }
}
