/*
 * Drives the wallet home screen. It inflates two header rows into the list adapter: a CNY balance
 * row with a withdrawal button and a work-points row with a recharge button. It fills them from
 * wallet info sent back by WalletHomeModel, and it turns paged income records into a list grouped
 * by month. The model is created in bindModel and reports back through the contract callbacks, so
 * bindModel must run before any load call or button click. The month picker and refreshIncomeList
 * both reset the shared grouping state (timeString) and the query month (mCurrentTime) before
 * asking for page 1, while loadMoreIncomeList reuses them for later pages. Red-dot reminder flags
 * are read from and cleared in DataCache.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.ShapeTextView;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.DataCache;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.wallet.IncomeData;
import com.fentedor.mediclientcbd.data.wallet.WalletInfoData;
import com.fentedor.mediclientcbd.data.wallet.WalletWithdrawalData;
import com.fentedor.mediclientcbd.ui.certification.IdentityAuthenticationActivity;
import com.fentedor.mediclientcbd.ui.wallet.WorkPointRechargeActivity;
import com.fentedor.mediclientcbd.ui.wallet.cny.AddBankCardActivity;
import com.fentedor.mediclientcbd.ui.wallet.cny.MyAccountActivity;
import com.fentedor.mediclientcbd.ui.wallet.cny.WalletWithdrawalActivity;
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletHomeContract;
import com.fentedor.mediclientcbd.ui.wallet.model.WalletHomeModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.DateUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.popupwindow.TimePickerWheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WalletHomePresenter extends BasePresenter<WalletHomeContract.view> implements WalletHomeContract.presenter,
        WalletHomeContract.callback, TimePickerWheelView.onSelectTimeCallback, View.OnClickListener {

    /**
     * Assigned only in bindModel; every load method and the withdrawal button dereference it.
     */
    private WalletHomeModel mModel;
    /**
     * Month of the last row added to the income list. It is kept across pages so grouping carries
     * on, and it is reset to "月" whenever a new query starts; showEmptyStick treats that reset
     * value as nothing listed yet.
     */
    private String timeString = "月";
    /**
     * Month sent with income queries, formatted yyyy-MM; null until refreshIncomeList or
     * onSelectTime sets it.
     */
    private String mCurrentTime;
    private View mCnyView;
    private View mLhpView;
    private ShapeTextView tvRecharge;
    private ShapeTextView tvWithdrawal;
    private TimePickerWheelView mTimePickerWheelView;
    /**
     * Label for the empty view, holding the same month as mCurrentTime in display format.
     */
    private String mStickCurrentTime;

    public WalletHomePresenter(Context context) {
        super(context);
        // The picker calls onSelectTime on this presenter when the user confirms a month.
        this.mTimePickerWheelView = new TimePickerWheelView(context, this);
    }

    @Override
    public void addWalletHead() {
        // Each row is only set up if inflation produced a view, and later updates null-check these
        // fields, so a missing header is skipped rather than failing.
        mCnyView = getItemHeaderView();
        if (mCnyView != null) {
            // The id is what onClick switches on to tell the two rows apart.
            mCnyView.setId(R.id.item_wallet_rmb);
            mCnyView.setOnClickListener(this);
            ImageView mIcon = mCnyView.findViewById(R.id.ic_icon);
            TextView mTitle = mCnyView.findViewById(R.id.tv_name);
            tvWithdrawal = mCnyView.findViewById(R.id.tv_withdrawal);
            tvWithdrawal.setVisibility(View.VISIBLE);
            tvWithdrawal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_wallet_withdrawal,
                    0, 0);
            // Asks the model whether withdrawal is allowed; the answer arrives in
            // onGetWalletWithdraw.
            tvWithdrawal.setOnClickListener(view -> mModel.withdrawal());
            mIcon.setImageResource(R.drawable.ic_wallet_cny);
            mTitle.setText(CommonUtil.getString(R.string.cny));
            getView().getListAdapter().addHeaderView(mCnyView);
        }
        mLhpView = getItemHeaderView();
        if (mLhpView != null) {
            mLhpView.setId(R.id.item_wallet_wp);
            mLhpView.setOnClickListener(this);
            ImageView mIcon = mLhpView.findViewById(R.id.ic_icon);
            TextView mTitle = mLhpView.findViewById(R.id.tv_name);
            mIcon.setImageResource(R.drawable.ic_work_points);
            mTitle.setText(CommonUtil.getString(R.string.work_points));
            mTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_rules, 0);
            // The work-points row reuses the tv_withdrawal button of the shared layout as its
            // recharge button.
            tvRecharge = mLhpView.findViewById(R.id.tv_withdrawal);
            tvRecharge.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_wallet_recharge, 0, 0);
            tvRecharge.setText(R.string.recharge);
            tvRecharge.setVisibility(View.VISIBLE);
            tvRecharge.setOnClickListener(view -> ActivityStartUtil.gotoActivity(getContext(), WorkPointRechargeActivity.class));
            getView().getListAdapter().addHeaderView(mLhpView);
        }
    }

    @Override
    public void bindModel(String code) {
        super.bindModel(code);
        mModel = new WalletHomeModel(code, this);
    }

    /**
     * Model callback after loadExistAccount: users with an account go to account management, and
     * the rest go to adding a bank card.
     */
    @Override
    public void existAccount(boolean account) {
        if (account) {
            ActivityStartUtil.gotoActivity(getContext(), MyAccountActivity.class);
        } else {
            ActivityStartUtil.gotoActivity(getContext(), AddBankCardActivity.class);
        }
    }

    /**
     * Shows or hides each row's red dot from the flags stored in DataCache; it runs again after
     * every wallet info update.
     */
    @Override
    public void loadUpdateNoticeRemind() {
        boolean walletCny = DataCache.getWalletCNYStatus();
        boolean walletLhp = DataCache.getWalletLHPStatus();
        if (mCnyView != null) {
            mCnyView.findViewById(R.id.iv_dot).setVisibility(walletCny ? View.VISIBLE : View.GONE);
        }
        if (mLhpView != null) {
            mLhpView.findViewById(R.id.iv_dot).setVisibility(walletLhp ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_wallet_wp:
                boolean lhp = DataCache.getWalletLHPStatus();
                // Clears the flag and posts the refresh only when a dot was showing, so repeated
                // taps post nothing further.
                if (lhp) {
                    DataCache.saveWalletLHPStatus(false);
                    RxBus.getDefault().post("notice_wallet_remind", new RefreshEvent(true));
                }
                break;
            case R.id.item_wallet_rmb:
                boolean rmb = DataCache.getWalletCNYStatus();
                if (rmb) {
                    DataCache.saveWalletCNYStatus(false);
                    RxBus.getDefault().post("notice_wallet_remind", new RefreshEvent(true));
                }
                break;
        }
    }

    /**
     * Inserts a header item (type 1) before each change of month and marks every record as type 2.
     * Example: with timeString reset, page 1 with months 03, 03, 02 becomes header 03, 03, 03,
     * header 02, 02. If page 2 starts with 02, no second 02 header is added, because timeString
     * still holds 02.
     */
    @Override
    public void onGetIncomeList(List<IncomeData> data, boolean more) {
        List<IncomeData> incomeDataList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (IncomeData incomeData : data) {
                String month = incomeData.getMonth();
                if (!month.equals(timeString)) {
                    IncomeData monthHeader = new IncomeData();
                    monthHeader.setMonth(month);
                    monthHeader.setItemType(1);
                    incomeDataList.add(monthHeader);
                    timeString = month;
                }
                incomeData.setItemType(2);
                incomeDataList.add(incomeData);
            }
            // The empty view is hidden when records arrive. On an empty or null page it shows only
            // if timeString still holds the reset value, meaning the first page of the query was
            // empty, so an empty later page keeps the rows already listed.
            showEmptyStick(false);
        } else {
            showEmptyStick("月".equals(timeString));
        }
        getView().showIncomeList(incomeDataList, more);
    }

    @Override
    public void onGetWalletInfo(WalletInfoData data) {
        if (data != null && mCnyView != null) {
            TextView mPrice = mCnyView.findViewById(R.id.tv_price);
            mPrice.setText("¥ " + data.getBalance());
            ShapeTextView tvWithdrawal = mCnyView.findViewById(R.id.tv_withdrawal);
            if (tvWithdrawal != null) {
                // Cash status 0 shows the in-progress label and disables the button, and 1
                // re-enables it; any other value leaves the button as it was.
                if (data.getCashStatus() == 0) {
                    tvWithdrawal.setText(R.string.withdrawal_ing);
                    tvWithdrawal.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.ic_wallet_withdrawal_n, 0, 0);
                    tvWithdrawal.setEnabled(false);
                } else if (data.getCashStatus() == 1) {
                    tvWithdrawal.setText(R.string.withdrawal);
                    tvWithdrawal.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.ic_wallet_withdrawal, 0, 0);
                    tvWithdrawal.setEnabled(true);
                }
            }
        }
        if (data != null && mLhpView != null) {
            TextView mPrice = mLhpView.findViewById(R.id.tv_price);
            mPrice.setText(data.getLhpBalance());
            TextView mValuation = mLhpView.findViewById(R.id.tv_valuation);
            mValuation.setText(data.getLhpTotalValue());
            TextView tvTitle = mLhpView.findViewById(R.id.tv_name);
            // The listener is replaced on each update, so the dialog shows the most recent
            // description.
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showIntroduceDialog(tvTitle.getText().toString(), data.getLhpDesc());
                }
            });
        }
        loadUpdateNoticeRemind();
    }

    @Override
    public void onGetWalletWithdraw(WalletWithdrawalData data) {
        if (data != null) {
            // Status 0 asks the user to verify their identity, 1 only shows the server message,
            // and 2 opens the withdrawal screen; other statuses do nothing.
            switch (data.getStatus()) {
                case 0://不能提现
                    showIdentityDialog(data.getMessage());
                    break;
                case 1:
                    ToastUtil.normal(data.getMessage());
                    break;
                case 2://可以提现
                    ActivityStartUtil.gotoActivity(getContext(), WalletWithdrawalActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onSelectTime(String currentTime) {
        // Reset so the first record of the chosen month gets its header and the empty view can
        // appear for an empty result.
        timeString = "月";
        int currentYear = mTimePickerWheelView.getCurrentYear();
        int currentMouth = mTimePickerWheelView.getCurrentMonth();
        Calendar calendar = Calendar.getInstance();
        // The day is pinned to 1 so a day beyond the chosen month's length cannot roll over;
        // picking February on the 31st would otherwise give March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, currentYear);
        // The picker's month is 1-based while Calendar.MONTH is 0-based, so 3 becomes 2, which is
        // March.
        calendar.set(Calendar.MONTH, currentMouth - 1);
        mCurrentTime = DateUtil.formateTime(calendar.getTimeInMillis(), "yyyy-MM");
        mStickCurrentTime = DateUtil.formateTime(calendar.getTimeInMillis(), "yyyy年MM月");
        // Old rows are cleared and paging is reset before page 1 is requested, so records from the
        // previous month are not mixed in.
        getView().resetLoadMore();
        getView().getListAdapter().getData().clear();
        getView().getListAdapter().notifyDataSetChanged();
        loadMoreIncomeList(1);
    }

    private View getItemHeaderView() {
        // Inflated against the RecyclerView's parent only for layout parameters and not attached,
        // because the adapter adds it as a header.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_wallet_home_head_list_layout, (ViewGroup) getView().getRecyclerView().getParent(), false);
    }

    @Override
    public void loadExistAccount() {
        mModel.existAccount();
    }

    @Override
    public void loadMoreIncomeList(int page) {
        mModel.getIncomeList(page, mCurrentTime);
    }

    @Override
    public void loadWalletInfo() {
        mModel.loadWalletInfo();
    }

    @Override
    public void onClickScreen() {
        mTimePickerWheelView.show();
    }

    @Override
    public void refreshIncomeList() {
        //刷新时从当前月份开始查找
        timeString = "月";
        mCurrentTime = DateUtil.formateTime(System.currentTimeMillis(), "yyyy-MM");
        mStickCurrentTime = DateUtil.formateTime(System.currentTimeMillis(), "yyyy年MM月");
        // Requests page 1 straight from the model after resetting the month state, the same
        // request loadMoreIncomeList(1) would make.
        mModel.getIncomeList(1, mCurrentTime);
    }

    private void showIdentityDialog(String message) {
        CommonDialog commonDialog = new CommonDialog(getContext());
        // Not cancelable, so the user must choose either cancel or identity authentication.
        commonDialog.setCancelable(false);
        commonDialog.setMessage(message);
        commonDialog.setNegativeButton(CommonUtil.getString(R.string.cancel), null);
        commonDialog.setPositiveButton(CommonUtil.getString(R.string.go_identity), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStartUtil.gotoActivity(getContext(), IdentityAuthenticationActivity.class);
            }
        });
        commonDialog.show();
    }

    private void showIntroduceDialog(String title, String message) {
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setTitle(title);
        commonDialog.setMessage(message);
        commonDialog.setPositiveButton(CommonUtil.getString(R.string.determine), null);
        commonDialog.show();
    }

    /**
     * Does nothing when the view has no detail empty view. When shown, the empty view is labelled
     * with the queried month and its screen button reopens the month picker.
     */
    private void showEmptyStick(boolean empty) {
        View emptyView = getView().getDetailEmptyView();
        if (emptyView == null) {
            return;
        }
        int visib = empty ? View.VISIBLE : View.GONE;
        emptyView.setVisibility(visib);
        if (empty) {
            TextView tvDuration = emptyView.findViewById(R.id.tv_duration);
            tvDuration.setText(mStickCurrentTime);
            emptyView.findViewById(R.id.tv_screen).setOnClickListener(view -> onClickScreen());
        }
    }
}
