/*
 * Shows health-information categories as tabs, each backed by its own HealthInfoFragment page. The
 * category list is requested over HTTP the first time the fragment is resumed or becomes visible
 * after its view is inflated. The response arrives through onSuccess, which hands the parsed
 * titles to addTitleTag. addTitleTag builds one tab and one child fragment per category and wires
 * the ViewPager adapter to the TabLayout. The isInit flag, set in onCreateView, and the adapter
 * reference, cleared there, tie each fetch and each adapter setup to one inflated view.
 */
package com.fentedor.mediclientcbd.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.adapter.MyFragmentPageAdapter;
import com.fentedor.mediclientcbd.base.BaseFragment;
import com.fentedor.mediclientcbd.bean.TitleStatusBean;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationFragment extends BaseFragment implements HttpRequestCallBack {

    private View view;

    private List<TitleStatusBean> titleList = new ArrayList<TitleStatusBean>();
    private List<Fragment> fragments;
    private MyFragmentPageAdapter adapter;

    private List<String> tagList = new ArrayList<String>();
    private TabLayout mTabLayout;
    private String tag;
    private ViewPager viewPager;
    private HealthInfoFragment healthInfoFragment;
    private Bundle bundle;

    /**
     * Id returned by httpGet for the category request; onSuccess compares it with requestId so
     * only that response rebuilds the tabs.
     */
    private int getTagId;
    private boolean isInit;
    private Map<String, String> rblMap = new HashMap<String, String>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_info,container,false);
        // Resetting both with the new view makes the next getDataList call fetch categories again
        // and lets addTitleTag create a fresh adapter for the new ViewPager.
        isInit = true;
        adapter = null;

        initViewById();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            getDataList();
        }
    }

    @Override
    protected void initViewById() {
        mTabLayout = (TabLayout) view.findViewById(R.id.mTabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
    }

    @Override
    protected void initViewTitle() {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        getDataList();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }



    /**
     * Called from both onResume and setUserVisibleHint(true). The analytics point is logged on
     * every call, but the category request goes out only once per inflated view because isInit is
     * cleared before it is sent.
     */
    private void getDataList() {
        RBIUtils.rBIpoint(getActivity(),"dis_c_Magazine_list_1",rblMap);
        if (isInit){
            isInit = false;
            getHealthTitle();
        }
    }

    /**
     * 获取健康资讯的标题
     */
    private void  getHealthTitle() {
        StringBuilder url = new StringBuilder();
        url.append("http://m.service.example").append("/essay/category/");
        RequestParams params = new RequestParams();
        getTagId = HttpClientUtils.getInstance().httpGet(getActivity(),url.toString(),params,true,this);
    }

    @Override
    public void onSuccess(boolean flag, String content, int requestId) {

        if (flag){
            if (requestId==getTagId){
                titleList.clear();
                // The parsed list replaces the field; an empty result leaves the tabs untouched.
                titleList = JsonUtils.getHealthCategory(content);
                if (titleList.size()>0){
                    addTitleTag();
                }
            }

        }else {
            ToastUtil.showMessage(JsonUtils.getErrorMessage(content));
        }
    }

    private void addTitleTag() {
        fragments = new ArrayList<Fragment>();
        fragments.clear();
        tagList.clear();

        int size = titleList.size();

        for (int i=0;i<size;i++){
            tag = titleList.get(i).getCategory();
            tagList.add(tag);
            mTabLayout.addTab(mTabLayout.newTab().setText(tag));
            // Each page gets its category text under "category" and its zero-based tab index under
            // "value", so with three categories the third page receives value 2.
            bundle = new Bundle();
            bundle.putString("category",tag);
            bundle.putInt("value",i);
            healthInfoFragment = new HealthInfoFragment();
            healthInfoFragment.setArguments(bundle);
            fragments.add(healthInfoFragment);
        }

        /**
         * 控制adapter每个视图只被实例化一次
         * */
        if (adapter==null) {
            // This setup runs only while adapter is null, which onCreateView ensures for the first
            // response after each inflation.
            adapter = new MyFragmentPageAdapter(getChildFragmentManager(), viewPager, fragments, tagList);
            viewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(viewPager);
            mTabLayout.setTabsFromPagerAdapter(adapter);
            // Up to four tabs keep the TabLayout's default mode; five or more categories switch to
            // scrollable tabs.
            if (tagList.size() > 4) {
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }
    }
}
