/*
 * Creates or joins a face-to-face group by shared code. Location is fetched on start, again on
 * "gps_change" events, and after returning from request code 0. When the code input fills,
 * onComplete hands the code to the presenter, which answers through showGroupMemberList to reveal
 * the member list with animations. The join button asks the presenter to join, and joinGroupChat
 * opens the chat for the returned session id. RxBus registration happens in initView and ends in
 * onDestroy.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.VerificationCodeView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.ui.chat.contract.FaceToFaceGroupChatContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.FaceToFaceGroupChatPresenter;

/**
 * 面对面建群
 */

public class FaceToFaceGroupChatActivity extends BaseSwileBackActivity<FaceToFaceGroupChatContract.presenter>
        implements FaceToFaceGroupChatContract.view, VerificationCodeView.OnCodeFinishListener {

    @BindView(R.id.lin_parent)
    LinearLayout linParent;
    @BindView(R.id.tv_input_hint)
    TextView tvInputHint;
    @BindView(R.id.vcv_input)
    VerificationCodeView vcvInput;
    @BindView(R.id.tv_join_hint)
    TextView tvJoinHint;
    @BindView(R.id.lin_group)
    LinearLayout linGroup;
    @BindView(R.id.rv_Friends)
    XRecyclerView rvFriends;
    @BindView(R.id.btn_join_group)
    StateButton btnJoinGroup;
    @BindView(R.id.view_hint)
    View viewHint;

    @Override
    protected FaceToFaceGroupChatContract.presenter createPresenter() {
        return new FaceToFaceGroupChatPresenter( this );
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_face_to_face_group_chat;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        // Location is requested first; the code box gets focus after a 300 ms delay.
        mPresenter.getLocationInfo();
        openInputViewGetFocus();
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle( R.string.face_to_face_group_chat );
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the tagged subscribers below receive
        // events only while the activity lives.
        RxBus.getDefault().register( this );
        mPresenter.createFriendsList( rvFriends );
        vcvInput.setInputFinishFocusable( false );
        vcvInput.setOnCodeFinishListener( this );
        btnJoinGroup.setOnClickListener( this );
        rvFriends.addOnScrollListener( new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState ) {
                super.onScrollStateChanged( recyclerView, newState );
                // canScrollVertically(1) is true while rows remain below, and only then is the
                // hint shown.
                if ( rvFriends.canScrollVertically(1) )
                {
                    viewHint.setVisibility( View.VISIBLE );
                }else{
                    viewHint.setVisibility( View.GONE );
                }
            }
        } );
    }

    private void openInputViewGetFocus()
    {
        // The 300 ms delay lets the screen settle before forcing focus onto the code input.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                vcvInput.forceInputViewGetFocus();
            }
        }, 300);
    }

    @Override
    public void showLocationSuccess()
    {
        // After a location result, the input is focused again with the same delay.
        openInputViewGetFocus();
    }

    @Override
    public void onComplete( String code )
    {
        // Fires once the code box is full; the entered code is the only thing passed on.
        mPresenter.createFaceToFaceGroup( code );
    }

    @Override public void joinGroupChat( String sessionId ) {
        Bundle bundle = new Bundle();
        bundle.putString( "sessionId", sessionId );
        // The chat screen reads the session id from the "sessionId" extra.
        gotoActivity( ChattingActivity.class, true, bundle );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads location for any return with request code 0, whatever the result code.
        if ( requestCode == 0 )
            mPresenter.getLocationInfo();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch ( view.getId() )
        {
            // Only the join button is handled here; other clicks are left to the base class.
            case R.id.btn_join_group:
                mPresenter.joinFaceToFaceGroup();
                break;
        }
    }

    @Subscribe( tags = @Tag( "face_to_face_refresh" ) )
    public void onRefreshFaceToFaceGroup( RefreshEvent event )
    {
        // The event's content is ignored; any post on this tag reloads the group's member list.
        mPresenter.getGroupInputList();
    }

    @Subscribe( tags = @Tag( "gps_change" ) )
    public void onGPSChange( RefreshEvent event )
    {
        mPresenter.getLocationInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister( this );
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen loses the foreground.
        AppUtil.closeInputMethod( this );
    }

    @Override
    public void showGroupMemberList( boolean isShow )
    {
        // When false, nothing animates, but the bottom hint is still recomputed.
        if ( isShow )
        {
            Animation showAnim = AnimationUtils.loadAnimation(this, R.anim.view_anim_alpha_in);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.face_to_face_up_hint);
            // The parent slides with its own animation while the join hint and group panel share
            // one fade-in instance.
            linParent.startAnimation( anim );
            tvJoinHint.setVisibility( View.VISIBLE );
            tvJoinHint.startAnimation( showAnim );
            linGroup.setVisibility( View.VISIBLE );
            linGroup.startAnimation( showAnim );
        }
        showBottomHintView();
    }

    private void showBottomHintView()
    {
        // For example, extent 800 plus offset 200 is 1000, which is at least range 1000. That
        // means the last row is in view, so the hint is hidden.
        int offset = rvFriends.computeVerticalScrollExtent() + rvFriends.computeVerticalScrollOffset();
        int sum = rvFriends.computeVerticalScrollRange();
        if ( offset < sum  )
            viewHint.setVisibility( View.VISIBLE );
        else{
            viewHint.setVisibility( View.GONE );
        }
    }

    @Override
    public void showEmpty(String str) {

    }

    @Override
    public void showLoading(String str) {
       showLoadView( str );
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }
}
