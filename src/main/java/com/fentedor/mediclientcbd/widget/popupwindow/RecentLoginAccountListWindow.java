/*
 * Shows a drop-down list of up to five recently used login accounts, each row with phone number,
 * portrait and a delete icon. show() uses the list it is given, or falls back to the JSON array
 * stored in preferences, and setView trims it and binds it to an adapter that is built on first
 * use. Tapping a row closes the window and reports the index and account to the listener. Tapping
 * delete removes the row, tells the listener, rewrites the stored JSON, and closes the window once
 * nothing is left. Any dismissal reaches the listener's dismiss() through onDismiss.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.login.model.RecentLoginAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载最近登录账户 弹窗
 */
public class RecentLoginAccountListWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    /**
     * Preference key holding the account list as a JSON array string; getData reads it and
     * saveData overwrites it.
     */
    private static final String ACCOUNT_KEY = "RECENT_LOGIN_ACCOUNT";
    private View mMenuView;
    /**
     * Replaced rather than mutated by getData, show, setView and saveData, and passed to the
     * adapter through setNewData, so row positions index into this list.
     */
    private List<RecentLoginAccount> mList = new ArrayList<>();
    private BaseQuickAdapter<RecentLoginAccount, BaseViewHolder> mAdapter;
    private OnClickListener mListener;

    private Context mContext;
    private XRecyclerView mXRecyclerView;

    public RecentLoginAccountListWindow(Context context, OnClickListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        setOnDismissListener(this);
        init(mContext);
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<RecentLoginAccount, BaseViewHolder>(R.layout.item_pop_recent_login_account, mList) {
            @Override
            protected void convert(BaseViewHolder helper, RecentLoginAccount item) {
                helper.setText(R.id.tv_phone, item.getPhone());
                ImageLoader.getInstance().loadImage(
                        mContext,
                        item.getPortrait(),
                        (ImageView) helper.getView(R.id.ic_portrait),
                        R.drawable.ic_default_portrait);
                // Registers the delete icon as a child view, so its taps reach the child click
                // listener below instead of the row click listener.
                helper.addOnClickListener(R.id.ic_delete);
            }
        };
        // dismiss() runs first, so the listener's dismiss() (via onDismiss) is called before its
        // onClick.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            dismiss();
            mListener.onClick(position, mList.get(position));
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ic_delete) {
                // The phone is read before removal, because afterwards this position points at the
                // next account.
                String phone = mList.get(position).getPhone();
                mList.remove(position);
                mAdapter.notifyItemRemoved(position);
                // adapter.getData() is the list set by setNewData, which at this point no longer
                // holds the deleted account.
                mListener.clearData(phone, adapter.getData());
                // Persists the shortened list; removing the last account makes saveData close the
                // window.
                saveData();
            }
        });
        mXRecyclerView.setAdapter(mAdapter);
    }

    private void init(Context context) {
        mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_recent_login_account_list, null);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        initView(mMenuView);
        // A fully transparent background keeps the layout's own look while still giving the popup
        // a background drawable, which outside-touch handling relies on.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setFocusable(true);
        // 设置弹出窗体是否可点击
        setTouchable(true);
        //处理popupWindow可以点击外部消失的问题
        setTouchInterceptor((v, event) -> {
            // Outside touches are consumed here, and the isShowing check avoids a second dismiss
            // if one is already under way.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                if (isShowing()) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
    }

    /**
     * If the stored JSON does not parse into a list (parseArrList returns null), mList keeps its
     * previous contents.
     */
    private void getData() {
        String accounts = (String) SPUtil.get(ACCOUNT_KEY, "");
        MaxLog.a("getData: " + accounts);
        List<RecentLoginAccount> list = JsonUtil.parseArrList(accounts, RecentLoginAccount.class);
        if (list != null) {
            mList = list;
        }
    }

    private void setView(List<RecentLoginAccount> list) {
        mList = list;
        if (mList != null && !mList.isEmpty()) {
            // Caps the rows at five: with 7 accounts only indices 0–4 are shown. subList is a view
            // over the caller's list, not a copy.
            if (mList.size() >= 5) {
                mList = mList.subList(0, 5);
            }
            // For a null or empty list this block is skipped, so any earlier rows stay in the
            // adapter.
            if (mAdapter == null) {
                initAdapter();
            }
            mAdapter.setNewData(mList);
        }
    }

    @Override
    public void onDismiss() {
        if (mListener != null) {
            mListener.dismiss();
        }
    }

    /**
     * Trims to five before writing, so the stored array never grows past five entries. An empty
     * list is still written, as an empty array, and then the window closes.
     */
    public void saveData() {
        if (mList.size() > 5) {
            mList = mList.subList(0, 5);
        }
        MaxLog.a("saveData: " + JsonUtil.toJsonString(mList));
        SPUtil.save(ACCOUNT_KEY, JsonUtil.toJsonString(mList));
        if (mList.size() <= 0) {
            dismiss();
        }
    }

    /**
     * rightMargin is taken in dp and converted to pixels for the x offset; yOffset is passed
     * through as pixels.
     */
    public void show(View view, int rightMargin, int yOffset, List<RecentLoginAccount> list) {
        if (list == null || list.isEmpty()) {
            getData();
        } else {
            mList = list;
        }
        MaxLog.a("show: " + JsonUtil.toJsonString(mList));
        setView(mList);
        showAsDropDown(view, ScreenUtils.dip2px(mContext, rightMargin), yOffset);
    }

    private void initView(View view) {
        mXRecyclerView = view.findViewById(R.id.recycler_list);
    }

    public interface OnClickListener {
        void onClick(int position, RecentLoginAccount recentLoginAccount);

        void dismiss();

        void clearData(String phone, List<RecentLoginAccount> mList);
    }
}
