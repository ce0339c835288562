/*
 * Shows one page of database content split into channel tabs, with a button that filters by
 * disease tags. initData creates the tag lists and asks the presenter for the channel list; the
 * presenter builds the tabs through getMyFragmentManager, getTabLayout and getViewPager. Tapping
 * tv_select opens the tag picker with the current names and ids as comma-joined strings. An OK
 * result is split back into lists without duplicates, and the raw id string goes to the
 * presenter's onSelectDiseaseTag.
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
import com.zallalio.common.log.MaxLog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.database.contract.DataBaseChildContract;
import com.fentedor.mediclientcbd.ui.database.presenter.DataBaseChildPresenter;
import com.fentedor.mediclientcbd.ui.tag.SelectDiseaseTagActivity;
import com.fentedor.mediclientcbd.widget.tablayout.CustomChildTabLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBaseChildFragment extends BaseFragment<DataBaseChildContract.prsenter> implements DataBaseChildContract.view {

    @BindView(R.id.tabLayout)
    CustomChildTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tv_select)
    TextView tvSelect;
    private String tag;

    /**
     * The same value that onActivityResult checks to recognise the picker's reply.
     */
    private int REQUEST_CODE_TAG_LIST = 10022;


    /**
     * 已选中的标签
     */
    private List<String> selectTagNameList;
    /**
     * Filled separately from the names and deduplicated on its own, so positions in the two lists
     * need not line up.
     */
    private List<String> selectTagIdList;

    /**
     * Joins the ids with commas: ["3","7"] gives "3,7", and no ids gives "".
     */
    private String getTagIds() {
        String tagIds = "";
        for (int i = 0; i < selectTagIdList.size(); i++) {
            String s = selectTagIdList.get(i);
            if (i == 0) {
                tagIds = s;
            } else {
                tagIds = tagIds + "," + s;
            }
        }
        return tagIds;
    }

    /**
     * Joins the names the same way; the picker receives both strings.
     */
    private String getTagName() {
        String tagNames = "";
        for (int i = 0; i < selectTagNameList.size(); i++) {
            String s = selectTagNameList.get(i);
            if (i == 0) {
                tagNames = s;
            } else {
                tagNames = tagNames + "," + s;
            }
        }
        return tagNames;
    }


    /**
     * The type goes into the arguments under "tagType"; the host activity passes "my" or "public".
     */
    public static DataBaseChildFragment newIntance(String type) {
        DataBaseChildFragment fragment = new DataBaseChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tagType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DataBaseChildContract.prsenter createPresenter() {
        // The presenter gets the host activity as its context.
        return new DataBaseChildPresenter(getActivity());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_database_child;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        // Both lists must exist before tv_select is tapped, because getTagIds and getTagName read
        // them.
        selectTagNameList = new ArrayList<>();
        selectTagIdList = new ArrayList<>();

        mPresenter.getChannelList(tag);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        if (savedInstanceState != null) {
            tag = savedInstanceState.getString("tagType");
        }
        // Colors are passed as resource ids; selected and unselected tabs share text size 16.
        mTabLayout.setBgColor(R.color.color_white);
        mTabLayout.setUnTextColor(R.color.color_4A4A4A);
        mTabLayout.setTextSelectColor(R.color.color_BE3468);
        mTabLayout.setTextSize(16);
        mTabLayout.setTextSelectSize(16);

        tvSelect.setOnClickListener(this);
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        // Uses the child fragment manager because the pages are nested inside this fragment, which
        // itself sits in a pager.
        return getChildFragmentManager();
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
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String tag) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or a cancelled picker leave the current selection as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TAG_LIST) {
            selectTagNameList.clear();
            String selectTagNames = data.getStringExtra("selectTagNameList");
            if(!TextUtils.isEmpty(selectTagNames)){
                // Splitting "a,b,a" keeps ["a","b"], in first-occurrence order.
                String[] tagNames = selectTagNames.split(",");
                for (String tagName : tagNames) {
                    if (!selectTagNameList.contains(tagName)) {
                        selectTagNameList.add(tagName);
                    }
                }
            }


            selectTagIdList.clear();
            String selectTagIds = data.getStringExtra("selectTagIdList");
            if(!TextUtils.isEmpty(selectTagIds)){
                String[] tagIds = selectTagIds.split(",");
                for (String tagId : tagIds) {
                    if (!selectTagIdList.contains(tagId)) {
                        selectTagIdList.add(tagId);
                    }
                }
            }
            // The presenter gets the raw id string from the picker, not the deduplicated list, so
            // "3,3" reaches it unchanged.
            MaxLog.i("selectTagIdList: " + selectTagIds);
            //拿到选中的标签ids
            mPresenter.onSelectDiseaseTag(selectTagIds);

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_select) {
            //选择标签
            Intent intent = new Intent();
            intent.setClass(mContext, SelectDiseaseTagActivity.class);
            // The current selection goes to the picker as comma-joined strings, under the same
            // keys that its result uses.
            intent.putExtra("selectTagNameList", getTagName());
            intent.putExtra("selectTagIdList", getTagIds());
            startActivityForResult(intent, REQUEST_CODE_TAG_LIST);
        }
    }
}
