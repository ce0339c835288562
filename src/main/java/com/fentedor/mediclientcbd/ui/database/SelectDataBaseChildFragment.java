/*
 * Shows one database source as a child tab layout and view pager; SelectDataBaseActivity passes
 * "my" or "public" as the source. SelectDataBaseChildPresenter reaches these views through
 * getTabLayout, getViewPager and getMyFragmentManager. initView reads the source tag and item
 * limit and hands the limit to the presenter, then initData asks for that source's channel list.
 * The tag filter opens SelectDiseaseTagActivity with the current selection as comma-joined
 * strings. On return it rebuilds the name and id lists and passes the raw id string to the
 * presenter.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallalio.common.base.BaseFragment;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.database.contract.SelectDataBaseChildContract;
import com.fentedor.mediclientcbd.ui.database.presenter.SelectDataBaseChildPresenter;
import com.fentedor.mediclientcbd.ui.tag.SelectDiseaseTagActivity;
import com.fentedor.mediclientcbd.widget.tablayout.CustomChildTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectDataBaseChildFragment extends BaseFragment<SelectDataBaseChildContract.prsenter> implements SelectDataBaseChildContract.view {

    private String tag;

    @BindView(R.id.tabLayout)
    CustomChildTabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tv_select)
    TextView tvSelect;

    /**
     * Tag ids chosen in SelectDiseaseTagActivity, kept without duplicates and sent back to it the
     * next time it opens.
     */
    private List<String> selectTagIdList;

    private int maxCount = -1;

    private List<String> selectTagNameList;

    /**
     * Request code matched in onActivityResult to recognise the tag picker's result.
     */
    private int REQUEST_CODE_TAG_LIST = 10022;

    @Override
    protected SelectDataBaseChildContract.prsenter createPresenter() {
        return new SelectDataBaseChildPresenter(getActivity());
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_select_database_child;
    }

    @Override
    protected void initData() {
        selectTagNameList = new ArrayList<>();
        selectTagIdList = new ArrayList<>();
        mPresenter.getChannelList(tag);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Both values are read under the keys newIntance writes; with no bundle, tag stays null
        // and maxCount stays -1.
        if (savedInstanceState != null) {
            tag = savedInstanceState.getString("tagType");
            maxCount = savedInstanceState.getInt("maxCount", -1);
        }
        // The presenter gets the limit here, -1 when none was found.
        mPresenter.setMaxCount(maxCount);
        mTabLayout.setBgColor(R.color.color_white);
        mTabLayout.setTextSelectColor(R.color.color_93234E);
        mTabLayout.setTextSize(16);
        mTabLayout.setTextSelectSize(16);

        tvSelect.setOnClickListener(view1 -> {
            Intent intent = new Intent();
            intent.setClass(mContext, SelectDiseaseTagActivity.class);
            intent.putExtra("selectTagNameList", getTagName());
            intent.putExtra("selectTagIdList", getTagIds());
            startActivityForResult(intent, REQUEST_CODE_TAG_LIST);
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TAG_LIST) {
            // Names from the result replace the old list and duplicates in the comma-separated
            // string are dropped, e.g. "a,b,a" becomes [a, b]; an empty or missing extra leaves
            // the list empty.
            selectTagNameList.clear();
            String selectTagNameListStr = data.getStringExtra("selectTagNameList");
            if (!TextUtils.isEmpty(selectTagNameListStr)) {
                String[] selectTagNameArr = selectTagNameListStr.split(",");
                for (String tagName : selectTagNameArr) {
                    if (!selectTagNameList.contains(tagName)) {
                        selectTagNameList.add(tagName);
                    }
                }
            }

            selectTagIdList.clear();
            String selectTagIdListStr = data.getStringExtra("selectTagIdList");
            if (!TextUtils.isEmpty(selectTagIdListStr)) {
                String[] selectTagIdArr = selectTagIdListStr.split(",");
                for (String tid : selectTagIdArr) {
                    if (!selectTagIdList.contains(tid)) {
                        selectTagIdList.add(tid);
                    }
                }
            }

            // Passes the raw id string, not the deduplicated list, so the presenter sees it
            // exactly as the picker returned it.
            mPresenter.onSelectDiseaseTag(selectTagIdListStr);


        }


    }

    /**
     * Stores maxCount under "maxCount" and tag under "tagType" in the fragment arguments, the same
     * keys initView reads.
     */
    public static SelectDataBaseChildFragment newIntance(String tag, int maxCount) {
        SelectDataBaseChildFragment childFragment = new SelectDataBaseChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("maxCount", maxCount);
        bundle.putString("tagType", tag);
        childFragment.setArguments(bundle);
        return childFragment;
    }


    @Override
    public CustomChildTabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    /**
     * Joins ids with commas and no trailing separator, e.g. [1, 2, 3] gives "1,2,3"; an empty list
     * gives an empty string.
     */
    private String getTagIds() {
        String tagIds = "";
        for (int i = 0; i < selectTagIdList.size(); i++) {
            if (i == 0) {
                tagIds = selectTagIdList.get(i);
            } else {
                tagIds = tagIds + "," + selectTagIdList.get(i);
            }
        }
        return tagIds;
    }

    /**
     * Same comma join as getTagIds, applied to the tag names.
     */
    private String getTagName() {
        String tagName = "";
        for (int i = 0; i < selectTagNameList.size(); i++) {
            if (i == 0) {
                tagName = selectTagNameList.get(i);
            } else {
                tagName = tagName + "," + selectTagNameList.get(i);
            }
        }
        return tagName;
    }
}
