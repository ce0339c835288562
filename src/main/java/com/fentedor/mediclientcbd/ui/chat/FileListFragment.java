/*
 * Lists the files of one directory and lets the user go into folders or pick a file. initView
 * picks the directory, then initData has the presenter set up the list and load that path. Opening
 * a folder makes the presenter call showNavigateTo, which pushes a new fragment for it onto
 * FileListActivity. Picking a file comes back through showSelectResult, which returns the intent
 * to the caller and closes the host. Both callbacks cast the host to FileListActivity, so the
 * fragment only works inside it.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.chat.contract.FileListContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.FileListPresenter;

public class FileListFragment extends BaseFragment<FileListContract.presenter>
    implements FileListContract.view {

  private String currentPath;
    @BindView(R.id.xRecyclerView)
  XRecyclerView mXRecyclerView;

    @Override
    protected FileListContract.presenter createPresenter() {
        return new FileListPresenter(getContext());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_file_list;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    super.initView(view, savedInstanceState);
    // A recreated fragment resumes in any directory saved under "directory"; otherwise it lists the folder its arguments name.
    if ( savedInstanceState != null ) {
      currentPath = savedInstanceState.getString( "directory" );
    }
    if ( StringUtil.isEmpty(currentPath) && getArguments() != null ) {
      currentPath = getArguments().getString( "directory" );
    }

    // With no saved or passed directory, browsing starts at the root of external storage.
    if ( StringUtil.isEmpty(currentPath) )
      currentPath = Environment.getExternalStorageDirectory().getPath();

  }

  @Override
  protected void initData() {
       // The list is set up before the first load is requested.
       mPresenter.onInitRecyclerView( mXRecyclerView );
       mPresenter.loadFileList( currentPath );
    }

  @Override
  public void showLoading(String str) {
      showLoadView( str );
    }

  @Override
  public void hideLoading() {
      hideLoadView();
    }

  @Override
  public void showEmpty(String str) {

    }

  @Override
  public void showNavigateTo(Bundle bundle) {
    FileListActivity activity = (FileListActivity) getActivity();
    Fragment fragment = new FileListFragment();
    // The bundle becomes the new fragment's arguments, and its initView reads the "directory" key
    // from them.
    fragment.setArguments( bundle );
    activity.showFragment( fragment );
  }

  @Override public void showSelectResult(Intent intent) {
    FileListActivity activity = (FileListActivity) getActivity();
    // The picked file's intent goes back to whoever started FileListActivity, with RESULT_OK.
    activity.setResult( Activity.RESULT_OK, intent );
    activity.finish();
  }
}
