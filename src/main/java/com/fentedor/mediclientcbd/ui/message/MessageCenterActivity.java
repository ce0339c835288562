/*
 * Shows the message list in a vertical pull-to-refresh XRecyclerView and hands every request to
 * MessageCenterPresenter, which answers through showMessage, showDeleteMessage, showClearMessage
 * and the loading and empty callbacks. initData builds the adapter over msgList and starts the
 * presenter, so it relies on recyclerView already being set in initView. Pull refresh, load more
 * and the callbacks share indexPage, isRefresh, isLoadMore and indexCurrent. These tell them
 * whether a page replaces or extends the list, and which row a delete removes.
 */
package com.fentedor.mediclientcbd.ui.message;

import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.MessageCenterListAdapter;
import com.fentedor.mediclientcbd.bean.MessageCenterBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;

import common.xrecyclerView.XRecyclerView;

import java.util.ArrayList;

/**
 *消息中心
 */
@Router("messageCenter")
public class MessageCenterActivity extends BaseSwileBackActivity implements MessageCenterContract.view,XRecyclerView.LoadingListener,
        MessageCenterListAdapter.OnLongClickListener,RecyclerViewAdapter.OnItemClickListener{

    private XRecyclerView recyclerView;
    private MessageCenterContract.presenter presenter;
    private MessageCenterListAdapter adapter;
    private ArrayList<MessageCenterBean> msgList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.message_center);
        // The right title text gets the id R.id.submit and this activity as its listener, which
        // onClick matches to open the clear dialog.
        titleBar.setNavRightText(R.string.clear,R.id.submit,this);
    }

    @Override
    protected void initView() {
        recyclerView = (XRecyclerView)findViewById(R.id.xRecyclerView);
        recyclerView.setRefreshProgressStyle(17);
        recyclerView.setLoadingMoreProgressStyle(17);
        recyclerView.setLoadingListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        adapter = new MessageCenterListAdapter(this,recyclerView,msgList);
        recyclerView.setAdapter(adapter);
        adapter.setOnLongClickListener(this);
        adapter.setOnItemClickListener(this);
        presenter = new MessageCenterPresenter(this,this);
        // start must come before refresh because the presenter creates its model there. refresh
        // then fetches page 1, and since isRefresh is still false the rows are appended to the
        // empty list.
        presenter.start();
        presenter.refresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.submit:
                presenter.clickClear();
                break;
            default:
                break;
        }
    }

    @Override
    protected View getTargetView() {
        return recyclerView;
    }

    @Override
    public void onLongClick(MessageCenterBean item,int position) {
        // Remembered so that showDeleteMessage, which is called only after the server confirms the
        // delete, removes this row.
        this.indexCurrent = position;
        presenter.clickLongItem(item);
    }

    @Override
    public void showMessage(ArrayList<MessageCenterBean> messageList,boolean isLoadMore) {
        // Keeps the server's has-next-page flag; onLoadMore reads it to choose between fetching
        // the next page and showing no more.
        this.isLoadMore = isLoadMore;
        // Only a page requested by pull refresh clears the old rows first; any other page is
        // appended.
        if (isRefresh){
            isRefresh = false;
            msgList.clear();
            adapter.replaceAll(msgList);
        }
        adapter.addAll(messageList);
    }

    @Override
    public void showDeleteMessage() {
        adapter.remove(indexCurrent);
    }

    @Override
    public void showClearMessage() {
        msgList.clear();
        adapter.replaceAll(msgList);
    }

    @Override
    public void setPresenter(MessageCenterContract.presenter presenter) {
    }

    @Override
    public void showLoading(String msg) {
        // A pull refresh shows no dialog; the initial load and load more do.
        if(!isRefresh)//不是刷新模式
            startDialog(msg);
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String msg) {
    }


    @Override
    public void showEmpty(String msg) {
        super.showEmpty(true,msg, R.drawable.ic_img_empty);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        MessageCenterBean bean = (MessageCenterBean) data;
        if (!StringUtil.isBlank(bean.getRoute())){
            gotoActivity(this,bean.getRoute());
        }
        // The presenter sends the read update only while isRead is 0, so this call must come
        // before the local flip below in case bean is the same object the adapter holds.
        presenter.updateMessageStatus(bean);
        if (adapter.getDatas().get(position).getIsRead() == 0){
            adapter.getDatas().get(position).setIsRead(1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * indexPage starts at 1 to match the page that refresh always requests.
     */
    private int indexCurrent;
    private int indexPage = 1;
    private boolean isRefresh;
    private boolean isLoadMore;

    @Override
    public void onRecRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                indexPage = 1;
                isRefresh = true;
                presenter.refresh();
                // Called right after the request is sent, not when its response arrives.
                recyclerView.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //当加载的页面还存在下一页的数据时，继续加载数据
                if (isLoadMore){
                    indexPage +=1;
                    isRefresh = false;
                    presenter.loadMore(indexPage);
                    recyclerView.loadMoreComplete();
                }else{
                    recyclerView.setNoMore(true);
                }

            }
        }, 1000);
    }
}
