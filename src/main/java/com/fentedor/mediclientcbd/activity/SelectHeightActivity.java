/*
 * Shows a grid of heights loaded by the PerfectPresent presenter and submits a height as soon as a
 * cell is selected. The "url" extra sets the mode: with 100, the skip button is hidden and a
 * successful submit returns the height to the caller with RESULT_OK and closes the screen. With
 * 200, skip is shown and a successful submit opens SelectWeightActivity with the same 200 flag.
 * enterType has to be read before initViewTitle(), because that method decides whether skip is
 * visible.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.ui.personal.SelectWeightActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.HeightAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.CareGroup;
import com.fentedor.mediclientcbd.bean.PersonalData;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.mvp.presenter.PerfectPresent;
import com.fentedor.mediclientcbd.mvp.presenter.impl.PerfectPresentImpl;
import com.fentedor.mediclientcbd.mvp.view.PerfectView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SelectHeightActivity extends BaseSwileBackActivity implements PerfectView {

    private ImageButton ivBack;
    private TextView tvTitle;
    private Button btnSkip;
    private GridView gvHeight;
    private HeightAdapter adapter;
    private Bundle bundle;
    private PerfectPresent perfectPresent;
    private String height;
    private String heightText;
    /**
     * Holds the mode taken from the "url" extra. It stays 0 when there are no extras, and then
     * neither branch in initViewTitle() or submit() runs.
     */
    private int enterType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_height);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            enterType = bundle.getInt("url");
        }
        initViewTitle();
        gvHeight = (GridView) findViewById(R.id.height_gv);
        gvHeight.setOnItemClickListener(itemClick);
        // Each column is a third of the screen width minus 60 pixels. On a 1080-pixel-wide screen
        // that is 300.
        gvHeight.setColumnWidth(mScreenWidth / 3 - 60);
        gvHeight.setGravity(Gravity.CENTER);
        adapter = new HeightAdapter(this);
        perfectPresent = new PerfectPresentImpl(this, this);
        // The grid is filled only when setHeightData receives a non-empty list, so until then the
        // adapter is not attached.
        perfectPresent.getHeightData();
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
        if (enterType == 100) {//修改
            btnSkip.setVisibility(View.GONE);
        } else if (enterType == 200) {
            btnSkip.setVisibility(View.VISIBLE);
        }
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
            default:
                break;
        }
    }

    private AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping the selected cell again clears the selection and submits nothing. Tapping
            // any other cell selects it and submits it straight away, with no separate confirm
            // step.
            if (adapter.getSelectIndex() == position) {
                adapter.setSelectIndex(-1);
                adapter.notifyDataSetChanged();
                adapter.getSelectName();
            } else {
                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
                getSelectHeight();
            }
        }
    };

    /**
     * Strips the last two characters from the selected name before submitting, so the name must be
     * at least two characters long. For example, a five-character name keeps its first three. The
     * trimmed text goes with code 33, and it is also what mode 100 returns under "height".
     */
    public void getSelectHeight() {
        height = adapter.getSelectName().toString().trim();
        heightText = height.substring(0,height.length()-2);
        perfectPresent.submit(heightText, "", 33);
    }

    @Override
    public void submit(int status) {

        // Only status 1 counts as success. heightText still holds the value from the last submit,
        // which is the one returned or passed on.
        if (status == 1) {
            if (enterType == 100) {//修改
                Intent intent = new Intent();
                intent.putExtra("height", heightText);
                setResult(RESULT_OK, intent);
                finish();
            } else if (enterType == 200) {
                bundle = new Bundle();
                bundle.putInt("url", 200);
                startActivity(SelectWeightActivity.class, bundle);
            }
        }
    }

    @Override
    public void setHeightData(List<String> heightData) {
        if (heightData != null && heightData.size() > 0) {
            adapter.setList(heightData);
            // setSelection is called before the adapter is attached, and the list is handed over
            // before setAdapter.
            gvHeight.setSelection(60);
            gvHeight.setAdapter(adapter);
        }
    }

    @Override
    public void setWeightData(List<String> weightData) {

    }

    @Override
    public void getCareGroup(List<CareGroup> careData) {

    }

    @Override
    public void submitAvatar(String url) {

    }

    @Override
    public void getPersonal(PersonalData personalData) {

    }

    @Override
    public void submitCare() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        // Clearing the highlight on every resume means that coming back from the weight screen
        // shows no cell selected. A new tap is then needed to submit again.
        adapter.setSelectIndex(-1);
        adapter.notifyDataSetChanged();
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
