/*
 * Lets the user pick database items across one or two SelectDataBaseChildFragment tabs and returns
 * them to the caller as an activity result. Checks and unchecks arrive as DataBaseEvent posts on
 * the RxBus. They are kept in a map keyed by item id, which is also saved under "databaseSelect"
 * in SPUtil and removed when the activity is destroyed. initView reads the intent extras that
 * initData then uses to build the tabs, so it must run first. The send button returns the
 * selection as JSON and as a Serializable list; in select type "1" with nothing chosen, it instead
 * opens FileListActivity and returns the picked file.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallalio.common.adapter.viewpagerAdapter.BaseFragmentAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatFileMessageData;
import com.fentedor.mediclientcbd.data.database.DataBaseListData;
import com.fentedor.mediclientcbd.data.event.DataBaseEvent;
import com.fentedor.mediclientcbd.ui.chat.FileListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectDataBaseActivity extends BaseSwileBackActivity {

    /**
     * Request code used to recognise the FileListActivity result in onActivityResult.
     */
    public static final int FILE_CODE = 2005;

    @BindView(R.id.titlebar_navigation)
    AppCompatImageButton mBtnLeft;

    @BindView(R.id.tab)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.btn_send)
    TextView btnSend;

    private BaseFragmentAdapter mBaseFragmentAdapter;

    private List<Fragment> mFragments = new ArrayList<>();

    private List<DataBaseListData> mSelectedList = new ArrayList<>();

    /**
     * Keyed by item id, so checking an already-selected item again leaves the map unchanged.
     */
    private HashMap<String, DataBaseListData> mDataHashMap = new HashMap<>();

    /**
     * Stays -1 when the intent has no maxCount extra; the value is passed unchanged to every child
     * fragment.
     */
    private int maxCount = -1;

    /**
     * Defaults to "0"; initView also falls back to "0" when the intent gives no selectType.
     */
    private String selectType = "0";


    /**
     * Any selected item shows the confirm string. With nothing selected, type "1" shows the
     * hard-coded upload label, which matches onClick opening the file list, and every other type
     * shows empty text.
     */
    private void showRightBtn() {
        String rightText = "";
        if (mDataHashMap == null || mDataHashMap.size() <= 0) {
            if (selectType.equals("1")) {
                rightText = "本地上传";
            }

        } else {
            rightText = getResources().getString(R.string.confirm);
        }
        btnSend.setText(rightText);
    }

    /**
     * Rebuilds and returns the same list instance on each call, in the map's iteration order
     * rather than the order in which items were checked.
     */
    public List<DataBaseListData> getSelectedList() {
        mSelectedList.clear();
        if (!mDataHashMap.isEmpty()) {
            Set<Map.Entry<String, DataBaseListData>> entrySet = mDataHashMap.entrySet();
            for (Map.Entry<String, DataBaseListData> entry : entrySet) {
                mSelectedList.add(entry.getValue());
            }
        }

        return mSelectedList;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_data_base;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        String[] titles = null;
        if (selectType.equals("1")) {
            titles = getResources().getStringArray(R.array.select_database_tab_live);
        } else {
            titles = getResources().getStringArray(R.array.select_database_tab);
        }

        // Example: selectType "0" gives two fragments, "my" then "public", with the default
        // titles; "1" gives only "public" with the live titles; any other value gives only
        // "public" with the default titles.
        if (selectType.equals("0")) {
            mFragments.add(SelectDataBaseChildFragment.newIntance("my", maxCount));
        }
        mFragments.add(SelectDataBaseChildFragment.newIntance("public", maxCount));
        mBaseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mViewPager, mFragments, Arrays.asList(titles));
        mViewPager.setAdapter(mBaseFragmentAdapter);
        mTabLayout.setViewPager(mViewPager, titles);
        mTabLayout.setSnapOnTabClick(true);
    }


    @Override
    protected void initView() {
        String maxCountStr = getIntent().getStringExtra("maxCount");
        selectType = getIntent().getStringExtra("selectType");
        if (!TextUtils.isEmpty(maxCountStr)) {
            // A maxCount extra that is not numeric makes Integer.valueOf throw
            // NumberFormatException here.
            maxCount = Integer.valueOf(maxCountStr).intValue();
        }

        if (TextUtils.isEmpty(selectType)) {
            selectType = "0";
        }
        RxBus.getDefault().register(this);
        mBtnLeft.setOnClickListener(this);
        btnSend.setVisibility(View.VISIBLE);
        btnSend.setOnClickListener(this);
        if ("13".equals(getIntent().getStringExtra("type"))) {
            btnSend.setText("保存");
        }
        showRightBtn();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file comes back as a Parcelable "data" extra and is wrapped in a one-element list,
        // so the caller reads the same "databaseJson" key as for a database selection.
        if (resultCode == Activity.RESULT_OK && requestCode == FILE_CODE && data != null) {
            ChatFileMessageData chatFileMessageData = data.getParcelableExtra("data");
            List<ChatFileMessageData> list = new ArrayList<>();
            list.add(chatFileMessageData);
            Intent returnData = new Intent();
            returnData.putExtra("databaseJson", JsonUtil.toJsonString(list));
            setResult(Activity.RESULT_OK, returnData);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.titlebar_navigation) {
            finish();
        } else if (id == R.id.btn_send) {
            // Only type "1" with an empty map switches to picking a local file; in every other
            // case, including an empty selection, the current list is returned.
            if (selectType.equals("1") && mDataHashMap.size() <= 0) {
                ActivityStartUtil.gotoActivityReSult(this, FileListActivity.class, null, FILE_CODE);
            } else {
                Intent returnData = new Intent();
                returnData.putExtra("databaseJson", JsonUtil.toJsonString(getSelectedList()));
                // getSelectedList runs twice, but both calls rebuild the same list from the
                // unchanged map, so the two extras hold the same items.
                returnData.putExtra("data", (Serializable) getSelectedList());
                setResult(Activity.RESULT_OK, returnData);
                finish();
            }
        }
    }

    @Subscribe(tags = {@Tag("database_item_check")})
    public void onDataBaseCheckEvent(DataBaseEvent event) {
        if (event != null && event.getData() != null) {
            if (!mDataHashMap.containsKey(event.getData().getId())) {
                mDataHashMap.put(event.getData().getId(), event.getData());
                // Saved only when a new id is added, while the button label is refreshed either
                // way.
                SPUtil.save("databaseSelect", mDataHashMap);
            }
            showRightBtn();
        }
    }

    @Subscribe(tags = {@Tag("database_item_uncheck")})
    public void onDataBaseUnCheckEvent(DataBaseEvent event) {
        if (event != null) {
            // Removing an id that is not in the map leaves the map as it was, but it is still
            // re-saved and the label refreshed.
            mDataHashMap.remove(event.getData().getId());
            SPUtil.save("databaseSelect", mDataHashMap);
            showRightBtn();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the persisted selection so the next opening of this screen starts without it.
        SPUtil.remove("databaseSelect");
        RxBus.getDefault().unregister(this);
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
}
