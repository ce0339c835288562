/*
 * Lets the user pick up to four care tags from server-loaded groups, shows the picked ones in a
 * removable tag strip, and submits them through the PerfectPresent presenter. The group list and
 * the picked list share the same Tag objects. Selecting or clearing a tag updates its checked flag
 * and colours in every group that holds the same id, then refreshes the adapter and the strip.
 * Loading is asynchronous. onResume asks for the saved profile each time, and getCareGroup loads
 * the groups. If the profile arrives first, it is parked in pendingPersonal and replayed once the
 * groups come in. After a successful submit, SelectAvatarActivity opens.
 */
package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.CareGroupAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.CareGroup;
import com.fentedor.mediclientcbd.bean.PersonalData;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.mvp.presenter.PerfectPresent;
import com.fentedor.mediclientcbd.mvp.presenter.impl.PerfectPresentImpl;
import com.fentedor.mediclientcbd.mvp.view.PerfectView;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.niceapp.lib.tagview.widget.Tag;
import com.niceapp.lib.tagview.widget.TagListView;
import com.niceapp.lib.tagview.widget.TagView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectCareActivity extends BaseSwileBackActivity implements CareGroupAdapter.AddCareCallBack, PerfectView {

    private Button btnNext;
    private LinearLayout mNodata;
    private TextView tvNodata;
    private ImageButton ivBack;
    private TextView tvTitle;
    private Button btnSkip;
    private ListView listView;
    private CareGroupAdapter adapter;   //适配器


    private TagListView mTagListView;

    /**
     * Keeps the groups from the last non-empty getCareGroup callback. It is replaced in place so
     * that the adapter, which holds this same list, keeps seeing the current data.
     */
    private List<CareGroup> careGroupList = new ArrayList<>();
    private TextView tip;
    private PerfectPresent perfectPresent;
    /**
     * Holds a profile that arrived before any groups were loaded. It is set only by getPersonal
     * while careGroupList is empty, and it is cleared before being replayed, so it is applied at
     * most once.
     */
    private PersonalData pendingPersonal;
    /**
     * Holds the selected tags in tap order, at most four when picked by hand. The entries are the
     * same Tag instances shown in the groups, so changing a tag's flags here also changes its row
     * in the list.
     */
    private List<Tag> list = new ArrayList<>();   //已选的Tag列表

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_care_group);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {

        initViewTitle();
        btnNext = (Button) findViewById(R.id.next_button);
        btnNext.setOnClickListener(this);
        tip = (TextView) findViewById(R.id.tip);
        String str = getResources().getString(R.string.care_tip);
        tip.setText(StringUtils.stringFilter(StringUtils.ToDBC(str)));

        mTagListView = (TagListView) findViewById(R.id.choose_tagview);
        mTagListView.setDeleteMode(true);
        mTagListView.setOnTagClickListener(chooseOnClickListener);
        // At this point list still holds only its initial empty contents, so the strip starts
        // hidden until a tag is chosen.
        if (list!=null&&list.size()>0){
            mTagListView.setVisibility(View.VISIBLE);
        }else {
            mTagListView.setVisibility(View.GONE);
        }
        mNodata = (LinearLayout) findViewById(R.id.pagemain_no_data);
        tvNodata = (TextView) findViewById(R.id.tv_no_data);
        tvNodata.setText("暂无服务");
        listView = (ListView) findViewById(R.id.care_group_ListView);
        // The adapter is created here but attached to listView only in getCareGroup, once groups
        // exist. Until then the list shows nothing.
        adapter = new CareGroupAdapter(this);
        adapter.setCareCallBack(this);
        perfectPresent = new PerfectPresentImpl(this, this);
        perfectPresent.getCareGroup();
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.improve_info);
        btnSkip = (Button) findViewById(R.id.right);
        btnSkip.setText(R.string.skip);
        btnSkip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                startActivity(MainActivity.class);
                break;
            case R.id.next_button:
                // Tapping next with nothing chosen shows a toast and submits nothing. Any
                // non-empty selection goes to the presenter, and success comes back through
                // submitCare().
                if(list!=null&&list.size()<=0){
                    ToastUtil.showMessage("至少选择一项");
                }else {
                    perfectPresent.submitCare(list);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delete mode lets a tap on a chip in the strip clear that tag. The tag is removed from the
     * selection and then unchecked in the groups, the same steps as tapping an already-checked tag
     * in the list.
     */
    private TagListView.OnTagClickListener chooseOnClickListener = new TagListView.OnTagClickListener() {
        @Override
        public void onTagClick(TagView tagView, Tag tag) {
            removeTag(tag);
            showCareGroup(tag);
        }
    };


    /**
     * Removes every selected entry with the tag's id, not just the tapped instance. Walking
     * backwards keeps the indices still to be visited valid after each remove(i); for example,
     * removing index 3 does not move index 2.
     */
    private void removeTag(Tag tag) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getId() == tag.getId()) {
                list.remove(i);
            }
        }
        mTagListView.setTags(list);
        judgeShow();
    }


    /**
     * Clears the selected look on the first tag with a matching id in each group. The break moves
     * on to the next group, so a second copy inside the same group is left untouched.
     */
    private void showCareGroup(Tag tag) {
        for (int i = 0; i < careGroupList.size(); i++) {
            List<Tag> tagList = careGroupList.get(i).getTagList();
            for (int j = 0; j < tagList.size(); j++) {
                if(tagList.get(j).getId() == tag.getId()){
                    tagList.get(j).setChecked(false);
                    tagList.get(j).setBackgroundResId(R.drawable.custom_layout);
                    tagList.get(j).setTextColorResId(R.color.text_deep_gray_color);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Called by the adapter when a tag in the group list is tapped. Tapping a checked tag always
     * clears it, even when four are already chosen. Tapping an unchecked tag is refused with a
     * toast once four are chosen. Otherwise the tag is added and its copies are marked as
     * selected.
     */
    @Override
    public void addCareTag(Tag tag) {
        // With three selected, a new tag makes four, and any fifth unchecked tap is then refused
        // here.
        if (list.size()>=4){
            if(tag.isChecked()){
                removeTag(tag);
                showCareGroup(tag);
            }else {
                ToastUtil.showMessage("选项不能超过四项");
            }
        }else{
            if (tag.isChecked()) {
                removeTag(tag);
                showCareGroup(tag);
            } else {
                tag.setChecked(true);
                tag.setBackgroundResId(R.drawable.custom_layout_selected);
                tag.setTextColorResId(R.color.white);
                list.add(tag);
                mTagListView.setTags(list);
                judgeShow();
                // Other copies with the same id get the same checked flag, background and text.
                for (int i = 0; i < careGroupList.size(); i++) {
                    List<Tag> showList = careGroupList.get(i).getTagList();
                    for (int j = 0; j < showList.size(); j++) {
                        if(showList.get(j).getId() == tag.getId()){
                            showList.get(j).setChecked(true);
                            showList.get(j).setBackgroundResId(R.drawable.custom_layout_selected);
                            showList.get(j).setTextColorResId(R.color.white);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    private void judgeShow(){
        if(list!=null&&list.size()>0){
            mTagListView.setVisibility(View.VISIBLE);
        }else {
            mTagListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void submit(int status) {
    }

    @Override
    public void setHeightData(List<String> heightData) {

    }

    @Override
    public void setWeightData(List<String> weightData) {

    }

    /**
     * A null or empty result shows the no-data view and leaves any earlier groups in
     * careGroupList. A non-empty result replaces them, attaches the adapter and then applies any
     * profile that was parked while waiting.
     */
    @Override
    public void getCareGroup(List<CareGroup> careData) {
        if (careData != null && careData.size() > 0) {
            careGroupList.clear();
            careGroupList.addAll(careData);
            adapter.setList(careGroupList);
            listView.setAdapter(adapter);
            mNodata.setVisibility(View.GONE);
            if (pendingPersonal != null) {
                // The field is cleared before the call because getPersonal might park the profile
                // again if careGroupList were empty. Clearing it first prevents a stale copy from
                // being replayed twice.
                PersonalData pending = pendingPersonal;
                pendingPersonal = null;
                getPersonal(pending);
            }
        } else {
            mNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void submitAvatar(String url) {

    }

    /**
     * Rebuilds the selection from the saved profile by matching ids against the loaded groups. If
     * the groups have not arrived yet, the profile is kept and applied once they load.
     */
    @Override
    public void getPersonal(PersonalData personalData) {
        if (personalData != null) {
            if (careGroupList.isEmpty()) {
                pendingPersonal = personalData;
                return;
            }
            // A null or empty saved list leaves the current selection alone. A non-empty one
            // replaces it completely. Every matching instance in every group is checked and added,
            // so an id that appears in two groups adds two entries to list.
            List<Tag> careList = personalData.getCareList();
            if (careList != null && careList.size() > 0) {
                list.clear();
                for (int i = 0; i < careList.size(); i++) {
                    for (int j = 0; j < careGroupList.size(); j++) {
                        List<Tag> showList = careGroupList.get(j).getTagList();
                        for (int k = 0; k < showList.size(); k++) {
                            if(showList.get(k).getId() == careList.get(i).getId()){
                                showList.get(k).setChecked(true);
                                showList.get(k).setTextColorResId(R.color.white);
                                showList.get(k).setBackgroundResId(R.drawable.custom_layout_selected);
                                list.add(showList.get(k));
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                mTagListView.setTags(list);
                judgeShow();
            }
        }
    }

    @Override
    public void submitCare() {
        // Submitting succeeded, so the flow moves on to the avatar step.
        startActivity(SelectAvatarActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        // Asking again on every resume means that coming back to this screen rebuilds the
        // selection from the saved profile, replacing any unsaved picks whenever that profile has
        // care entries.
        perfectPresent.getPersonal();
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
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
