/*
 * Shows a group's members so the user can tick the ones to remove, then asks the presenter to
 * delete them. Extras from the intent supply the member list and session id, which go to the
 * presenter and come back through showGroupList into the adapter. The adapter reports each tick
 * and untick through SelectMemberCallback. selectList keeps the current picks, and llSelectView
 * shows one avatar per pick, tagged with its entity. Tapping the right-hand title text sends the
 * picks with the session id, and showDeleteGroupSuccess ends the screen with RESULT_OK.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.ui.chat.adapter.DeleteChatGroupMemberAdapter;
import com.fentedor.mediclientcbd.ui.chat.contract.DeleteChatGroupMemberContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.DeleteChatGroupMemberPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.widget.WidthVariableScrollView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 删除群成员
 */

public class DeleteChatGroupMemberActivity extends BaseSwileBackActivity<DeleteChatGroupMemberContract.presenter>
        implements DeleteChatGroupMemberContract.view, DeleteChatGroupMemberAdapter.SelectMemberCallback{
    @BindView(R.id.indexableLayout)
    IndexableLayout mIndexableLayout;
    @BindView(R.id.h_ScrollView)
    WidthVariableScrollView mVariableScrollView;
    @BindView(R.id.ll_selectList)
    LinearLayout llSelectView;
    @BindView(R.id.ll_search)
    LinearLayout llearch;
    private LayoutInflater mInflater;
    private DeleteChatGroupMemberAdapter mMemberAdapter;
    /**
     * Current picks in the order they were ticked, with no duplicates because onAddMember checks
     * contains first; each entry has exactly one avatar in llSelectView whose tag is the entity
     * itself.
     */
    private List<ChatInfoData> selectList = new ArrayList<>();
    private TextView tvRight;
    /**
     * Stays null when the intent has no extras, and the presenter then receives null.
     */
    private List<ChatInfoData> groupList;
    private String sessionId;

    @Override
    protected DeleteChatGroupMemberContract.presenter createPresenter() {
        return new DeleteChatGroupMemberPresenter( this );
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.delete_chat_group_member_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if ( bundle != null )
        {
            this.groupList = bundle.getParcelableArrayList( "data" );
            this.sessionId = bundle.getString( "sessionId" );
        }
        // Called even when the bundle was missing, so getGroupList must cope with a null list.
        mPresenter.getGroupList( groupList );
    }

    @SuppressLint( "ResourceAsColor" )
    @Override protected void initTitle()
    {
        titleBar.setNavTitle( R.string.delete_members );
        // Clicks on this right-hand text come back through onClick as R.id.right.
        tvRight = titleBar.setNavRightText( R.string.finish, R.id.right, this );
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_white) );
        // Starts disabled because nothing is picked yet; the empty text is ignored in the disabled
        // branch.
        setRightButtonEnable( false, "" );
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from( this );
        //设置列表样式为线性列表
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        //设置是否为叠加样式
        mIndexableLayout.setOverlayStyle_Center();
        //创建scrollView 水平轴向 布局管理器
        LinearLayoutManager manager = new LinearLayoutManager( this );
        manager.setOrientation( LinearLayoutManager.HORIZONTAL );
        //初始化适配器
        mMemberAdapter = new DeleteChatGroupMemberAdapter( this );
        // Without this callback, ticks in the list would never reach onAddMember or
        // onRemoveMember.
        mMemberAdapter.setSelectMemberCallback( this );
        //为列表添加适配器
        mIndexableLayout.setAdapter(mMemberAdapter);
    }

    @Override
    public void onAddMember( ChatInfoData entity )
    {
        // Membership uses equals, so a repeated tick of the same entity adds neither a second
        // entry nor a second avatar.
        if ( !selectList.contains( entity ) )
        {
            selectList.add( entity );
            addSelectView( entity );
        }
        // Runs even when nothing was added, so the button label always matches the current count.
        showSelectMember();
    }

    @Override
    public void onClick( View view )
    {
        super.onClick( view );
        if ( view.getId() == R.id.right )
        {
            // Sends the whole current selection; the button is disabled while the list is empty,
            // so a click normally carries at least one member.
            mPresenter.deleteGroupMember(sessionId, selectList  );
        }
    }

    @Override
    public void onRemoveMember( ChatInfoData entity )
    {
        if ( selectList.contains( entity ) )
        {
            selectList.remove( entity );

            // findViewWithTag compares tags with equals, matching the tag set in addSelectView.
            View  rootView = llSelectView.findViewWithTag( entity );
            if ( rootView != null )
                llSelectView.removeView( rootView );
        }
        showSelectMember();
    }

    @Override public void showDeleteGroupSuccess() {
        // RESULT_OK tells the calling screen that members were removed so it can refresh.
        setResult( Activity.RESULT_OK );
        finish();
    }

    @Override
    public void showGroupList( List<ChatInfoData> groupList )
    {
        mMemberAdapter.setDatas( groupList );
    }

    /**
     * 添加选中效果
     */
    private void addSelectView( final ChatInfoData entity )
    {
        // Passing the parent with attachToRoot false lets the strip's layout params apply; the
        // view is added by hand a few lines below.
        View itemView = mInflater.inflate(R.layout.item_group_select_small_list_layout, llSelectView, false );
        CircleImageView imageView = (CircleImageView) itemView.findViewById( R.id.iv_portrait );
        ImageLoader.getInstance().loadImage( this, entity.getPortrait(),  imageView, R.drawable.ic_default_portrait );
        itemView.setTag( entity );
        llSelectView.addView( itemView );
        // Tapping a small avatar deselects that member: it leaves selectList and the strip, then
        // the matching adapter item gets status 0 and the list redraws so its row shows unticked.
        itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view )
            {
                onRemoveMember( entity );
                int position = mMemberAdapter.getItems().indexOf( entity );
                ChatInfoData removeEntity = (ChatInfoData) mMemberAdapter.getItems().get( position );
                removeEntity.setStatus( 0 );
                mMemberAdapter.notifyDataSetChanged();
            }
        } );

        // The 50 ms delay lets the new avatar be laid out first, so scrolling right brings it into
        // view.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                mVariableScrollView.arrowScroll( View.FOCUS_RIGHT );
            }
        }, 50 );
    }

    /**
     * 设置按钮的状态
     */
    private void setRightButtonEnable( boolean enabled, String text )
    {
        tvRight.setEnabled( enabled );
        if ( enabled )
        {
            tvRight.setText( text );
            tvRight.setAlpha( 1.0f );
            tvRight.setTextColor( ContextCompat.getColor(this, R.color.color_white));
        }
        else
        {
            tvRight.setText( R.string.finish );
            tvRight.setAlpha(0.5f);
        }

    }

    /**
     * 显示选中控件
     */
    private void showSelectMember() {
        // With three picks the label reads the finish string plus "(3)" and the search bar hides;
        // with none the search bar returns and the button is disabled.
        int count = selectList.size();
        if ( count > 0 )
        {
            setRightButtonEnable( true, CommonUtil.getString(R.string.finish)  + "(" + count +")" );
            llearch.setVisibility( View.GONE );
        }else {
            llearch.setVisibility( View.VISIBLE );
            setRightButtonEnable( false, ""  );
        }
    }

    @Override
    public void showEmpty( String str ) {

    }

    @Override
    public void showLoading( String str ) {
        showLoadView( str );
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }
}
