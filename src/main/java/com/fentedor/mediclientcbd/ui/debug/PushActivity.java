/*
 * Provides a push settings screen where a developer can copy the shown token and enter an alias
 * name and type. initData puts two labels into the list and builds the PullSettingsAdapter, which
 * reports typed text back through onItemInput by row position. Those values are kept in aliasName
 * and aliasType, and submitAlias checks them when the submit button is pressed.
 */
package com.fentedor.mediclientcbd.ui.debug;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.debug.adapter.PullSettingsAdapter;
import com.fentedor.mediclientcbd.util.DateUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PushActivity extends BaseSwileBackActivity implements PullSettingsAdapter.OnItemInputListener {
    @BindView(R.id.tv_alias_token)
    TextView txtToken;
    @BindView(R.id.tv_copy)
    TextView txtCopy;
    @BindView(R.id.rv_alias_list)
    RecyclerView rvAliasList;
    private PullSettingsAdapter mAdapter;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Start empty rather than null, so submitAlias can read their length before anything is typed.
     */
    private String aliasName = "", aliasType = "";
    /**
     * Row labels; index 0 feeds aliasName and index 1 feeds aliasType in onItemInput.
     */
    private List<String> alias = new ArrayList<>();

    @Override
    protected void initData() {
        alias.add("别名名称");
        alias.add("别名类型");

        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new PullSettingsAdapter(this, alias);
        rvAliasList.setAdapter(mAdapter);
        mAdapter.setOnItemInputListener(this);
    }

    @Override
    protected void initView() {
        // Gives a vertical list with a divider under each row and the default change animations.
        rvAliasList.setItemAnimator(new DefaultItemAnimator());
        rvAliasList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAliasList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Both clicks go to onClick below, which tells them apart by view id.
        txtCopy.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("推送");
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.push_activity;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void onItemInput(int position, String content) {
        // Positions other than 0 and 1 are ignored, and each call replaces the earlier value.
        switch (position) {
            case 0:
                aliasName = content;
                break;

            case 1:
                aliasType = content;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.btn_submit) {
            submitAlias();
        } else if (i == R.id.tv_copy) {
            // Copies whatever text the token view shows at the moment of the tap.
            String textString = txtToken.getText().toString();
            DateUtil.copyToClipboard(this, textString);
            ToastUtil.normal("token已复制到粘贴板");
        }
    }

    private void submitAlias(){
        // Checks the name before the type, so with both empty only the name hint appears; the
        // success toast shows only when both hold at least one character.
        if (aliasName.length()<1){
            ToastUtil.normal("请输入别名名称");
            return;
        }

        if (aliasType.length()<1){
            ToastUtil.normal("请输入别名类型");
            return;
        }

        ToastUtil.normal("提交成功");
    }
}
