/*
 * Shows a paged list of past disease-history entries for the category given by the "type" extra,
 * where 0 to 3 each select a title. initViewById wires the adapter, pull-to-refresh and the
 * load-more list, then requests page 1. Each request stores in loadTYpe whether it refreshes
 * (HEAD) or appends (FOOT), and keeps the returned request id in getId. onSuccess uses both to
 * stop the right spinner, drop responses whose id does not match, and then replace or extend
 * datas. Tapping an entry opens the editor for a result, a RESULT_OK return reloads from page 1,
 * and the title-bar button opens the editor for a new entry.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.adapter.HealthAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.DiseaseHistory;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.refreshview.LoadMoreListview;
import com.fentedor.mediclientcbd.refreshview.MySwipeRefreshLayout;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康档案-既往病史
 */
public class MedicalHistoryActivity extends BaseSwileBackActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, LoadMoreListview.OnLoadMoreListener, HttpRequestCallBack {

    private TextView title;
    private ImageView back;
    private Bundle bundle;
    /**
     * Category from the extras, 0 when there are none; sent as the "type" request parameter and
     * passed on to the editor.
     */
    private int mediType;
    private Button btn_finsh;
    private LoadMoreListview listview;
    private MySwipeRefreshLayout refreshLayout;
    /**
     * Next page to request: reset to 1 by refresh or reload, and incremented after a response that
     * reports another page.
     */
    private int page = 1;
    /**
     * Id of the latest request; onSuccess ignores data from any other id.
     */
    private int getId = 0;
    private int loadTYpe;
    private static final int HEAD = 0x01;
    private static final int FOOT = 0x02;
    /**
     * True while the last response reported another page; onLoadMore checks it before requesting.
     */
    private boolean isLoadmore;
    private HealthAdapter healthAdapter;

    private List<DiseaseHistory> datas = new ArrayList<DiseaseHistory>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_medical_history);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        bundle = getIntent().getExtras();
        if (null != bundle) {
            mediType = bundle.getInt("type");
        }
        setTitle();
        healthAdapter = new HealthAdapter(this);
        healthAdapter.setDatas(datas);
        refreshLayout = (MySwipeRefreshLayout) findViewById(R.id.health_medical_refresh);
        refreshLayout.setOnRefreshListener(this);
        listview = (LoadMoreListview) findViewById(R.id.health_medical_listview);
        listview.setOnItemClickListener(itemClickListener);
        listview.setAdapter(healthAdapter);
        listview.setOnLoadListener(this);
        // Only this first load shows the progress indicator; a swipe refresh relies on the swipe
        // spinner instead.
        getMediList(page, HEAD, true);
    }

    @Override
    protected void initViewTitle() {
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.left);
        back.setOnClickListener(this);
        btn_finsh = (Button) findViewById(R.id.right);
        btn_finsh.setVisibility(View.VISIBLE);
        btn_finsh.setText(getString(R.string.add));
        btn_finsh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                bundle = new Bundle();
                bundle.putInt("type", mediType);
                startActivity(AddMedicalHistoryActivity.class, bundle);
                break;
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapped rows index datas directly, and null entries do nothing.
            DiseaseHistory data = datas.get(position);
            if (null != data) {
                bundle = new Bundle();
                bundle.putInt("type", mediType);
                bundle.putSerializable("data", data);
                // Request code 1 is the one onActivityResult reloads on.
                startActivityReSult(AddMedicalHistoryActivity.class, bundle, 1);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return for request 1 reloads. Page resets to 1, and the HEAD mode then
        // makes onSuccess clear the old rows.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    page = 1;
                    getMediList(page, HEAD, true);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setTitle() {
        // Values outside 0 to 3 leave the title as set by the layout.
        switch (mediType) {
            case 0:
                title.setText(R.string.basic_me_medical_history);
                break;
            case 1:
                title.setText(R.string.zb_bs);
                break;
            case 2:
                title.setText(R.string.fq_bs);
                break;
            case 3:
                title.setText(R.string.mq_bs);
                break;
        }
    }

    /**
     * 获取病史列表
     *
     * @param page
     * @param type
     * @param isShow
     */
    private void getMediList(int page, int type, boolean isShow) {
        // Recorded before sending, so onSuccess reads the mode of the most recent request.
        loadTYpe = type;
        StringBuilder url = new StringBuilder();
        url.append("https://m.app-host.example").append("/patient/diseasehistory/");
        RequestParams params = new RequestParams();
        params.put("type", mediType);
        params.put("page", page);
        getId = HttpClientUtils.getInstance().httpGet(this, url.toString(), params, isShow, this);
    }

    @Override
    public void onSuccess(boolean isSuccess, String result, int id) {
        // The spinner or footer stops on every response, whatever its success or id.
        if (loadTYpe == HEAD) {
            refreshLayout.setRefreshing(false);
        } else {
            listview.onLoadMoreComplete();
        }
        if (isSuccess) {
            if (id == getId) {
                // A refresh clears the old rows before parsing, so its page replaces the list,
                // while FOOT responses append.
                if (loadTYpe == HEAD) {
                    datas.clear();
                }
                // Example: page 1 reports a next page, so page becomes 2 and isLoadmore becomes
                // true, and the next onLoadMore requests page 2.
                if (JsonUtils.hasNextpage(result)) {
                    page++;
                    isLoadmore = true;
                } else {
                    isLoadmore = false;
                    listview.onLoadMoreNodata();
                }
                datas = JsonUtils.getDiseaseHistory(datas, result);
                healthAdapter.notifyDataSetChanged();
            }
        } else {
            // On failure the server's error message is shown and the footer switches to its
            // no-data state.
            ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
            listview.onLoadMoreNodata();
        }
    }

    @Override
    public void onLoadMore() {
        if (isLoadmore) {
            getMediList(page, FOOT, false);
        } else {
            // Once no page remains, scrolling to the end only shows the no-data footer again.
            listview.onLoadMoreNodata();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getMediList(page, HEAD, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Runs the animated finish, then still returns the base class's handling of the key.
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
