/*
 * Lets the user tick self-diagnosis results in a list and return the choice to the caller. A
 * presenter loads the results and hands them back through getDiagnosisResultList, which appends
 * them to the resultInfoList shared with the adapter and pre-selects any whose id appears in the
 * comma-separated "id" extra. Taps toggle each item's selected flag, and the finish button returns
 * the adapter's selected ids and names with RESULT_OK. Pull-to-refresh reloads through the same
 * presenter and replaces the list instead of appending to it.
 */
package com.fentedor.mediclientcbd.activity.refrerral;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.SelectSelfResultAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.DiagnosisResultInfo;
import com.fentedor.mediclientcbd.mvp.presenter.BasePresenter;
import com.fentedor.mediclientcbd.mvp.presenter.impl.DiagnosisPresentImpl;
import com.fentedor.mediclientcbd.mvp.view.DiagnosisView;
import com.fentedor.mediclientcbd.refreshview.MySwipeRefreshLayout;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择自诊结果
 */
public class SelectSelfResultsActivity extends BaseSwileBackActivity  implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, DiagnosisView {

    private TextView tvTitle;
    private Bundle bundle;
    private ImageButton left;
    private Button right;
    private ListView loadMoreListview;
    private MySwipeRefreshLayout mySwipeRefreshayout;
    private SelectSelfResultAdapter adapter;
    private BasePresenter presenter;
    /**
     * 0 until the first pull-to-refresh, then 1 for the rest of the activity; compared with HEAD
     * to decide whether a load replaces or appends.
     */
    private int loadType;

    private final int HEAD = 0x01;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * rather than reassigned.
     */
    private List<DiagnosisResultInfo> resultInfoList = new ArrayList<>();
    private Intent intent ;
    /**
     * Comma-separated ids of results already chosen, for example "3,7".
     */
    private String diagnosisId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_self_result);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        bundle = getIntent().getExtras() ;
        if(bundle!=null){
            diagnosisId = bundle.getString("id");
        }
        mySwipeRefreshayout = (MySwipeRefreshLayout) findViewById(R.id.mySwipeRefrwshLayout);
        mySwipeRefreshayout.setOnRefreshListener(this);

        loadMoreListview = (ListView) findViewById(R.id.loadmoreListView);
        adapter = new SelectSelfResultAdapter(this, resultInfoList);
        loadMoreListview.setAdapter(adapter);
        loadMoreListview.setOnItemClickListener(onItemClickListener);
        // The presenter gets this activity as its view, so loaded data comes back through
        // getDiagnosisResultList.
        presenter = new DiagnosisPresentImpl(this, this);
        presenter.load();
    }

    @Override
    protected void initViewTitle() {
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.self_results);
        left = (ImageButton) findViewById(R.id.left);
        right = (Button)findViewById(R.id.right);
        right.setText(R.string.finish);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                intent = new Intent();
                bundle = new Bundle();
                // Replies under the keys "id" and "name"; "id" is also the extra this screen reads
                // on entry.
                bundle.putString("id",adapter.getSelectId());
                bundle.putString("name",adapter.getSelectName());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                animFinsih();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Equal to HEAD, so the coming result clears the list before adding to it.
        loadType = 1;
        presenter.load();
    }

    @Override
    public void getDiagnosisResultList(List<DiagnosisResultInfo> infoList) {
        // Example: the first load runs with loadType 0 and appends five items; after a refresh
        // loadType is 1, so the list is emptied, the refresh indicator stopped, and the new items
        // added.
        if (loadType == HEAD) {
            resultInfoList.clear();
            adapter.notifyDataSetChanged();
            mySwipeRefreshayout.setRefreshing(false);
        }
        // An empty result adds nothing and leaves existing items and their selections as they are.
        if (!infoList.isEmpty()) {
            resultInfoList.addAll(infoList);
            setSelectShow();
            adapter.notifyDataSetChanged();
        }
    }

    private void setSelectShow(){
        // With diagnosisId "3,7", every item whose id equals "3" or "7" is marked selected, and
        // the inner break stops at the first matching id. It only sets flags and never clears
        // them.
        if(!StringUtils.isEmpty(diagnosisId)){
            String [] arr = diagnosisId.split(",");
            for(int i=0;i< resultInfoList.size();i++){
                for(int j=0 ;j< arr.length ; j++){
                    if(resultInfoList.get(i).getId().equals(arr[j])){
                        resultInfoList.get(i).setSelect(true);
                        break;
                    }
                }
            }
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Flips the tapped item's flag on the model itself, so the adapter redraws from the
            // list.
            if(resultInfoList.get(position).isSelect()){
                resultInfoList.get(position).setSelect(false);
            }else{
                resultInfoList.get(position).setSelect(true);
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page start and resume to the analytics agent, paired with the end and pause
        // calls in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the animated finish and the key event still goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
