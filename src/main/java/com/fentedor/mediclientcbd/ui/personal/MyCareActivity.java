/*
 * A screen for choosing which departments or doctors the user follows, with two tag layouts: the
 * chosen list (chooseTags) and the available list (showTags). Existing follows arrive as the
 * "Data" extra in tags, and the presenter loads the available items into showMyCareList. That
 * method checks the matching available tags and seeds chooseTags with them. Tapping an available
 * tag toggles it, deleting a chosen tag unchecks its available copy, and both routes keep the
 * check flags and chooseTags in step by matching ids. Finish sends chooseTags to the presenter,
 * and showSaveCare returns RESULT_OK.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.CareAdapter;
import com.fentedor.mediclientcbd.bean.CareBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.personal.contract.MyCareContarct;
import com.fentedor.mediclientcbd.ui.personal.presenter.MyCarePresenter;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import common.flowlayout.FlowLayout;
import common.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我关注的科室或医生
 */
@Router("myCare")
public class MyCareActivity extends BaseSwileBackActivity implements TagFlowLayout.OnTagClickListener
        ,MyCareContarct.view, CareAdapter.TagDeleteListener{

    /**
     * 当前选择的关注列表
     * */
    private List<CareBean> chooseTags = new ArrayList<>();
    /**
     * 全部可以匹配的列表
     * */
    private List<CareBean> showTags = new ArrayList<>();
    /**
     * 已经关注的原始数据
     * */
    private List<CareBean> tags = new ArrayList<>();

    /**
     * tagChoose renders chooseTags and tagShow renders showTags, each through its own CareAdapter.
     */
    private TagFlowLayout tagChoose;
    private TagFlowLayout tagShow;

    /**
     * 关注提示
     * */
    private TextView tip;

    private CareAdapter chooseAdapter;
    private CareAdapter showAdapter;

    private Bundle bundle;
    private MyCareContarct.presenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_care;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.my_care);
        titleBar.setNavRightText(R.string.finish,R.id.finish,this);
    }

    @Override
    protected void initView() {
        tip = (TextView) findViewById(R.id.tip);
        String tip_str = getResources().getString(R.string.care_tip);
        // The tip string is passed through ToDBC and then stringFilter before it is shown.
        tip.setText(StringUtils.stringFilter(StringUtils.ToDBC(tip_str)));

        tagChoose = (TagFlowLayout) findViewById(R.id.tagChoose);
        // The chosen list uses adapter mode 1 and reports deletions to delete(); the available
        // list uses mode 0 and reports taps to onTagClick.
        chooseAdapter = new CareAdapter(this, chooseTags, 1);
        chooseAdapter.setDeleteListener(this);
        tagChoose.setAdapter(chooseAdapter);

        tagShow = (TagFlowLayout) findViewById(R.id.tagShow);
        tagShow.setOnTagClickListener(this);
        showAdapter = new CareAdapter(this, showTags, 0);
        tagShow.setAdapter(showAdapter);
    }

    @Override
    protected void initData() {
        // "Data" holds the serialized focus list that PersonalDataActivity passes in; when it is
        // absent or null, tags stays empty and nothing starts out checked.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            /*已经关注的数据原始数据*/
            List<CareBean> data = (List<CareBean>) bundle.getSerializable("Data");
            if (data != null) {
                tags = data;
            }
        }

        // The presenter gets this activity in both arguments; getMyCareList delivers its result
        // through showMyCareList.
        presenter = new MyCarePresenter(this,this);
        presenter.start();
        presenter.getMyCareList();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.finish:
                // The current chosen list is sent as-is; on success the presenter calls
                // showSaveCare.
                presenter.saveCare(chooseTags);
                break;
        }
    }



    /**
     * 可以匹配的科室或者医生 点击事件
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {

        // A checked tag is unchecked and removed from the chosen list; an unchecked tag is checked
        // and added, and updateChooseList may undo that if the limit is reached.
        if (showTags.get(position).isCheck()) {
            showTags.get(position).setCheck(false);
            updateChooseList(showTags.get(position), true,position);
        } else {
            showTags.get(position).setCheck(true);
            updateChooseList(showTags.get(position), false,position);
        }
        showAdapter.notifyDataChanged();

        return true;
    }

    /**
     * 更新已选择的关注列表
     * */
    private void updateChooseList(CareBean bean, boolean status,int position) {
        // status true means remove. Items are matched by id rather than by reference because
        // chooseTags can hold the objects from tags, while showTags holds separate objects.
        if (status) {
            //从列表中删除当前点击的值
            if(!chooseTags.isEmpty()){
                for (int i=0;i<chooseTags.size();i++){
                    if(bean.getId().equals(chooseTags.get(i).getId())){
                        chooseTags.remove(i);
                        break;
                    }
                }
            }
        } else {
            // A size above 3 means four items are already chosen. With four chosen, a fifth tap
            // unchecks the tag again and shows the toast; with three chosen, the tap adds a
            // fourth.
            if (chooseTags.size() > 3) {
                //最多选择4个
                showTags.get(position).setCheck(false);
                ToastUtil.showMessage("最多选四个");
            } else {
                //把当前添加到列表中
                chooseTags.add(bean);
            }
        }
        chooseAdapter.notifyDataChanged();
    }

     /**显示可以选择的科室或者医生的列表*/
    @Override
    public void showMyCareList(List<CareBean> list) {
        // Items are appended to showTags, so each call adds to whatever is already there.
        showTags.addAll(list);
        if (!tags.isEmpty()) {

            // Each followed item is marked checked, and so is the first available entry with the
            // same id. Followed items that have no match in the list are still added to
            // chooseTags.
            for (int i=0;i<tags.size();i++){
                tags.get(i).setCheck(true);
                for (int j=0;j<showTags.size();j++){
                    if (tags.get(i).getId().equals(showTags.get(j).getId())){
                        showTags.get(j).setCheck(true);
                        break;
                    }
                }
            }
            // chooseTags receives the original objects from tags, not the matching ones from
            // showTags.
            chooseTags.addAll(tags);
            chooseAdapter.notifyDataChanged();
        }
        showAdapter.notifyDataChanged();

    }

    /**保存成功后返回*/
    @Override
    public void showSaveCare() {
        // No result data is returned; PersonalDataActivity reloads the profile when it gets
        // RESULT_OK for this request.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void delete(int position,CareBean bean) {
        // Removes the tapped chip by its position in the chosen list, then unchecks the available
        // tag with the same id so that it can be picked again.
        if(!chooseTags.isEmpty()){
            chooseTags.remove(position);
        }
        for (int i=0;i<showTags.size();i++){
            if(bean.getId().equals(showTags.get(i).getId())){
                showTags.get(i).setCheck(false);
                break;
            }
        }

        chooseAdapter.notifyDataChanged();
        showAdapter.notifyDataChanged();

    }
    @Override
    public void setPresenter(MyCareContarct.presenter presenter) {

    }

    @Override
    public void showLoading(String str) {
        startDialog(str);
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showEmpty(String empty) {

    }

    @Override
    public void showNetError() {

    }
}
