/*
 * Lists the crash log files from FileUtils.getCrashLogPath newest first, and tapping a row opens
 * CrashInfoActivity with that file's absolute path. The title bar's right button offers to delete
 * all logs, after which the list is read again. Directory reads run on new threads and hand their
 * result to the main thread through mHandler. onDestroy nulls mHandler, so results that arrive
 * late are dropped.
 */
package com.fentedor.mediclientcbd.ui.debug.crash;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.crash.utils.FileUtils;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.debug.adapter.CrashListAdapter;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CrashListActivity extends BaseSwileBackActivity {
    @BindView(R.id.rv_crash_list)
    RecyclerView rvCrashList;
    /**
     * Created on the first load and reused afterwards; later loads only hand it the new list.
     */
    CrashListAdapter crashListAdapter;

    /**
     * Null until the first background read posts its result; showDeleteDialog treats null the same
     * as an empty list.
     */
    private List<File> fileList;
    private Handler mHandler = new Handler();


    /**
     * Runs on a worker thread, both from readCrashList and after deletion. It lists and sorts the
     * directory, then posts the list so that fileList and the adapter change only on the main
     * thread.
     */
    private void getCrashList(){
        File dir = new File(FileUtils.getCrashLogPath(this));
        final List<File> list = FileUtils.getFileList(dir);
        // newest first
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                return Long.compare(o2.lastModified(), o1.lastModified());
            }
        });
        // activity already destroyed
        final Handler handler = mHandler;
        if (handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                fileList = list;
                initAdapter();
            }
        });
    }
    /**
     * Runs only from the post in getCrashList, on the main thread. The first call creates the
     * adapter, attaches it and installs the tap handler. Later calls pass the new list to
     * updateDatas, which redraws all rows.
     */
    private void initAdapter(){
        if (crashListAdapter == null){
            crashListAdapter = new CrashListAdapter(this,fileList);
            rvCrashList.setAdapter(crashListAdapter);
            crashListAdapter.setOnItemClickListener(new CrashListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    Bundle bundle = new Bundle();
                    // Reads the activity's fileList at click time. getCrashList replaces that list
                    // on the main thread right before the adapter is updated with it.
                    bundle.putString(CrashInfoActivity.IntentKey_FilePath,fileList.get(postion).getAbsolutePath());
                    gotoActivity(CrashInfoActivity.class,bundle);
                }
            });
        }else {
            crashListAdapter.updateDatas(fileList);
        }

    }
    private void readCrashList(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                getCrashList();
            }
        }).start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued list delivery, and the null makes getCrashList skip posting when a read
        // finishes after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.crash_list_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.crash_list);
        // The right text button uses id R.id.empty, which onClick matches to open the delete
        // dialog.
        titleBar.setNavRightText(R.string.empty,R.id.empty,this);
    }
    @Override
    protected void initData() {
        readCrashList();
    }

    @Override
    protected void initView() {
        rvCrashList.setItemAnimator(new DefaultItemAnimator());
        rvCrashList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration registerItemAnimator = new DividerItemDecoration(CrashListActivity.this,DividerItemDecoration.VERTICAL);
        rvCrashList.addItemDecoration(registerItemAnimator);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first; only the id given to the right title text opens the dialog.
        if (v.getId() == R.id.empty){
            showDeleteDialog();
        }
    }

    private void showDeleteDialog() {
        // If nothing has loaded yet or the directory is empty, a toast is shown and no dialog
        // opens.
        if (fileList == null || fileList.size() == 0){
            ToastUtil.normal("当前日志列表为空");
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(R.string.crash_list_empty_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion and re-listing run off the main thread. The re-read posts
                        // whatever the directory then holds, so the list updates in place.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                File dir = new File(FileUtils.getCrashLogPath(CrashListActivity.this));
                                FileUtils.deleteAllFiles(dir);
                                getCrashList();
                            }
                        }).start();
                    }
                }).show();
    }

    @Override
    public void showEmpty(String string) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
