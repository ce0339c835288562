package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.model.DiseaseRecord;
import com.fentedor.mediclientcbd.util.ApiResponseListener;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.RequestManager;
import com.fentedor.mediclientcbd.util.ResponseParser;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请记录: the member's applications for chronic disease drugs (made on ApplyDiseaseActivity);
 * one opens its details.
 */
public class ApplyRecordDiseaseActivity extends BaseSwileBackActivity implements View.OnClickListener {

    /** What a loaded record shows as its row. */
    interface RowText<T> {
        String of(T record);
    }

    private final List<DiseaseRecord> records = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_apply_record_disease);
        initViews();
    }

    @Override
    protected final void initViews() {
        TextView titleView = (TextView) findViewById(R.id.textView_title);
        titleView.setText(getString(R.string.apply_record));
        ImageView backView = (ImageView) findViewById(R.id.imageView_back);
        backView.setOnClickListener(this);
        emptyText = (TextView) findViewById(R.id.apply_record_empty_textview);
        ListView listView = (ListView) findViewById(R.id.apply_record_listview);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle extras = new Bundle();
                extras.putSerializable("data", records.get(position));
                openActivityWithData(ApplyDiseaseDetailsActivity.class, extras);
            }
        });
        RequestParams params = new RequestParams();
        params.put("v2", networkHelper.getV2Param());
        loadList(this, "https://m.healthapp.example/mobile/cbd/member/mb_drugs/list", params, records,
                DiseaseRecord.class, adapter, emptyText, new RowText<DiseaseRecord>() {
                    @Override
                    public String of(DiseaseRecord record) {
                        return record.getDiseaseName() + "  " + record.getContactPhone();
                    }
                });
    }

    /**
     * Asks the url for a list and shows each record as a row of the adapter, or the empty text when
     * there is none (UserEvaluationActivity loads its list the same way).
     */
    static <T> void loadList(final BaseSwileBackActivity screen, String url, RequestParams params, final List<T> records,
            final Class<T> type, final ArrayAdapter<String> adapter, final TextView emptyText, final RowText<T> rowText) {
        screen.showDefaultLoading();
        if (RequestManager.getInstance().sendRequest(screen, url, params, new ApiResponseListener() {
            @Override
            public void onRequestResult(String response, boolean success, int requestCode) {
                screen.dismissLoading();
                if (!success) {
                    screen.showToast(screen.getString(R.string.network_connect_error));
                } else if (ResponseParser.isSuccess(response)) {
                    ResponseParser.fillList(records, response, type);
                    adapter.clear();
                    for (T record : records) {
                        adapter.add(rowText.of(record));
                    }
                    emptyText.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    AppUtils.showErrorMessage(screen, response);
                }
            }
        }) == -1) {
            screen.dismissLoading();
        }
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
