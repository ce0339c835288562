package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.model.DoctorInfo;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户评价: what members wrote about the doctor after a consultation (ChatingEvaluationActivity
 * saves them), each with its average of the three scores.
 */
public class UserEvaluationActivity extends BaseSwileBackActivity implements View.OnClickListener {

    /** One saved evaluation, under the names it is saved with. */
    static class Evaluation {
        String content;
        int res_speed;
        int service_att;
        int solve_pro;
    }

    private final List<Evaluation> evaluations = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_user_evaluation);
        initViews();
    }

    @Override
    protected final void initViews() {
        TextView titleView = (TextView) findViewById(R.id.textView_title);
        titleView.setText(getString(R.string.evaluation));
        ImageView backView = (ImageView) findViewById(R.id.imageView_back);
        backView.setOnClickListener(this);
        emptyText = (TextView) findViewById(R.id.user_evaluation_empty_textview);
        ListView listView = (ListView) findViewById(R.id.user_evaluation_listview);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        DoctorInfo doctorInfo = getIntent().getExtras() == null ? null
                : (DoctorInfo) getIntent().getExtras().getSerializable("data");
        RequestParams params = new RequestParams();
        params.put("v2", networkHelper.getToken());
        params.put("doctor_id", doctorInfo == null ? "" : doctorInfo.getDoctorId());
        ApplyRecordDiseaseActivity.loadList(this, "https://m.clinic-service.example/mobile/cbd/doctor_evaluation/list",
                params, evaluations, Evaluation.class, adapter, emptyText, new ApplyRecordDiseaseActivity.RowText<Evaluation>() {
                    @Override
                    public String of(Evaluation e) {
                        float score = (e.res_speed + e.service_att + e.solve_pro) / 3f;
                        return String.format("%.1f  %s", score, AppUtils.formatText(e.content));
                    }
                });
    }

    @Override
    protected final void goBack() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView_back) {
            goBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }
}
