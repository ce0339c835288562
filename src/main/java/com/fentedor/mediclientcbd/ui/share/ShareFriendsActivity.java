/*
 * Shows a contact list for sending shared content to friends, with this activity only drawing the
 * screen and passing input to ShareFriendsPresenter. It hands its intent to the presenter and asks
 * it to load, and the presenter answers through showBarTitle, showContactsList and
 * showContactMenuList. Button and row clicks go to the presenter, which switches modes through
 * showCurrentIsMuMultiple and showCancelMultiple. Single mode shows the header menu; multi-select
 * hides it and shows the select-all row and the send button. The list adapter reports the selected
 * count and the select-all state back through the CallBack methods, and an RxBus event tagged
 * close_share_main closes the screen.
 */
package com.fentedor.mediclientcbd.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.ui.share.adapter.ShareOrForwardFriendsListAdapter;
import com.fentedor.mediclientcbd.ui.share.adapter.ShareOrForwardFriendsMenuAdapter;
import com.fentedor.mediclientcbd.ui.share.contract.ShareFriendsContract;
import com.fentedor.mediclientcbd.ui.share.presenter.ShareFriendsPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class ShareFriendsActivity extends BaseSwileBackActivity<ShareFriendsContract.presenter> implements
        ShareFriendsContract.view, ShareOrForwardFriendsListAdapter.CallBack {


    @BindView(R.id.indexableLayout)
    IndexableLayout mIndexableLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle; //标题
    @BindView(R.id.btn_close)
    StateButton btnClose;
    @BindView(R.id.btn_multiple)
    StateButton btnMultiple;
    @BindView(R.id.btn_send)
    StateButton btnSend; //发送
    @BindView(R.id.ll_selectAll)
    LinearLayout llSelectAll;
    @BindView(R.id.iv_checkAll)
    ImageView ivCheckAll;
    @BindView(R.id.tv_status)
    TextView tvStatus;


    private ShareOrForwardFriendsListAdapter mFriendsListAdapter;
    /**
     * Created on the first showContactMenuList call and reused after that, so it stays null until
     * the presenter sends a menu; both mode switches check for null before removing or re-adding
     * it.
     */
    private ShareOrForwardFriendsMenuAdapter mFriendsMenuAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share_friends;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initTitle() {
        
    }

    @Override
    protected ShareFriendsContract.presenter createPresenter() {
        return new ShareFriendsPresenter(this);
    }

    /**
     * Receives events only between the register call in initView and the unregister in onDestroy;
     * a null event is ignored, and any other event with this tag finishes the activity.
     */
    @Subscribe(
            tags = {
                    @Tag("close_share_main"),
            })
    public void onCloseAcitvity(RefreshEvent tag){
        if (tag != null){
            finish();
        }
    }

    @Override
    protected void initData() {
        // The intent goes to the presenter before loading is requested, so it is already parsed
        // when loadDataList runs.
        mPresenter.parseIntent(getIntent());
        mPresenter.loadDataList();
    }

    @Override
    protected void initView() {
        
        RxBus.getDefault().register(this);
        
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexableLayout.setIndexBarVisibility(false);
        // The activity is the listener for all four controls and tells them apart by view id in
        // onClick.
        btnClose.setOnClickListener(this);
        btnMultiple.setOnClickListener(this);
        llSelectAll.setOnClickListener(this);
        btnSend.setOnClickListener(this);

        mFriendsListAdapter = new ShareOrForwardFriendsListAdapter(this);
        // Through the callback the adapter reports single-item clicks, the selected count and the
        // select-all state back to this screen.
        mFriendsListAdapter.setCallBack(this);
        mIndexableLayout.setAdapter(mFriendsListAdapter);
    }

    @Override
    public void onClick(View view) {
       super.onClick(view);
        switch (view.getId()){
            case R.id.btn_close:  //关闭
                mPresenter.onClickLeftButton();
                break;
            case R.id.btn_multiple: //多选
                mPresenter.onClickMultiple();
                break;
            case R.id.btn_send: //发送
                mPresenter.onClickGroupSend(mFriendsListAdapter.getSelectDataList());
                break;
            case R.id.ll_selectAll://全选
                // Acts as a toggle: when everything is already selected the tap clears all,
                // otherwise it selects all.
                if (mFriendsListAdapter.isSelectAll()){

                    mFriendsListAdapter.selectAll(false);
                }else {
                    mFriendsListAdapter.selectAll(true);
                }
                break;
        }
    }

    @Override
    public void showBarTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showContactsList(List<ContactsData> list) {
        mFriendsListAdapter.setDatas(list);
    }

    @Override
    public void showContactMenuList(List<ContactsData> dataList) {
        if (mFriendsMenuAdapter == null){
            // Only the list passed on the first call builds the adapter; later calls keep the
            // existing adapter and its data. The arrow is passed as the header's index, with no
            // index title.
            mFriendsMenuAdapter = new ShareOrForwardFriendsMenuAdapter(this,"↑",null,dataList);
        }
        // A header tap passes the row position and this activity's intent extras to the presenter;
        // the clicked entity itself is not used.
        mFriendsMenuAdapter.setOnItemHeaderClickListener(new IndexableHeaderAdapter.OnItemHeaderClickListener<ContactsData>() {
            @Override
            public void onItemClick(View v, int position, ContactsData entity) {
                //头部菜单条目的点击事件
                mPresenter.clickMenuItem(position,getIntent().getExtras());
            }
        });
        mIndexableLayout.addHeaderAdapter(mFriendsMenuAdapter);
    }

    @Override
    public void onSelectListNum(int num) {
        // send_num is a format string; with num 3 the button shows that text with 3 filled in.
        btnSend.setText(String.format(CommonUtil.getString(R.string.send_num),num));
    }

    @Override
    public void showCurrentIsMuMultiple(boolean flag) {

        // Only true changes anything; false leaves the current mode as it is.
        if (flag){
            mFriendsListAdapter.setOpenMultiple(true);
            btnClose.setText(R.string.cancel);
            btnMultiple.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
            llSelectAll.setVisibility(View.VISIBLE);
            if (mFriendsMenuAdapter != null) {
                // The header menu leaves the list while multi-select is open and is put back in
                // showCancelMultiple.
                mIndexableLayout.removeHeaderAdapter(mFriendsMenuAdapter);
            }
        }

    }

    @Override
    public void showCancelMultiple(boolean flag) {//取消多选

        // True returns to single mode; false closes the screen instead.
        if (flag){
            // The selection is cleared before multi-select is switched off, and the send label
            // below is reset because onSelectListNum had replaced it with a count.
            mFriendsListAdapter.selectAll(false);
            mFriendsListAdapter.setOpenMultiple(false);
            btnSend.setText(R.string.send);
            btnClose.setText(R.string.close);
            btnMultiple.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
            llSelectAll.setVisibility(View.GONE);

            if (mFriendsMenuAdapter!=null) {//显示 头部菜单栏
                mIndexableLayout.addHeaderAdapter(mFriendsMenuAdapter);
            }

        }else {
            finish();
        }

    }

    @Override
    public void onClickItem(ContactsData data) {
        //个人点击发送
        mPresenter.onClickSinleSend(data);
    }

    @Override
    public void onSelectAllStatus(boolean selected) {

        // True means every item is selected, so the row offers to cancel them and shows a checked
        // icon; false offers select-all with an unchecked icon.
        if (selected){

            tvStatus.setText(R.string.cancel_all_selections);
            ivCheckAll.setImageResource(R.drawable.ic_check);

        }else {
            tvStatus.setText(R.string.all_selections);
            ivCheckAll.setImageResource(R.drawable.ic_uncheck);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to a
        // destroyed activity.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showEmpty(String msg) {

    }
}
