/*
 * Manages one channel's page inside the found screen: a view pager of list fragments, one per tag,
 * plus a filter list in a right-side drawer. getChannelList attaches the filter adapter to the
 * view's recycler and asks the model for tags. onGetChannelList then builds the tabs and fragments
 * and links each tab to that tag's third-level menu. Picking a filter refreshes the fragment under
 * the current tab. bindModel must run before getChannelList, and getChannelList before any
 * callback, because the model and the filter adapter are created there.
 */
package com.fentedor.mediclientcbd.ui.found.presenter;

import android.content.Context;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.found.FoundScreenData;
import com.fentedor.mediclientcbd.data.found.FoundTagsData;
import com.fentedor.mediclientcbd.ui.found.FoundListFragment;
import com.fentedor.mediclientcbd.ui.found.adapter.FoundScreenListAdapter;
import com.fentedor.mediclientcbd.ui.found.contract.FoundChildContract;
import com.fentedor.mediclientcbd.ui.found.model.FoundChildModel;
import com.fentedor.mediclientcbd.widget.tablayout.CustomChildTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FoundChildPresenter extends BasePresenter<FoundChildContract.view> implements FoundChildContract.prsenter,
        FoundChildContract.callback, FoundScreenListAdapter.onItemSelectedListener {

    private List<FoundScreenData> mScreenList = new ArrayList<>();
    private FoundScreenListAdapter mScreenListAdapter;
    /*** model */
    private FoundChildModel mModel;
    /** viewpager */
    private BaseFragmentAdapter mBaseFragmentAdapter;
    /** 缓存的fragment */
    private List<Fragment> fragmentList = new ArrayList<>();
    /** 缓存的tab标题 */
    private List<String> mTitles = new ArrayList<>();

    public FoundChildPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new FoundChildModel(tag, this);
    }

    @Override
    public void getChannelList(String appType) {
        // The adapter wraps mScreenList and is created here, not in the constructor, so
        // onGetChannelList and onSelectedItem depend on this call having happened first.
        mScreenListAdapter = new FoundScreenListAdapter(getContext(), mScreenList);
        mScreenListAdapter.setOnItemSelectedListener(this);
        getView().getXRecyclerView().setAdapter(mScreenListAdapter);
        mModel.getChannelList(appType);
    }

    @Override
    public void onGetChannelList(final String channel, final List<FoundTagsData> mTagList) {
        // A null or empty tag list leaves the tabs already shown unchanged.
        if (mTagList == null || mTagList.isEmpty()) {
            return;
        }
        // 清空数据
        mTitles.clear();
        // The same two lists are handed to the new pager adapter, so they are cleared rather than
        // appended to; a repeated callback would otherwise duplicate every tab.
        fragmentList.clear();
        // Titles and fragments are added in tag order, so tab position i, fragmentList[i] and
        // mTagList[i] always refer to the same tag, which onTabSelect and onSelectedItem rely on.
        for (FoundTagsData data : mTagList) {
            mTitles.add(data.getName());
            fragmentList.add(FoundListFragment.newInstance(data.getName(), data.getDisplayTemplate(), channel));
        }
        // The lists are rebuilt even when the view is already detached, but pager and tabs are
        // wired only while a view exists.
        if (getView() != null) {
            mBaseFragmentAdapter = new BaseFragmentAdapter(getView().getMyFragmentManager(),
                    getView().getViewPager(), fragmentList, mTitles);
            getView().getViewPager().setAdapter(mBaseFragmentAdapter);
            getView().getTabLayout().addTab(mTitles, getView().getViewPager());
            getView().getTabLayout().seTabLayouttListener(new CustomChildTabLayout.onXTabLayoutSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Position indexes mTagList directly, which is valid because the tabs were
                    // created from this same list in the same order.
                    getView().setNameText(mTagList.get(position).getName());
                    // The highlight is reset to the first filter before the new tag's menu
                    // replaces the old entries, so an index from the previous tag is not carried
                    // over.
                    mScreenListAdapter.setSelectIndex(0);
                    mScreenListAdapter.replaceAll(mTagList.get(position).getThirdMenuList());
                }
            });

            // The select listener fires only on a change, so the first tag's name and menu are
            // filled in here; the list is known to be non-empty from the check above.
            getView().setNameText(mTagList.get(0).getName());
            mScreenListAdapter.replaceAll(mTagList.get(0).getThirdMenuList());
        }
    }

    /**
     * 选择标签
     */
    @Override
    public void onSelectedItem(int position) {
        mScreenListAdapter.setSelectIndex(position);
        if(!fragmentList.isEmpty()){
            // The current tab index picks the matching fragment, and the cast holds because
            // onGetChannelList fills fragmentList only with FoundListFragment. The id of the
            // chosen filter entry is what the fragment reloads with.
            FoundListFragment fragment = (FoundListFragment)fragmentList.get(getView().getTabLayout().getCurrentTab());
            if(fragment!=null){
                fragment.onRefeshList(mScreenListAdapter.get(position).getId());
            }
        }
        getView().getDrawerLayout().closeDrawers();
    }

    /**
     * 打开侧滑
     */
    @Override
    public void clickOpenDrawerLayout() {
        // The filter drawer is attached to the right edge, so it opens from there.
        getView().getDrawerLayout().openDrawer(Gravity.RIGHT);
    }
}
