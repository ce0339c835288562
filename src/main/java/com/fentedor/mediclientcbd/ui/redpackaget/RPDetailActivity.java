/*
 * Shows the details of one red packet: a header with the owner, the amount received and any freeze
 * time, followed by the list of receive records. initView inflates the header and installs it in
 * the record adapter. initData then reads redpackId from the extras and asks the presenter for
 * details, which arrive through showRedPacketDetail and showRpRecordList. initData relies on the
 * adapter that initView creates.
 */
package com.fentedor.mediclientcbd.ui.redpackaget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.redpacket.RedPacketDetails;
import com.fentedor.mediclientcbd.data.redpacket.RpRecordData;
import com.fentedor.mediclientcbd.ui.redpackaget.adapter.RpDetailsRecordListAdapter;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.RpDetailsContract;
import com.fentedor.mediclientcbd.ui.redpackaget.presenter.RpDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包详情
 */
public class RPDetailActivity extends BaseSwileBackActivity<RpDetailsContract.presenter> implements RpDetailsContract.view{

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.rv_list)
    XRecyclerView mRecyclerView;

    private ImageView icLock;
    private CircleImageView ivPortrait;
    private TextView tvName,tvSendTip,tvUnit ,tvPrice,tvDate,tvFreezeTime;

    private RpDetailsRecordListAdapter mListAdapter;
    private List<RpRecordData> mDataList = new ArrayList<>();

    /**
     * Null when the activity was started without extras; it is then still passed to loadRpDetails.
     */
    private String redpackId;
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            redpackId = bundle.getString("redpackId");
        }
        // Puts the shared record adapter in its detail-page mode before any rows arrive.
        mListAdapter.setType(RpDetailsRecordListAdapter.RPDETAILS);
        mPresenter.loadRpDetails(redpackId);
    }

    @Override
    protected void initView() {
        // The content root is passed only so the header's layout parameters are resolved;
        // attachToRoot is false because the adapter, not the content view, holds the header.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_rpdetails_head_layout, ((ViewGroup) findViewById(android.R.id.content)),false );
        ivPortrait = (CircleImageView) headView.findViewById(R.id.iv_portrait);
        tvName = (TextView) headView.findViewById(R.id.tv_name);
        tvSendTip = (TextView) headView.findViewById(R.id.tv_send_tip);
        tvPrice = (TextView) headView.findViewById(R.id.tv_price);
        tvUnit = (TextView) headView.findViewById(R.id.tv_unit);
        tvDate = (TextView) headView.findViewById(R.id.tv_date);
        icLock = (ImageView) headView.findViewById(R.id.ic_lock);
        tvFreezeTime = (TextView) headView.findViewById(R.id.tv_freezeTime);

        // The records link starts hidden and nothing in this class shows it, though its click is
        // still handled.
        tvRecord.setVisibility(View.GONE);
        tvLeft.setOnClickListener(this);
        tvRecord.setOnClickListener(this);

        mListAdapter = new RpDetailsRecordListAdapter(this,mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        // The header is added after the adapter is set, and sits above the records that replaceAll
        // fills in.
        mListAdapter.addHeaderView(headView);

    }

    @Override
    public void showLoading(String text) {
        showLoadView(text);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the two ids below are checked afterwards.
        super.onClick(v);
        int id = v.getId();
        if(id==R.id.tv_left){
            finish();
        }else if(id == R.id.tv_record){
            gotoActivity(RedpacketRecordActivity.class);
        }
    }

    @Override
    public void showRedPacketDetail(RedPacketDetails packetDetails) {
        // 设置个人信息
        tvName.setText(packetDetails.getOwnerNickName());
        ImageLoader.getInstance().loadImage(this,packetDetails.getOwnerPortrait(),ivPortrait,R.drawable.ic_default_portrait);
        tvSendTip.setText(packetDetails.getDesc());

        // A null or empty received amount hides price and unit and leaves the lock and freeze
        // views untouched. Otherwise the lock icon and freeze time show only when the packet is
        // frozen.
        if(!StringUtil.isEmpty(packetDetails.getReceiveAmount())){
            tvPrice.setVisibility(View.VISIBLE);
            tvUnit.setVisibility(View.VISIBLE);
            tvPrice.setText(packetDetails.getReceiveAmount());
            tvUnit.setText(packetDetails.getUnit());
            if(packetDetails.isHasFreeze()){
                icLock.setVisibility(View.VISIBLE);
                tvFreezeTime.setVisibility(View.VISIBLE);
                tvFreezeTime.setText(packetDetails.getFreezeTime());
            }else{
                icLock.setVisibility(View.GONE);
                tvFreezeTime.setVisibility(View.GONE);
            }
        }else{
            tvPrice.setVisibility(View.GONE);
            tvUnit.setVisibility(View.GONE);
        }
        // Set in every case, whether or not an amount was received.
        tvDate.setText(packetDetails.getReceiveDesc());

    }

    /**
     * Replaces the whole list each time rather than appending, so a repeated callback shows only
     * the latest records.
     */
    @Override
    public void showRpRecordList(List<RpRecordData> records) {
        // 设置红包列表信息
        mListAdapter.replaceAll(records);
    }



    @Override
    protected RpDetailsContract.presenter createPresenter() {
        return new RpDetailsPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.rpdetail_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_F55541);
    }
}
