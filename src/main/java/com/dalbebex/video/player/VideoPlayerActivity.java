/*
 * Plays one video whose URL arrives in the launching intent. luanch stores the URL under the "url"
 * extra. initView finds the IjkVideoView, and initData hands it to VideoPlayerBuilder along with a
 * new SimpleVideoController and the URL, then starts playback, so initData relies on mVideoPlayer
 * being set first. The pause, resume and destroy callbacks pass the same view to the
 * VideoPlayerManager singleton, which keeps playback in step with the activity lifecycle.
 */
package com.dalbebex.video.player;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.dalbebex.video.player.controller.SimpleVideoController;
import com.dalbebex.video.player.manager.VideoPlayerBuilder;
import com.dalbebex.video.player.manager.VideoPlayerManager;
import com.dalbebex.video.player.player.IjkVideoView;

public class VideoPlayerActivity extends BaseCompatActivity {

    private IjkVideoView mVideoPlayer;
    /**
     * This is the extra key shared by luanch and initData, and both must use the same string or
     * initData reads null.
     */
    private static final String KEY = "url";

    public static void luanch(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(KEY, url);
        context.startActivity(intent);
    }

    @Override
    protected IPresenter createPresenter() {
        // Returns null because the activity has no presenter.
        return null;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.video_player_activity;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_black);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mVideoPlayer = (IjkVideoView) findViewById(R.id.video_view);
    }

    @Override
    protected void initData() {
        // The value is null when the activity was started without the "url" extra, and it is
        // passed on to the builder unchecked.
        String url = getIntent().getStringExtra(KEY);
        VideoPlayerBuilder.build()
                .controller(new SimpleVideoController(this))
                .videoView(mVideoPlayer)
                .url(url)
                .start();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the manager release this view's player once the base teardown has run.
        VideoPlayerManager.getInstance().onDestroy(mVideoPlayer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayerManager.getInstance().onPause(mVideoPlayer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayerManager.getInstance().onResume(mVideoPlayer);
    }
}
