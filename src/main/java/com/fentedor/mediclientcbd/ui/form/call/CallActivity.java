/*
 * Displays and fills in a call form: name, gender, age and telephone fields, a list of call
 * levels, and the doctor's name and portrait. The presenter is created in createPresenter and gets
 * the launch Intent in initData, and the CallContract.view methods below render what it supplies.
 * loadView switches the fields between an editable mode (1000) and a read-only mode (1001). In
 * mode 1000, tapping a level row sends its position to the presenter, and refreshCallLevelAdapter
 * can then move the highlight. The contact icon opens MyFamilyListActivity for a result that fills
 * the fields, and the send button passes the four field texts to the presenter.
 */
package com.fentedor.mediclientcbd.ui.form.call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.extensions.WidgetKt;
import com.fentedor.mediclientcbd.ui.family.MyFamilyListActivity;
import com.fentedor.mediclientcbd.ui.form.call.adapter.CallLevelAdapter;
import com.fentedor.mediclientcbd.ui.form.call.bean.CallInfo;
import com.fentedor.mediclientcbd.ui.form.call.contract.CallContract;
import com.fentedor.mediclientcbd.ui.form.call.presenter.CallPresenter;

/**
 * @Descrip: 打电话界面
 */

public class CallActivity extends BaseSwileBackActivity<CallContract.presenter> implements CallContract.view {

    private final String TAG = "CallActivity";

    @BindView(R.id.tv_service_title)
    TextView mTvServiceTitle;

    @BindView(R.id.et_real_name)
    EditText etName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.iv_contact)
    ImageView ivContact;
    @BindView(R.id.stv_send)
    ShapeTextView stvSend;
    @BindView(R.id.xrv_level)
    XRecyclerView xrvLevel;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.civ_doc_portrait)
    CircleImageView civDocPortrait;
    @BindView(R.id.ll_level_title)
    LinearLayout llLevelTitle;

    /**
     * Created in loadData and null until then, which is why refreshCallLevelAdapter checks it.
     */
    private CallLevelAdapter mCallLevelAdapter;

    @Override
    protected CallContract.presenter createPresenter() {
        return new CallPresenter(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_call;
    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    public void loadTitle(String title) {
        titleBar.setNavTitle(title);
    }

    /**
     * info must be non-null. type only decides whether level taps are forwarded, so it should
     * match the value given to loadView.
     */
    @Override
    public void loadData(CallInfo info,int type) {
        // 呼叫分级
        mCallLevelAdapter = new CallLevelAdapter(this, info.getLevelList(), info.getSelectionColor());
        xrvLevel.setAdapter(mCallLevelAdapter);
        etName.setText(info.getRealname());
        tvGender.setText(info.getGender());
        etAge.setText(info.getAge());
        etTelephone.setText(info.getTelephone());
        // This check is null-safe: only the exact string "1" shows the send button and retitles
        // the section, and any other value, null included, leaves both unchanged.
        if (info.getState() != null && info.getState().equals("1")) {
            stvSend.setVisibility(View.VISIBLE);
            mTvServiceTitle.setText("呼叫对象");
        }
        // 医生信息
        ImageLoader.getInstance().loadImage(this, info.getMemberPortrait(), civDocPortrait, R.drawable.ic_default_portrait);
        tvDocName.setText(info.getMemberName());
        // 呼叫分级
        mCallLevelAdapter = new CallLevelAdapter(this, info.getLevelList(), info.getSelectionColor());
        xrvLevel.setAdapter(mCallLevelAdapter);
        // 可编辑
        if (type == 1000){
            mCallLevelAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object o, int position) {
                    mPresenter.callOnClickItemLevel(position);
                }
            });
        }
    }

    @Override
    public void loadView(int type) {
        if (type == 1000) {
            etName.setEnabled(true);
            etAge.setEnabled(true);
            etTelephone.setEnabled(true);
            stvSend.setText(R.string.form_send);
            tvGender.setClickable(true);
            llLevelTitle.setVisibility(View.VISIBLE);
        } else if (type == 1001) {
            ivContact.setVisibility(View.GONE);
            etName.setEnabled(false);
            etAge.setEnabled(false);
            etTelephone.setEnabled(false);
            stvSend.setText(R.string.call_confirm);
            tvGender.setClickable(false);
            stvSend.setVisibility(View.GONE);
            llLevelTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // The activity handles clicks for all three views, and onClick tells them apart by view
        // id.
        tvGender.setOnClickListener(this);
        ivContact.setOnClickListener(this);
        stvSend.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The launch Intent goes to the presenter; nothing else is loaded here.
        mPresenter.parseIntent(getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the one used when the contact icon opens MyFamilyListActivity.
        // Only a result code of 1001 with non-null data fills the form, and the "user_name" extra
        // goes into the telephone field.
        if (requestCode == 1000 && resultCode == 1001 && data != null) {
            etName.setText(data.getStringExtra("real_name"));
            tvGender.setText(data.getStringExtra("gender"));
            etAge.setText(data.getStringExtra("age"));
            etTelephone.setText(data.getStringExtra("user_name"));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_contact) {
            MaxLog.d(getTAG(),"onclick contact");
            Bundle bundle = new Bundle();
            // The bundle carries type=1 to MyFamilyListActivity, and request code 1000 is the
            // value onActivityResult checks for.
            bundle.putInt("type", 1);
            ActivityStartUtil.gotoActivityReSult(this, MyFamilyListActivity.class, bundle, 1000);
        } else if (id == R.id.stv_send) {
            // The stored value is cast to Integer, so it must have been saved as one. For example,
            // status 1 submits at once, while status 2 first shows the confirm_call_hint dialog
            // and submits only from its button.
            int user_status = (Integer) SPUtil.get("STATUS_USER", Integer.valueOf(1));
            if (user_status == 1) {
                // The argument order is age, gender, name, telephone, passed as raw text with no
                // checks here.
                mPresenter.formSubmit(etAge.getText().toString(), tvGender.getText().toString(), etName.getText().toString(), etTelephone.getText().toString());
            } else {
                WidgetKt.showDeleteDialog(this, R.string.confirm_call_hint, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // This is the same submission as above, with the texts read when the
                        // dialog's button is tapped.
                        mPresenter.formSubmit(etAge.getText().toString(), tvGender.getText().toString(), etName.getText().toString(), etTelephone.getText().toString());
                    }
                });
            }
        } else if (id == R.id.tv_gender) {
            mPresenter.onClickGender();
        }
    }

    @Override
    public void showTvGender(String gender) {
        tvGender.setText(gender);
    }

    @Override
    public void refreshCallLevelAdapter(String description) {
        if (mCallLevelAdapter != null) {
            mCallLevelAdapter.setDescription(description);
            mCallLevelAdapter.notifyDataSetChanged();
        }
    }
}
