/*
 * Shows a bottom-anchored dialog with a single non-cyclic wheel of years, running from a fixed
 * start year up to the current year, and reports the chosen year to a callback. The constructor
 * does all setup in order: inflate the layout, read the screen width, build the Dialog around the
 * inflated view, then bind the buttons and fill the wheel. Confirm reads the wheel position,
 * strips the 年 suffix and passes the bare year string to the listener; both buttons then dismiss.
 * show() restores the wheel to the last confirmed year, or to the newest year when none has been
 * confirmed yet.
 */
package com.fentedor.mediclientcbd.taskdata.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.wheelview.WheelView;
import com.zallalio.common.widget.wheelview.adapter.ArrayWheelAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 年选择
 */
public class ContractDateBottomDialog implements View.OnClickListener
{

    TextView         tv_cancel;
    TextView         tv_confirm;
    WheelView        wheel_view;
    /**
     * First year on the wheel; dateList gets one entry per year from here through the current year
     * inclusive, so a current year equal to this value still yields one entry.
     */
    int startDate = 2000;
    List<String>     dateList;
    /**
     * Last confirmed entry, stored with its suffix exactly as it appears in dateList; null until
     * the first confirm.
     */
    String           selectYear;
    private Context        mContext;
    private Dialog         mDialog;
    private View           mView;
    /**
     * A height of zero or less leaves the window's own height in place; the width always becomes
     * the full device width.
     */
    private int            mScreenWidth, mHeight;
    private Window         mWindow;
    private OnClickListener mOnClickListener;

    public ContractDateBottomDialog(Context context, int height, OnClickListener listener)
    {
        mContext = context;
        this.mHeight = height;
        mOnClickListener = listener;
        createWindow();
    }

    /**
     * 创建对话框
     */
    private void createDialog(Context context)
    {
        mDialog = new Dialog(context, R.style.BottomDialogStyle);
        mDialog.setContentView(mView);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mWindow = mDialog.getWindow();
        // Together with x = 0 and y = 0 below, this pins the window to the bottom-left corner so a
        // full-width window spans the screen.
        mWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);//居下 居左；
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = mScreenWidth;
        if(mHeight > 0)
        {
            lp.height = mHeight;
        }
        lp.x = 0;
        lp.y = 0;
        mWindow.setAttributes(lp);
    }

    /**
     * 创建窗口
     */
    private void createWindow()
    {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Must run before createDialog, which hands mView to setContentView.
        mView = inflater.inflate(R.layout.dialog_contract_date, null);
        mScreenWidth = AppUtil.getDeviceWidth(mContext);
        createDialog(mContext);
        initView(mView);
    }

    private void initDateAdapter()
    {
        // The four-digit year string is parsed to an int to bound the loop below.
        String currentDate = DateUtil.getToday("yyyy");
        dateList = new ArrayList<>();
        int endDate = Integer.valueOf(currentDate);
        for(int date = startDate; date <= endDate; date++)
        {
            dateList.add(date + "年");
        }
        wheel_view.setTypeface(Typeface.DEFAULT);
        wheel_view.setTextSize(18f);
        wheel_view.setCyclic(false);
        wheel_view.setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_d1d1d1));
        wheel_view.setTextColorOut(ContextCompat.getColor(mContext, R.color.color_d1d1d1));
        wheel_view.setDividerColor(ContextCompat.getColor(mContext, R.color.color_202329));
        wheel_view.setDividerType(WheelView.DividerType.FILL);
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(dateList);
        wheel_view.setAdapter(adapter);
        // Preselects the last, most recent year as the initial wheel position.
        int index = dateList.size() - 1;
        wheel_view.setCurrentItem(index);
    }

    private void initView(View view)
    {
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        wheel_view = (WheelView) view.findViewById(R.id.wheel_view);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        initDateAdapter();
    }

    public void dismiss()
    {
        if(mDialog != null && mDialog.isShowing())
        {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if(id == R.id.tv_cancel)
        {

        } else if(id == R.id.tv_confirm)
        {
            // getCurrentItem indexes dateList directly, since the adapter was built from that same
            // list.
            selectYear = dateList.get(wheel_view.getCurrentItem());
            if(!TextUtils.isEmpty(selectYear))
            {
                // selectYear keeps its suffix so that show() can find it in dateList again
                String year = selectYear.replace("年", "");
                mOnClickListener.onClick(year);
            }
        }
        // Runs for both buttons, after the listener has already been called on confirm.
        dismiss();
    }

    public void setCancelable(boolean flag)
    {
        if(mDialog != null)
        {
            mDialog.setCancelable(flag);
        }
    }

    /**
     * 显示对话框
     */
    public void show()
    {
        if(mDialog != null && !mDialog.isShowing())
        {
            if(dateList != null && wheel_view != null)
            {
                // indexOf returns -1 while selectYear is still null, which falls back to the
                // newest year at the end of the list.
                int index = dateList.indexOf(selectYear);
                wheel_view.setCurrentItem(index < 0 ? dateList.size() - 1 : index);
            }
            mDialog.show();
        }
    }

    public interface OnClickListener
    {
        void onClick(String data);
    }
}
