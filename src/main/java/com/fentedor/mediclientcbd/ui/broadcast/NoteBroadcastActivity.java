/*
 * Lets the user write a broadcast note with text and photos shown in a three-column grid, and
 * hands adding, previewing and publishing photos to NoteBroadcastPresenter. The presenter reads
 * the screen back through getImageList, getImageListSize and getEdtContent. The activity is
 * registered on the RxBus from initView until onDestroy so it receives "delete_broadcast_image"
 * events from the image preview screen and drops the matching photo by URL. A guide overlay is
 * shown until the release button is tapped, after which a saved flag keeps it hidden.
 */
package com.fentedor.mediclientcbd.ui.broadcast;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.widget.GridSpacingItemDecoration;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.DeleteImageEvent;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.ui.broadcast.contract.NoteBroadcastContract;
import com.fentedor.mediclientcbd.ui.broadcast.presenter.NoteBroadcastPresenter;
import com.fentedor.mediclientcbd.widget.adapter.GridPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoteBroadcastActivity extends BaseSwileBackActivity<NoteBroadcastContract.presenter>
        implements GridPhotoAdapter.Delegate, NoteBroadcastContract.view {

    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;

    @BindView(R.id.edt_content)
    EditText mEdtContent;

    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;

    @BindView(R.id.iv_release)
    ImageView ivRelease;

    /**
     * Starting list handed to the grid adapter; later reads of the photos go through the adapter
     * rather than this field.
     */
    private List<String> mImageList = new ArrayList<>();
    private GridPhotoAdapter mGridPhotoAdapter;

    /** 需要 显示标题时 重写此方法 */
    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.note_broadcast);
        titleBar.setNavRightText(R.string.publish,R.id.right,this);
    }

    @Override
    protected NoteBroadcastPresenter createPresenter() {
        return new NoteBroadcastPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_note_broadcast;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        // Registration makes onDeleteImageEvent receive bus events; it is paired with the
        // unregister in onDestroy.
        RxBus.getDefault().register(this);
        mXRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The 10 dp spacing is converted to pixels for the current screen density before being
        // given to the decoration.
        mXRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(this, 10), true));
        mGridPhotoAdapter = new GridPhotoAdapter(this);
        mGridPhotoAdapter.setData(mImageList);
        mGridPhotoAdapter.setDelegate(this);
        mXRecyclerView.setAdapter(mGridPhotoAdapter);
        // The stored flag defaults to false, so the guide is visible until the release button has
        // saved true.
        if((boolean) SPUtil.get("guide_broadcast", Boolean.FALSE)){
            rlGuide.setVisibility(View.GONE);
        } else {
            rlGuide.setVisibility(View.VISIBLE);
        }
        // Routes release taps into onClick, which also handles the title bar's publish text.
        ivRelease.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClickAddPhotoItem(int index) {
        // Both storage permissions must be granted before the presenter adds photos; a denial
        // leaves the screen unchanged.
        PermissionUtil.applyPermissiomNew(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            getResources().getString(R.string.permission_message),
            new PermissionUtil.OnPermissionCallback() {
                @Override
                public void onGranted(String[] permissions) {
                    mPresenter.onClickAddPhotoItem();
                }

                @Override
                public void onDenied(boolean never, String[] permissions) {

                }
            });
    }

    @Override
    public List<String> getImageList() {
        return mGridPhotoAdapter.getImageList();
    }

    @Override
    public void onClickPhotoItem(int position) {
        // Passes the tapped position together with the adapter's current list so the preview opens
        // on that photo.
        mPresenter.onClickPreviewPhoto(position, mGridPhotoAdapter.getImageList());
    }

    @Override
    public int getImageListSize() {
        return mGridPhotoAdapter.getSize();
    }

    @Override
    public void onAddImageList(List<String> imageList) {
        // Appends the chosen paths to the grid instead of replacing the photos already there.
        mGridPhotoAdapter.addData(imageList);
    }

    @Override
    public String getEdtContent() {
        // Returns the raw text as typed, untrimmed and possibly empty.
        return mEdtContent.getText().toString();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            // Hides the guide and saves the flag so initView keeps it hidden on later visits.
            case R.id.iv_release:
                SPUtil.save("guide_broadcast",Boolean.TRUE);
                rlGuide.setVisibility(View.GONE);
                break;
            case R.id.right:
                mPresenter.onClickPublish();
                break;
        }
    }

    /**
     * The tag matches the one BroadcastImagePreviewActivity posts under when a photo is deleted
     * there.
     */
    @Subscribe(tags = {@Tag("delete_broadcast_image")})
    public void onDeleteImageEvent(DeleteImageEvent deleteImageEvent) {
        // The photo is removed by its URL, not by the event's index. The null checks cover an
        // event arriving before the adapter exists, or one with no payload.
        if (mGridPhotoAdapter != null && deleteImageEvent != null) {
            mGridPhotoAdapter.removeData(deleteImageEvent.getUrl());
        }
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus delivery so events are not sent to a destroyed activity.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen leaves the foreground.
        AppUtil.closeInputMethod(this);
    }
}
