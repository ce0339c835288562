/*
 * Fetches the door feedback record for the abstractId passed in the launch extras and shows it on
 * screen. initData reads the id, wires the image grid to the shared list and calls
 * getComeFeedInfo. That method sends a GET request to Urls.DOOR_FEED_BACK, and its callback opens
 * a progress dialog before the request and closes it afterwards. On success, show fills the text
 * views from the first record and appends its image paths to the list. Tapping a grid cell passes
 * that same list to ImageBrowserActivity.
 */
package com.fentedor.mediclientcbd.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.FeedBackAdapter;
import com.fentedor.mediclientcbd.bean.FeedBack;
import com.fentedor.mediclientcbd.bean.Parse.ParseFeedBackBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.MediGridView;

import java.util.ArrayList;
import java.util.List;

@Router("comeFeedBack")
public class ComeFeedBackActivity extends BaseSwileBackActivity {

    private TextView tvContact,tvContactTel,tvHistoryTaking,tvSupplementaryInformation,tvDiagnosisResult;
    private MediGridView gridView;
    private Bundle bundle;
    private String abstractId;
    private FeedBackAdapter adapter;
    /**
     * The adapter and the click handler both hold this one list instance, so appending to it and
     * calling notifyDataSetChanged refreshes the grid without a new adapter.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_come_feed_back;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string. door_feed_back);
    }

    @Override
    protected void initView() {
        tvContact = (TextView) findViewById(R.id.tv_contact);
        tvContactTel = (TextView) findViewById(R.id.tv_contact_tele);
        tvHistoryTaking = (TextView) findViewById(R.id.tv_medical_history_collection);
        tvSupplementaryInformation = (TextView) findViewById(R.id.tv_supplementary_information);
        tvDiagnosisResult = (TextView) findViewById(R.id.tv_diagnosis_and_conclusion);
        gridView = (MediGridView) findViewById(R.id.gridview);
    }

    @Override
    protected void initData() {
        // Without extras, abstractId stays null and the request is still sent with a null
        // parameter.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            abstractId = bundle.getString("abstractId");
        }
        // The adapter is attached before the request is sent, so the grid is empty until the
        // response arrives.
        adapter = new FeedBackAdapter(this);
        adapter.setDatas(list);
        adapter.setDatas(list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new OnItemListener());
        getComeFeedInfo();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    class OnItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reusing the bundle field is harmless, because the launch extras are no longer read
            // once initData has run.
            bundle = new Bundle();
            // The cast holds because list is created as an ArrayList and is never reassigned.
            bundle.putStringArrayList("path", (ArrayList<String>) list);
            // ImageBrowserActivity expects a 1-based index, so tapping grid position 2 sends 3,
            // which it shows as page "3/n" at pager item 2.
            bundle.putInt("index", position + 1);
            gotoActivity(ImageBrowserActivity.class, bundle);
        }
    }

    private void getComeFeedInfo() {
        RequestParams params = new RequestParams();
        params.put("abstractId", abstractId);
        HttpUtil.getInstance().httGet(Urls.DOOR_FEED_BACK, params, new ParseCallBack<ParseFeedBackBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                // The dialog opened here is closed by stopDialog in onAfter below.
                startDialog();
            }

            @Override
            public void onSuccess(ParseFeedBackBean parseFeedBackBean, ResponseCode responseCode, int id) {
                // A null parsed bean leaves every view at its layout default.
                if (parseFeedBackBean != null) {
                    show(parseFeedBackBean.getFeedbacks());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                stopDialog();
            }
        }, "ComeFeedBackActivity", 72);
    }

    private void show(List<FeedBack> feedbacks) {
        // Only the first feedback record is shown, and a null or empty list leaves the screen
        // unchanged.
        if(feedbacks != null && feedbacks.size()>0) {
            FeedBack mData = feedbacks.get(0);
            tvContact.setText(mData.getName());
            tvContactTel.setText(mData.getPhone());
            tvHistoryTaking.setText(mData.getSymptom());
            tvSupplementaryInformation.setText(mData.getExtInfo());
            tvDiagnosisResult.setText(mData.getDiagnose());

            // Images are appended rather than replacing the list, which stays correct because the
            // fetch runs once, from initData.
            if(mData.getImageList() != null && !mData.getImageList().isEmpty()){
                list.addAll(mData.getImageList());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
