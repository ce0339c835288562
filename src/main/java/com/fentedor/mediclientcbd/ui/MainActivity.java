/*
 * Main tab screen: four fragments are placed in a FragmentTabAdapter bound to the tab RadioGroup.
 * initView asks for storage write permission, and onRestart asks again. initData sets the
 * user-agent as a shared OkHttp header, builds the fragments, checks for updates and follows any
 * jump JSON from the "Data" extra. The back key shows a toast first and exits the app only when
 * pressed again within 2000 ms.
 */
package com.fentedor.mediclientcbd.ui;

import android.Manifest;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.http.params.ParamsHeaders;
import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResultAction;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.FragmentTabAdapter;
import com.fentedor.mediclientcbd.bean.JumpData;
import com.fentedor.mediclientcbd.ui.base.BaseActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.TheDoctorFragemnt;
import com.fentedor.mediclientcbd.ui.main.HomeFragment;
import com.fentedor.mediclientcbd.ui.main.HomePresenter;
import com.fentedor.mediclientcbd.update.UpdateManager;
import com.fentedor.mediclientcbd.utils.AppPageJump;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.utils.Utils;
import com.fentedor.mediclientcbd.widget.dialog.ShowDialog;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Static, so the last back-press time is kept across instances; its start value of 0 means the
     * first press always shows the toast.
     */
    private static long DOUBLE_CLICK_TIME = 0L;
    private FragmentTabAdapter tabAdapter;
    /**
     * Public and static so other classes can reach the tab group; onDestroy clears it.
     */
    public static RadioGroup mTagrg;
    private List<Fragment> listFraments = new ArrayList<>();
    private HomeFragment homeFragment;
    private int mIndex;
    private final String[] mFilePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Bundle bundle;
    private String json;

    public RadioGroup getRadioGroup(int index) {
        // Only positive indexes are stored, and 0 or a negative value keeps the previous mIndex.
        if(index >= 1){
            mIndex = index;
        }
        return mTagrg;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // The check runs on each start and again in onRestart, so coming back to the screen asks
        // again while the permission is still missing.
        isApplyPermission();
        mTagrg = (RadioGroup) findViewById(R.id.tab_rg_menu);
    }

    @Override
    protected void initData() {
        // The header is set before the fragments and the update check, so their requests carry the
        // user-agent.
        addOkHttpHead();
        bundle = this.getIntent().getExtras();
        // Clearing first, and reusing an existing homeFragment, keeps a repeated initData from
        // adding extra fragments.
        listFraments.clear();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        new HomePresenter(homeFragment, this);
        listFraments.add(homeFragment);
        listFraments.add(new TheDoctorFragemnt());
        listFraments.add(new TheDoctorFragemnt());
        listFraments.add(new TheDoctorFragemnt());
        // The adapter is created only once and gets the list that was just filled.
        if (tabAdapter == null) {
            tabAdapter = new FragmentTabAdapter(this, listFraments, R.id.tab_content, mTagrg);
        }
        new UpdateManager(this).checkUpdate();
        loadScheme();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        isApplyPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared only if it still points to this activity's view, so a group
        // set by a newer instance is kept.
        if (mTagrg == findViewById(R.id.tab_rg_menu)) {
            mTagrg = null;
        }
    }

    /**
     *
     * 检查文件写入权限
     */
    private void isApplyPermission(){
        // The array holds a single permission, so only index 0 is checked.
        if(!PermissionsManager.getInstance().isGranted(this, mFilePermission[0])){
            applyPermission(mFilePermission);
        }
    }


    private void applyPermission(String[] permission) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permission, new PermissionsResultAction() {
            @Override
            public void onGranted(String permission) {

            }

            @Override
            public void onDenied(String permission) {
                // A denial shows the missing-permission dialog; a grant needs no action.
                ShowDialog.showMissingPermissionDialog(MainActivity.this);
            }
        });
    }


    @Override
    protected View getTargetView() {
        return null;
    }


    /**
     * 选中套餐页标签
     * @param index
     */
    public void updateSerPackageSelectTab(int index) {
        // Checks the tab_rb_3 button in the shared group; the index argument is not used.
        mTagrg.check(R.id.tab_rb_3);
    }

    /**
     * 处理外链跳转数据
     */
    private void loadScheme() {
        // The "Data" extra holds jump JSON that is parsed into JumpData and passed to AppPageJump;
        // a missing or empty value does nothing.
        if (bundle != null) {
            json = bundle.getString("Data");
            if (!StringUtils.isEmpty(json)) {
                JumpData object = JsonUtils.getJumpData(json);
                AppPageJump mAppPageJump = new AppPageJump(this);
                mAppPageJump.jumpPage(object);
            }
        }
    }

    private void addOkHttpHead() {
        ParamsHeaders paramsHeaders = new ParamsHeaders();
        paramsHeaders.put("user-agent",Utils.getUserAgent(this));
        OkHttpManager.getInstance().addCommonHeaders(paramsHeaders);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 ms
            // differs by 1500, which is not over 2000, so the app exits.
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2000) {

                ToastUtil.showMessage(R.string.exit_app);
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
            } else {
                AppManager.exitApp();

            }
            // Returning true consumes every back press, so the default back handling never closes
            // this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
