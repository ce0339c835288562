/*
 * Shows a list of recommended doctors passed in through the launching intent, with a one-key
 * follow button and a skip link. The static start method packs the list into a Bundle under the
 * key "data", launches this screen with an enter animation, and finish plays a matching exit
 * animation. When the screen is set up, the recycler view is handed to the presenter before the
 * presenter parses the intent, and button clicks either go to the presenter (follow) or close the
 * screen (skip).
 */
package com.fentedor.mediclientcbd.ui.found;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.found.RecommendDocData;
import com.fentedor.mediclientcbd.ui.found.contract.RecommendDocContract;
import com.fentedor.mediclientcbd.ui.found.presenter.RecommendDocPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecommendDocActivity extends BaseCompatActivity<RecommendDocContract.presenter> {
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.btn_follow)
    StateButton btnFollow;

    /**
     * The caller must pass an Activity as context, because it is cast to Activity after launch to
     * set the transition.
     */
    public static void start(Context context, List<RecommendDocData> list ) {
        Bundle bundle = new Bundle();
        // The runtime object must be an ArrayList, or this cast throws ClassCastException; the
        // presenter reads the list back under the same "data" key.
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) list);
        ActivityStartUtil.gotoActivity(context, RecommendDocActivity.class,bundle);
        ((Activity) context).overridePendingTransition(R.anim.a5,0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recommend_doc;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // The presenter gets the recycler view first, so it has a list to fill when it parses the
        // intent on the next line.
        mPresenter.onInitDocRecyclerView(mXRecyclerView);
        mPresenter.loadParseIntent(getIntent());

    }
    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish so it replaces the default close
        // transition; skip also goes through here.
        overridePendingTransition(0,R.anim.a3);

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected RecommendDocContract.presenter createPresenter() {
        return new RecommendDocPresenter(this);
    }

    @Override
    protected void initView() {
        tvSkip.setOnClickListener(this);
        btnFollow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; then only the follow and skip ids are acted on
        // here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_follow:
                mPresenter.onClickOneKeyFollow();
                break;
            case R.id.tv_skip:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String content) {

    }

    @Override
    protected int getStatusBarColor() {
        // A transparent status bar lets the layout show through behind it.
        return ContextCompat.getColor(this, R.color.transparent);
    }
}
