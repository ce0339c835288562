/*
 * Shows the contents of one crash log file whose path arrives in the launching intent's extras.
 * The file is read on a new thread and the text is posted to the main thread through mHandler.
 * onDestroy drops pending posts and nulls mHandler, so a read that finishes later does not touch
 * the view.
 */
package com.fentedor.mediclientcbd.ui.debug.crash;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.crash.utils.FileUtils;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.R;

public class CrashInfoActivity extends BaseSwileBackActivity {
    /**
     * Extras key under which the caller puts the absolute path of the file to show.
     */
    public static  final String IntentKey_FilePath = "IntentKey_FilePath";
    private String filePath;
    @BindView(R.id.tv_crash_content)
    TextView contentText;
    /**
     * Created along with the activity on the main thread, so the runnables posted to it run there
     * and can set text on contentText.
     */
    private Handler mHandler = new Handler();
    private String content;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.crash_info_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.crash_info);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData(){
        filePath = getIntent().getExtras().getString(IntentKey_FilePath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                content = FileUtils.readFile2String(filePath);
                // activity already destroyed
                final Handler handler = mHandler;
                if (handler == null)return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread because the worker may have copied the
                        // handler just before onDestroy and posted after
                        // removeCallbacksAndMessages ran.
                        if (mHandler == null)return;
                        contentText.setText(content);
                    }
                });
            }
        }).start();

    }
    @Override
    public void showEmpty(String string) {

    }

    @Override
    protected void initView() {

    }
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
