/*
 * Shows a two-pane tag picker with departments on one side and disease tags on the other, and
 * returns the chosen tags to the caller as an activity result. The incoming "tagList" extra seeds
 * the selection list. That list goes to the presenter, so its toggles edit the same list this
 * screen later returns. Leaving by back or the nav menu asks whether to save, unless nothing is
 * selected. Saving puts the list in the "selectTagList" extra with RESULT_OK.
 */
package com.fentedor.mediclientcbd.ui.tag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.dialog.AlertDialog;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectTagActivity extends BaseSwileBackActivity<SelectTagContract.presenter> {
    public final static int CODE_RESULT_TAG_LIST = 1005;
    @BindView(R.id.rv_parent)
    XRecyclerView rvParent;
    @BindView(R.id.rv_son)
    XRecyclerView rvSon;
    private AlertDialog saveDialog;
    private List<TagData> selectTagList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_tag;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        // A missing bundle or a missing extra both fall through to the empty list below, so the
        // presenter never receives null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectTagList = (List<TagData>) bundle.getSerializable("tagList");
        }
        if (selectTagList == null) {
            selectTagList = new ArrayList<>();
        }
        // Adapters must be wired before the first fetch, because the department response is pushed
        // into the adapter created by this call.
        mPresenter.initAdapter(rvParent, rvSon,selectTagList);
        // Requests departments with parentId "0"; the response fills the left list through the
        // presenter.
        mPresenter.getDepartmentList("0");

    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.select_tag);
        titleBar.setBottomLineGone(false);
        // The title-bar save returns the current selection at once, without the prompt.
        titleBar.setNavRightText(R.string.save, R.id.right, v -> {
            saveData();
        });
        titleBar.setNavMenuOnClickListener(v -> showSaveDialog());
    }

    @Override
    protected SelectTagContract.presenter createPresenter() {
        return new SelectTagPresenter(this);
    }

    @Override
    public void showLoading(String tag) {
        showLoadView(tag);
    }

    @Override
    public void showEmpty(String tag) {

    }

    @Override
    public void onBackPressed() {
        showSaveDialog();
    }

    /**
     * With nothing selected the screen closes without setting a result. Otherwise the dialog is
     * built once and reused. Its save button goes through saveData, and its other button finishes
     * with no result.
     */
    private void showSaveDialog() {
        if(selectTagList==null||selectTagList.size()==0){
            finish();
            return;
        }
        if (saveDialog == null) {
            saveDialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle)
                    .setContentView(R.layout.dialog_release_article_cancle)
                    .show();
            saveDialog.setOnClickListener(R.id.tv_dialog_save, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveDialog.dismiss();
                    saveData();
                }
            });
            saveDialog.setOnClickListener(R.id.tv_dialog_no_save, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveDialog.dismiss();
                    finish();
                }
            });
        } else {
            // Guards against calling show on a dialog that is already visible.
            if (!saveDialog.isShowing()) {
                saveDialog.show();
            }
        }
    }


    private void saveData(){
        Intent intent = new Intent();
        // The cast works only if the list implementation is Serializable, as ArrayList is.
        intent.putExtra("selectTagList", (Serializable) selectTagList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }
}
