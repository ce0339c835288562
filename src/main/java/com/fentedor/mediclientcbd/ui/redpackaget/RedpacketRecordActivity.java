/*
 * Shows a user's red-packet history for one year, either received or sent, with a summary header
 * above a paged record list. Clicks on the back, more and year views go to the presenter, which
 * calls back into showSwitachYear or showSwitachRedPacket. Each of those resets the list and page,
 * then asks the presenter to load records for the current year and type code. Results come back
 * through showRedPacketDetails for the header and showRecordList for list rows, which share
 * mDataList with the adapter.
 */
package com.fentedor.mediclientcbd.ui.redpackaget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.redpacket.RedPacketRecordData;
import com.fentedor.mediclientcbd.data.redpacket.RpRecordData;
import com.fentedor.mediclientcbd.ui.redpackaget.adapter.RpDetailsRecordListAdapter;
import com.fentedor.mediclientcbd.ui.redpackaget.contract.RedpacketRecordContract;
import com.fentedor.mediclientcbd.ui.redpackaget.presenter.RedpacketRecordPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class RedpacketRecordActivity extends BaseSwileBackActivity<RedpacketRecordContract.presenter> implements RedpacketRecordContract.view{
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ic_more)
    ImageView icMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    XRecyclerView mRecyclerView;
    private RpDetailsRecordListAdapter mListAdapter;
    private List<RpRecordData> mDataList = new ArrayList<>();
    private CircleImageView ivPortrait;
    private TextView tvName,tvYear,tvPrice,tvUnit,tvRedPacketNum;
    private boolean isLoadMore;
    private String year;
    /**
     * Record type codes passed to the presenter's load call; type starts as the received code.
     */
    private static final String RECEIVE_RED = "4";   //领到的红包
    private static final String SEND_RED = "3";    //发出的红包
    /**
     * Reset to 1 whenever the year or record type changes, so each switch loads from the first
     * page.
     */
    private int page = 1;
    private String type = RECEIVE_RED;

    @Override
    protected RedpacketRecordContract.presenter createPresenter() {
        return new RedpacketRecordPresenter(this);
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
    protected int getContentViewLayoutID() {
        return R.layout.redpacket_record_activity;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        // Inflated against the content view for layout params but not attached there, so it can be
        // placed next to the list below.
        View view = LayoutInflater.from(this).inflate(R.layout.item_redpacket_record_head_layout,(ViewGroup) findViewById(android.R.id.content),false);
        // This list has no header rows, so the header goes just above it in the list's parent.
        ViewGroup listParent = (ViewGroup) mRecyclerView.getParent();
        // Inserting at the list's own index puts the header where the list was and pushes the list
        // down by one child.
        listParent.addView(view, listParent.indexOfChild(mRecyclerView));
        ivPortrait = (CircleImageView) view.findViewById(R.id.iv_portrait);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvUnit = (TextView) view.findViewById(R.id.tv_unit);
        tvYear = (TextView) view.findViewById(R.id.tv_year);
        tvRedPacketNum = (TextView) view.findViewById(R.id.tv_redPacketNum);
        // These clicks all arrive in onClick, which dispatches by view ID.
        tvLeft.setOnClickListener(this);
        icMore.setOnClickListener(this);
        tvYear.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The adapter is built on mDataList, so clearing that list and passing it to replaceAll
        // empties the adapter.
        mListAdapter = new RpDetailsRecordListAdapter(this,mDataList);
        mListAdapter.setType(RpDetailsRecordListAdapter.REC_REDPACLKET);
        mRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_F55541);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch below only adds this screen's own
        // IDs.
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_left:
                finish();
                break;
            case R.id.ic_more:
                mPresenter.clickMoreButton();
                break;
            case R.id.tv_year:
                mPresenter.clickYearButton();
                break;
        }
    }

    @Override
    public void showRedPacketDetails(RedPacketRecordData data) {
        ImageLoader.getInstance().loadImage(this,data.getOwnerPortrait(),ivPortrait,R.drawable.ic_default_portrait);
        // Only the two known codes set the name line; any other code leaves tvName as it was.
        switch (type){
            case SEND_RED:
                tvName.setText(data.getOwnerNickName() + CommonUtil.getString(R.string.total_send));
                break;
            case RECEIVE_RED:
                tvName.setText(data.getOwnerNickName() + CommonUtil.getString(R.string.total_receive));
                break;
        }
        tvPrice.setText(data.getAmount());
        tvUnit.setText(data.getUnit());
        tvRedPacketNum.setText(data.getCountText());
    }

    @Override
    public void showRecordList(boolean isLoadMore, List<RpRecordData> list) {
        this.isLoadMore = isLoadMore;
        // Appends rather than replaces, so callers clear the list first when starting over.
        mListAdapter.addAll(list);
    }


    @Override
    public void showSwitachYear(String year) {
        this.year = year;
        tvYear.setText(year);
        // Clears old records before the reload so rows from the previous year are not mixed with
        // the new page.
        mDataList.clear();
        mListAdapter.replaceAll(mDataList);
        page = 1;
        mPresenter.loadRedPacketRecord(this.year,type,page);
    }

    @Override
    public void showSwitachRedPacket(String title) {
        tvTitle.setText(title);
        // The title is matched against localized strings; a title matching neither keeps the old
        // type and adapter mode but still reloads.
        if (title.equals(CommonUtil.getString(R.string.receive_redpacket))){
            type = RECEIVE_RED;
            // The adapter type pairs with the record code: received or sent.
            mListAdapter.setType(RpDetailsRecordListAdapter.REC_REDPACLKET);
        }else if (title.equals(CommonUtil.getString(R.string.send_redpacket))){
            type = SEND_RED;
            mListAdapter.setType(RpDetailsRecordListAdapter.SEND_REDPACKET);
        }
        mDataList.clear();
        mListAdapter.replaceAll(mDataList);
        page = 1;
        // year stays null until showSwitachYear has run, so a type switch before any year pick
        // loads with a null year.
        mPresenter.loadRedPacketRecord(this.year,type,page);
    }
}
