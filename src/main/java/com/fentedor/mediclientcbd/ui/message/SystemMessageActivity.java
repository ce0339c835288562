/*
 * Shows a paged list of system messages with pull-to-refresh and load-more. The presenter does the
 * fetching and reports back through the view callbacks. The status field records which kind of
 * request is running (0 first load, 1 refresh, 2 load more), so showLoading, showMessageList and
 * hideLoading each work the matching indicator. A tap branches three ways: points-card routes open
 * a web page with the cached token appended, type "16" messages open an authorization dialog that
 * sends a GET on a background thread, and every other message goes to the presenter. After the
 * authorization call gets a response, the list is reloaded from page 1.
 */
package com.fentedor.mediclientcbd.ui.message;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.config.DevelopmentConfig;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.message.SystemMessageData;
import com.fentedor.mediclientcbd.ui.message.adapter.SystemMessageListAdapter;
import com.fentedor.mediclientcbd.ui.message.contract.SystemMessageContract;
import com.fentedor.mediclientcbd.ui.message.presenter.SystemMessagePresenter;
import com.fentedor.mediclientcbd.ui.signing.AiChatWebView;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.util.ViewUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SystemMessageActivity extends BaseSwileBackActivity<SystemMessageContract.presenter> implements
    SystemMessageContract.view, OnRefreshLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener {
  @BindView(R.id.xRecyclerView)
  XRecyclerView mXRecyclerView;
  @BindView(R.id.xRefreshLayout)
  XRefreshLayout mXRefreshLayout;
  private List<SystemMessageData> messageDataList = new ArrayList<>();
  private SystemMessageListAdapter mSystemMessageListAdapter;

  /**
   * 0 is the initial load with the full-screen loading view, 1 a pull refresh, and 2 a load-more.
   * The three view callbacks read it to pick the indicator.
   */
  private int status = 0;
  /**
   * One-based page number. onLoadMore increments it before requesting, so the first load-more asks
   * for page 2.
   */
  private int indexPage = 1;
  /**
   * Copied from the noMore argument of showMessageList. While it is false, onLoadMore requests
   * nothing.
   */
  private boolean isLoadMore;


  public SystemReferralAuthorizeBottomDialog mSystemShareBottomDialog;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_system_message;
  }

  @Override
  protected SystemMessageContract.presenter createPresenter() {
    return new SystemMessagePresenter(this);
  }

  @Override
  protected void initTitle() {
    titleBar.setNavTitle(R.string.system_message);
  }

  @Override
  protected void initView() {
    mXRefreshLayout.setOnRefreshLoadMoreListener(this);
  }

  @Override
  protected void initData() {

    // The adapter is built over messageDataList, and the list is later cleared and refilled
    // through the adapter.
    mSystemMessageListAdapter = new SystemMessageListAdapter(this, messageDataList);
    mSystemMessageListAdapter.setOnItemClickListener(this);
    mXRecyclerView.setAdapter(mSystemMessageListAdapter);

    // The first fetch runs with status still 0, so the full-screen load view is shown and hidden
    // around it.
    mPresenter.refresh();
  }

  @Override
  protected View getTargetView() {
    return null;
  }

  @Override
  public void onItemClick(View view, Object data, int position) {
    // The cast assumes the adapter hands back SystemMessageData. getRouter() and getType() must be
    // non-null, or this branch throws NullPointerException.
    SystemMessageData messageData = (SystemMessageData) data;
    if(messageData.getRouter().contains("points-card")){
      String token = MemberCacheManager.getInstance().getToken();
      // Example: a router of ".../points-card" with token "abc" yields
      // ".../points-card?faceCode=abc".
      String faceCode = messageData.getRouter()+"?faceCode="+token;
      Bundle bundle = new Bundle();
      bundle.putString("title","积分核销");
      bundle.putString("url",faceCode.toString());
      bundle.putBoolean("isShare",false);
      ActivityStartUtil.gotoActivity(this, AiChatWebView.class,bundle);
    }
    else if(messageData.getType().equals("16")){

      // Reached only when the router does not contain "points-card", so a points-card router takes
      // priority over type "16".
      SystemReferralCommonDialog dialog = new SystemReferralCommonDialog(this);
      dialog.setTitle(messageData.getTag()+"详情");
      dialog.setTitleMessage(messageData.getTitle());
      dialog.setMessage(messageData.getContent());

      // messageData.getExt()   授权状态 点击按钮不同状态
      if(messageData.getExt()!=null && !messageData.getExt().equals("确认授权")){
        // A non-null ext that differs from the confirm label means the message is already
        // authorized. The button is greyed and only closes the dialog, while a null ext falls
        // through to the active button.
        dialog.setPositiveButton("已授权", "#b6b6b6", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
      }else{
        // The dialog's wrapper dismisses right after this listener returns, so the dialog closes
        // before the request finishes. The later dismiss() calls then find it no longer showing
        // and do nothing.
        dialog.setPositiveButton("确认授权", "#BE3468", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // 点击确认授权
            String token = MemberCacheManager.getInstance().getToken();
            // A new client is built on each tap, with 10-second connect, read and write timeouts.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
            // The token and message id go as request headers; the URL carries no id.
            Request request = new Request.Builder()
                    .url(DevelopmentConfig.getServiceUrl()+"/transfer/health-record/authorize/")
                    .get()
                    .addHeader("token", token)
                    .addHeader("messageId", messageData.getId())
                    .addHeader("Accept", "*/*")
                    .build();
            // execute() blocks, so the call runs off the main thread and every UI change is posted
            // back with runOnUiThread.
            new Thread(new Runnable() {
              @Override
              public void run() {
                try{
                  Response response = client.newCall(request).execute();
                  // Only the status code and isSuccessful() are read after closing; the body is
                  // never read.
                  response.close();
                  SystemMessageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      if(response.isSuccessful()){
                        ToastUtil.success("确认授权成功");
                        // Updates the in-memory item so that reopening it before the refresh lands
                        // shows the greyed button.
                        messageData.setExt("已授权");
                      }else{
                        ToastUtil.warning("授权失败，错误码: " + response.code());
                      }
                      dialog.dismiss();
                      // Mirrors onRefresh, so showMessageList clears the old items and hideLoading
                      // finishes the refresh indicator rather than the load view.
                      status = 1;
                      indexPage = 1;
                      mXRefreshLayout.setNoMoreData(false);
                      mPresenter.refresh();
                    }
                  });
                }catch (IOException e){
                  // A network failure only shows a toast and closes the dialog; the list is not
                  // refreshed.
                  SystemMessageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      ToastUtil.warning("网络异常，请稍后重试");
                      dialog.dismiss();
                    }
                  });

                  e.printStackTrace();
                }
              }
            }).start();
          }
        });
      }

      dialog.setCancelable(false);
      dialog.show();

    } else {
      // Messages that are neither points-card nor type "16" are left to the presenter.
      mPresenter.onClickItem(messageData);
    }

  }

  @Override
  public void onLoadMore(RefreshLayout imageExistCheck) {
    if (isLoadMore) {
      status = 2;
      // Example: after page 1 this sets indexPage to 2, then requests page 2 with status 2.
      mPresenter.loadMore(++indexPage);
    }
  }

  @Override
  public void onRefresh(RefreshLayout imageExistCheck) {
    status = 1;
    indexPage = 1;
    // Re-enables the footer, because an earlier finishLoadMoreWithNoMoreData would otherwise keep
    // load-more switched off after the refresh.
    mXRefreshLayout.setNoMoreData(false);
    mPresenter.refresh();
  }

  @Override
  public void showLoading(String msg) {
    // Only the first load uses the full-screen view; refresh and load-more rely on the refresh
    // layout's own indicators.
    if (status == 0) {
      showLoadView(msg);
    }
  }

  @Override
  public void showEmpty(String msg) {

  }

  @Override
  public void showMessageList(List<SystemMessageData> list, boolean noMore) {
    // A true value here means more pages remain. A false value marks the end, both for onLoadMore
    // and for the footer.
    isLoadMore = noMore;
    if (!noMore) {
      mXRefreshLayout.finishLoadMoreWithNoMoreData();
    }
    // On a refresh the old items are dropped before the new page is appended; on load-more the
    // page is simply appended.
    if (status == 1) {
      messageDataList.clear();
      mSystemMessageListAdapter.replaceAll(messageDataList);
    }

    mSystemMessageListAdapter.addAll(list);
    // The empty view appears only when page 1 comes back with no items; an empty later page leaves
    // the existing items in place.
    if (indexPage == 1 && mSystemMessageListAdapter.getDatas().isEmpty()) {//第一页并且没有数据
      mSystemMessageListAdapter.setEmptyView(ViewUtils.getEmptyView(R.drawable.ic_apply_empty,
          R.string.no_system_message,
          R.color.color_515151));
    }
  }

  @Override
  public void hideLoading() {
    // Stops the indicator that matches the request kind; any other status value stops nothing.
    switch (status) {
      case 0:
        hideLoadView();
        break;
      case 1:
        mXRefreshLayout.finishRefresh();
        break;
      case 2:
        mXRefreshLayout.finishLoadMore();
        break;
    }
  }


}
