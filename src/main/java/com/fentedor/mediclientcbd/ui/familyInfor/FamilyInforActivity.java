/*
 * Lists the user's family members and opens AddFamilyInforActivity, either to add a member or for
 * the tapped entry. initData creates the list and adapter and loads the list from GET_FAMILY_LIST.
 * The same load runs again when a started activity returns RESULT_OK, or when a
 * FamilyInforChangedEvent with its flag set arrives over RxBus; the activity registers for these
 * events in initView and unregisters in onDestroy. Each response either shows an empty-state hint
 * or fills the shared list behind the adapter.
 */
package com.fentedor.mediclientcbd.ui.familyInfor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.UserFamilyInforAdapter;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforBean;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforChangedEvent;
import com.fentedor.mediclientcbd.bean.familyInfor.FirstFamilyBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;

import java.util.ArrayList;

@Router("familyInfo")
public class FamilyInforActivity extends BaseSwileBackActivity implements View.OnClickListener {

    private RelativeLayout noFamilyInfor;
    private TextView tvHint;
    private Button btnAddFamily;
    private ListView lvFamilInfor;
    /**
     * Replaced on each successful load; updataUi does nothing while it is null.
     */
    private FirstFamilyBean familyBean;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and the adapter
     * is notified, never swapped.
     */
    private ArrayList<FamilyInforBean> familyInforList;
    private UserFamilyInforAdapter inforAdapter;
    /**
     * False for the first load. It is set true before each reload so old entries are cleared
     * before new ones are appended; without the clear, entries would appear twice. Nothing sets it
     * back to false.
     */
    private boolean isSaveFamilyFor =  false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_family_infor;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.family_infor);
        titleBar.setNavRightText(R.string.add, R.id.submit, this);
    }

    @Override
    protected void initView() {
        // Registered before the first load so change events are received for the activity's
        // lifetime; matched by unRegister in onDestroy.
        RxBus.getDefault().register(this);

        noFamilyInfor = (RelativeLayout) findViewById(R.id.noFamilyInfor);
        tvHint = (TextView) findViewById(R.id.tvHint);
        btnAddFamily = (Button) findViewById(R.id.btnAddFamily);
        lvFamilInfor = (ListView) findViewById(R.id.lvFamilInfor);

        btnAddFamily.setOnClickListener(this);
        lvFamilInfor.setOnItemClickListener(onItemClickListener);

    }

    @Override
    protected void initData() {
        familyBean = new FirstFamilyBean();
        familyInforList = new ArrayList<FamilyInforBean>();
        inforAdapter = new UserFamilyInforAdapter(familyInforList, this);
        lvFamilInfor.setAdapter(inforAdapter);
        getFamilyList();
    }


    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * 获取首页家人列表信息
     */
    private void getFamilyList() {

        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.GET_FAMILY_LIST, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String data, ResponseCode responseCode, int requestId) {
                 // The whole response string is parsed as FirstFamilyBean, not a sub-object of it.
                 familyBean = JsonUtil.getObject(responseCode.getResponseStr(), FirstFamilyBean.class);
                if (isSaveFamilyFor) {
                    familyInforList.clear();
                }
                updataUi();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestId) {

            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                startDialog();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                stopDialog();
            }

        }, "familyInforActivity", 45);
    }

    private void updataUi() {
        if (familyBean != null) {
            // In the empty case only the hint area is shown. The list view is hidden and the
            // adapter is not notified.
            if (familyBean.isEmptyFlag()) {
                //没有填写家人信息
               tvHint.setText(familyBean.getEmptyTipInfo());
                noFamilyInfor.setVisibility(View.VISIBLE);
                lvFamilInfor.setVisibility(View.GONE);
            } else  {
                noFamilyInfor.setVisibility(View.GONE);
                lvFamilInfor.setVisibility(View.VISIBLE);
                // Entries are appended, so reloads rely on the clear above. For example, with 2
                // members shown, a reload after a save that returns 3 ends with 3 entries, not 5.
                familyInforList.addAll(familyBean.getPatientFamilieList());
                inforAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void familyInforChanged(FamilyInforChangedEvent changedEvent) {
        if (changedEvent.isChangen()) {
            isSaveFamilyFor = true;
            getFamilyList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
            // The title-bar action and the empty-state button both start the add flow with no id.
            case R.id.btnAddFamily:
                goFamilyInforActivity(true, null);
                break;
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes familyInforList directly, which holds because the adapter is
            // backed by that same list.
            goFamilyInforActivity(false, familyInforList.get(position).getId());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result triggers a reload, whatever its requestCode.
        if (resultCode == Activity.RESULT_OK) {
            isSaveFamilyFor = true;
            getFamilyList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void goFamilyInforActivity(boolean isAddNewFamilyInfor, String familyId) {
        Bundle bundle = new Bundle();
        // The member id travels under the key "FamilyInforBean" and is null when adding. The
        // request code 1001 routes the outcome back to onActivityResult.
        bundle.putString("FamilyInforBean", familyId);
        bundle.putBoolean("isNewAddFamilyInfor", isAddNewFamilyInfor);
        gotoActivityReSult(AddFamilyInforActivity.class, bundle, 1001);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }
}
