/*
 * Hosts a stack of file-browsing fragments in R.id.mFragment. Each folder shown through
 * showFragment replaces the container and is pushed onto the back stack. Back pops one level at a
 * time, and once only the first folder remains it closes the activity instead of leaving the
 * container empty. It has no presenter, and its loading and empty hooks do nothing.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.R;

public class FileListActivity extends BaseCompatActivity {

    /**
     * Counts fragments on the back stack. Each back press reads the stack and subtracts one.
     */
    private int fragmentCount;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_file_list;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // On recreation the fragment manager restores the shown fragment, so a new root is added
        // only on a fresh start.
        if ( getSupportFragmentManager().findFragmentById( R.id.mFragment ) == null )
            showFragment( new FileListFragment() );
    }

    @Override
    public void showLoading( String loadingMessage ) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty( String emptyMessage ) {

    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle( "文件列表" );
    }

    public void showFragment( Fragment fragment )
    {
        fragmentCount ++;
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(""+fragment)
                .replace( R.id.mFragment, fragment )
                .commit();
    }


    @Override
    public void onBackPressed() {
        // Example: with three entries the count becomes 2 and super pops back one folder; with one
        // entry it becomes 0 and the activity finishes.
        fragmentCount = getSupportFragmentManager().getBackStackEntryCount() - 1;
        if (fragmentCount == 0)
        {
            FragmentManager fm = getSupportFragmentManager();
            for ( int i = 0; i < fm.getBackStackEntryCount(); i++ )
            {
                Fragment f = fm.findFragmentByTag( fm.getBackStackEntryAt(i).getName() );
                if ( f != null )
                    f.onDestroy();
            }

            finish();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void navLeftOnclick( View v )
    {
        // The title bar's back arrow follows the same level-by-level rule as the system back key.
        onBackPressed();
    }
}
