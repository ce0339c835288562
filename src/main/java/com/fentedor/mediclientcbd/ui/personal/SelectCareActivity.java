/*
 * One step of profile setup, where the user picks at most four care tags from grouped lists.
 * Groups load from SelectCarePresenter into careGroupList and are shown by a CareGroupAdapter in a
 * ListView. Chosen tags collect in chooseTags and are shown as removable chips by a CareAdapter in
 * a TagFlowLayout. The group adapter calls addTag when a tag is toggled, and the chip adapter
 * calls delete when a chip is removed. Both callbacks keep the check flags in the groups in line
 * with chooseTags and refresh the views. "Next" saves the chosen tags and then opens
 * SelectAvatarActivity, while "skip" goes to NewMainActivity.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.CareAdapter;
import com.fentedor.mediclientcbd.adapter.CareGroupAdapter;
import com.fentedor.mediclientcbd.bean.CareBean;
import com.fentedor.mediclientcbd.bean.CareGroup;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.login.SelectAvatarActivity;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.ui.personal.contract.SelectCareContract;
import com.fentedor.mediclientcbd.ui.personal.presenter.SelectCarePresenter;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import common.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

@Router("selectCare")
public class SelectCareActivity extends BaseSwileBackActivity implements SelectCareContract.view, CareGroupAdapter.TagAddCallBack, CareAdapter.TagDeleteListener {
    private CareGroupAdapter adapter;
    /**
     * The same list object is given to careAdapter, so changing it and calling notifyDataChanged
     * updates the chips. Reassigning the field would cut that link.
     */
    private List<CareBean> chooseTags=new ArrayList<>();//选中的多个数据
    /**
     * Indexed by CareBean.getGroupId() in addTag and delete, so a tag's group id must equal its
     * group's position in this list.
     */
    private List<CareGroup> careGroupList=new ArrayList<>();
    private Button btnNext;
    private TagFlowLayout tagFlowLayout;
    private CareAdapter careAdapter;
    private ListView listView;
    private SelectCareContract.presenter mPresenter;
    private LinearLayout mNodata;
    private TextView tvNodata;
    private TextView tip;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_care_group;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.improve_info);
        titleBar.setNavRightText(R.string.skip, R.id.submit,SelectCareActivity.this);

    }

    @Override
    protected void initView() {
        btnNext=(Button)findViewById(R.id.next_button);
        btnNext.setOnClickListener(this);
        tip = (TextView)findViewById(R.id.tip);
        tagFlowLayout =(TagFlowLayout)findViewById(R.id.tagChoose);
        mNodata = (LinearLayout) findViewById(R.id.pagemain_no_data);
        tvNodata = (TextView) findViewById(R.id.tv_no_data);
        listView = (ListView) findViewById(R.id.lvCare);
    }

    @Override
    protected void initData() {
        String careTip = getResources().getString(R.string.care_tip);
        tip.setText(StringUtils.stringFilter(StringUtils.ToDBC(careTip)));
        careAdapter = new CareAdapter(SelectCareActivity.this,chooseTags,1);
        careAdapter.setDeleteListener(this);
        tagFlowLayout.setAdapter(careAdapter);
        tvNodata.setText("暂无服务");
        adapter = new CareGroupAdapter(SelectCareActivity.this,careGroupList);
        adapter.setAddCallBack(this);
        listView.setAdapter(adapter);
        mPresenter = new SelectCarePresenter(SelectCareActivity.this,this);
        mPresenter.start();
        mPresenter.getCareGroupList();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submit://跳过
                gotoActivity(NewMainActivity.class);
                break;
            case R.id.next_button://下一步
                mPresenter.saveCareGroup(chooseTags);
                break;
            default:break;
        }
    }



    @Override
    public void addTag(CareBean tag,int position,boolean isAdd) {
        if(isAdd){
            // A size above 3 means four tags are already chosen, so the fifth is refused. Its
            // check flag in careGroupList (position is its index inside its group) is cleared and
            // the group list is redrawn, so the tag does not stay marked.
            if(chooseTags.size()>3){
                ToastUtil.showMessage("最多选四个");
                ((CareBean) careGroupList.get(tag.getGroupId()).getxList().get(position)).setCheck(false);
                adapter.notifyDataSetChanged();
            }else{
              chooseTags.add(tag);
            }

        }else{
            // Matches by id and removes only the first equal entry, then stops.
            if(!chooseTags.isEmpty()){
                for (int i = 0;i<chooseTags.size();i++){
                    if(tag.getId().equals(chooseTags.get(i).getId())){
                        chooseTags.remove(i);
                        break;
                    }
                }
            }
        }
        // The chips are redrawn in every branch, including a refused add, where chooseTags is
        // unchanged.
        careAdapter.notifyDataChanged();
    }

    @Override
    public void delete(int position, CareBean bean) {
        // Guards against an index into an empty list.
        if(chooseTags.isEmpty()){
            return;
        }
        // position is the chip's index in chooseTags. The same tag is then found by id in its
        // group and unchecked, so the group list stops showing it as selected.
        chooseTags.remove(position);
        // The lookup stops at the first id match. If no tag in the group matches, nothing is
        // unchecked, but the chip is still removed.
        int size = careGroupList.get(bean.getGroupId()).getxList().size();
        for (int i = 0 ;i<size;i++){
            if(bean.getId().equals(((CareBean) careGroupList.get(bean.getGroupId()).getxList().get(i)).getId())){
                ((CareBean) careGroupList.get(bean.getGroupId()).getxList().get(i)).setCheck(false);
                break;
            }
        }

        adapter.notifyDataSetChanged();
        careAdapter.notifyDataChanged();
    }

    @Override
    public void setPresenter(SelectCareContract.presenter presenter) {

    }

    @Override
    public void showCareGroupList(List<CareGroup> mList) {
        mNodata.setVisibility(View.GONE);
        // Replaces any earlier groups, then hands the refreshed list to the adapter.
        careGroupList.clear();
        careGroupList.addAll(mList);
        adapter.addAll(careGroupList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSuccess() {
        gotoActivity(SelectAvatarActivity.class);
    }

    @Override
    public void showLoading(String msg) {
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
        // The no-data panel shown here is hidden again by the next showCareGroupList.
        mNodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetError() {

    }
}
