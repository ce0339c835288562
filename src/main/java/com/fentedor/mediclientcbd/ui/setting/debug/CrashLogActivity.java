/*
 * Lists crash-log file names handed over by the calling screen and lets the user open or delete
 * them. initData takes the ArrayList stored under the "file" extra and binds it to a
 * CrashLogAdapter. A "清除" action appears in the title bar only when that list is non-empty.
 * Tapping a row joins the DataManager log path with the row's name and starts the Intent that
 * FileUtil.openFile returns. The clear action first asks for confirmation. It then deletes under
 * the log directory, empties the shared list and re-runs the button check so the action hides
 * again.
 */
package com.fentedor.mediclientcbd.ui.setting.debug;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.maxim.util.FileUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.CrashLogAdapter;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.widget.dialog.MaterialDialog;

import java.io.File;
import java.util.ArrayList;

public class CrashLogActivity extends BaseSwileBackActivity implements View.OnClickListener {
    /**
     * These are file names relative to the log directory. The field stays null when the intent
     * carries no extras.
     */
    private ArrayList<String> strings;


    private RecyclerView rlCrashLog;
    private CrashLogAdapter crashLogAdapter;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.crash_log_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("查看错误日志");
    }

    @Override
    protected void initView() {
        rlCrashLog = (RecyclerView) findViewById(R.id.rlCrashLog);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlCrashLog.setLayoutManager(manager);

    }

    @Override
    protected void initData() {
        Bundle data = getIntent().getExtras();
        if (data != null){
            // This is an unchecked cast, so the caller must store an ArrayList<String> under the
            // "file" key.
            strings = (ArrayList<String>) data.getSerializable("file");
        }

        // The decision is made from the list exactly as it was received, before the adapter
        // exists.
        isShowClearButton();
        crashLogAdapter = new CrashLogAdapter(CrashLogActivity.this,rlCrashLog, strings);
        rlCrashLog.setAdapter(crashLogAdapter);
        crashLogAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                String filePath =(String)o;
                // The log path and the file name are joined by plain string concatenation, with no
                // separator added here.
                Intent openFile =  FileUtil.openFile(CrashLogActivity.this, DataManager.getInstance(CrashLogActivity.this).getLogPath()+filePath);
              startActivity(openFile);
            }
        });

    }

    @Override
    protected View getTargetView() {
        return null;
    }


    private void isShowClearButton(){
        //显示清除日志清除
        if (strings != null && strings.size() > 0){
            // The right-hand text carries id R.id.submit, which onClick routes to clearLog.
            titleBar.setNavRightText("清除", R.id.submit,this);
        }else{
            titleBar.setRightVisibility(R.id.ll_right_menu_container,false);
        }
    }
    @Override
    public void onClick(View view) {
        // The base class's click handling runs first, and only then is the submit id checked.
        super.onClick(view);
        switch (view.getId()){
            case R.id.submit:
                // This is reachable only while the clear action is shown, so strings is non-null
                // and non-empty whenever clearLog runs.
                clearLog();
                break;
        }
    }

    private void clearLog(){
        final MaterialDialog mustDialog = new MaterialDialog(CrashLogActivity.this);
        mustDialog.setTitle("提示");
        mustDialog.setMessage(R.string.is_clear_log);
        mustDialog.setNegativeButton(R.string.no,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mustDialog.dismiss();
                    }
                });
        mustDialog.setPositiveButton(R.string.yes,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mustDialog.dismiss();
                        // FileUtil.deleteAllFile is given the log directory itself, not the
                        // individual names in the list.
                        FileUtil.deleteAllFile(new File(DataManager.getInstance(CrashLogActivity.this).getLogPath()));
                        // The same list object is cleared and passed back to replaceAll.
                        // isShowClearButton then sees size 0 and hides the right menu container.
                        strings.clear();
                        crashLogAdapter.replaceAll(strings);
                        isShowClearButton();
                    }
                });
        mustDialog.show();
    }


}
