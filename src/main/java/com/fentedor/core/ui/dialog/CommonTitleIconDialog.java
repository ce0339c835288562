/*
 * Builds a centered modal dialog in one of three layouts chosen at construction: a title and
 * message with two text buttons, a string list with the same two buttons, or a message with one
 * bottom button and a close icon. The constructor inflates the view and calls initView to set
 * visibility for the chosen type. It then wraps the view in a Dialog sized to two thirds of the
 * screen height and eight tenths of its width. Callers fill content and buttons with the setters
 * and then call show; the text setters ignore null arguments.
 */
package com.fentedor.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.core.ui.adapter.ListMessageAdapter;
import com.fentedor.maxim.R;
import com.fentedor.maxim.util.AppUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommonTitleIconDialog implements View.OnClickListener {

    /**
     * 标题、内容和两个按钮
     */
    public static final String TITLE_MESSAGE = "TITLE_MESSAGE";
    /**
     * 列表
     */
    public static final String LIST_MESSAGE = "LIST_MESSAGE";
    /**
     * 单个按钮
     */
    public static final String SINGLE_BUTTON = "SINGLE_BUTTON";

    private ImageView ivClose;
    private TextView tvTitle, tvContent, tvLeft, tvRight;
    private Button btnBottom;
    /**
     * Used by initView to build the list's layout manager.
     */
    private Context context;
    private RecyclerView rvListMessage;
    private Dialog mDialog;
    private CircleImageView ivDialogIcon;
    private LinearLayout llTitleAndMessage;
    private LinearLayout llDoubleButton;
    /**
     * Starts empty and is handed to the adapter in initView; setListMessage swaps in the caller's
     * list.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Read by initView's switch; a null type throws NullPointerException there, and an
     * unrecognised one leaves every view as the layout file defines it.
     */
    private String dialogType;
    private ListMessageAdapter listMessageAdapter;
    private View viewLine;

    public CommonTitleIconDialog(Context context, String dialogType) {
        // Assigned first because initView reads it to pick the layout.
        this.dialogType = dialogType;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_common_tilte_icon_dialog, null);
        // Also assigned before initView, which needs it for the layout manager.
        this.context = context;
        initView(view);
        // 定义Dialog布局和参数
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // 将布局设置给Dialog
        mDialog.setContentView(view);
        // Touches outside the window do not dismiss it; cancelling with the back key is not
        // changed here.
        mDialog.setCanceledOnTouchOutside(false);
        // 获得dialog的window窗口
        Window dialogWindow = mDialog.getWindow();
        // 设置window的对齐方式
        dialogWindow.setGravity(Gravity.CENTER);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer division runs first: a height of 1921 gives 1921/3 = 640, times 2 = 1280, and a
        // width of 1080 gives 1080/10 = 108, times 8 = 864.
        lp.height = AppUtil.getDeviceHeight(context) / 3 * 2;
        lp.width = AppUtil.getDeviceWidth(context) / 10 * 8;
        // 设置窗口高度和宽度
        dialogWindow.setAttributes(lp);

    }

    private void initView(View view) {
        llTitleAndMessage = (LinearLayout) view.findViewById(R.id.llTitleAndMessage);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvContent = (TextView) view.findViewById(R.id.tvContent);

        rvListMessage = (RecyclerView) view.findViewById(R.id.rvListMessage);

        llDoubleButton = (LinearLayout) view.findViewById(R.id.llDoubleButton);
        tvLeft = (TextView) view.findViewById(R.id.tvLeft);
        tvRight = (TextView) view.findViewById(R.id.tvRight);

        btnBottom = (Button) view.findViewById(R.id.btnBottom);

        ivDialogIcon = (CircleImageView) view.findViewById(R.id.ivDialogIcon);
        ivClose = (ImageView) view.findViewById(R.id.ivClose);
        viewLine = view.findViewById(R.id.viewLine);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        /**
         * 给清单列表设置布局
         */
        rvListMessage.setLayoutManager(manager);
        listMessageAdapter = new ListMessageAdapter(context, rvListMessage, list);
        rvListMessage.setAdapter(listMessageAdapter);
        rvListMessage.setEnabled(false);
        switch (dialogType) {
            case TITLE_MESSAGE:
                //两个按钮
                rvListMessage.setVisibility(View.GONE);
                btnBottom.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                llTitleAndMessage.setVisibility(View.VISIBLE);
                llDoubleButton.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                // The message is centered under the title in this layout and left-aligned in the
                // single-button one.
                tvContent.setGravity(Gravity.CENTER);
                viewLine.setVisibility(View.VISIBLE);
                break;
            case LIST_MESSAGE:
                //清单列表
                btnBottom.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                // The title and message block is hidden, so setTitleMessage and setMessage have no
                // visible effect in this layout.
                llTitleAndMessage.setVisibility(View.GONE);
                rvListMessage.setVisibility(View.VISIBLE);
                llDoubleButton.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                break;
            case SINGLE_BUTTON:
                //单个按钮
                rvListMessage.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                llDoubleButton.setVisibility(View.GONE);
                ivClose.setVisibility(View.VISIBLE);
                llTitleAndMessage.setVisibility(View.VISIBLE);
                // The title is hidden here, so only the text from setMessage shows.
                tvTitle.setVisibility(View.GONE);
                tvContent.setGravity(Gravity.LEFT);
                btnBottom.setVisibility(View.VISIBLE);
                ivClose.setEnabled(true);
                // Only this layout wires the close icon; onClick dismisses the dialog when it is
                // tapped.
                ivClose.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * 设置标题和内容
     *
     * @param title   标题
     * @param message 内容
     */
    public void setTitleMessage(String title, String message) {
        // Both strings are required; if either is null, neither view is updated.
        if (title != null && message != null) {
            tvTitle.setText(title);
            tvContent.setText(message);
        }
    }

    /**
     * 设置内容
     *
     * @param message 内容
     */
    public void setMessage(String message) {
        if (message != null) {
            tvContent.setText(message);
        }
    }


    /**
     * 设置提示框头部图标
     *
     * @param ivDialogIconID 图标资源ID
     */
    public void setDialogIocn(int ivDialogIconID) {
        if (ivDialogIcon != null)
            ivDialogIcon.setImageResource(ivDialogIconID);
    }

    /**
     * 设置多按钮提示框按钮的颜色
     *
     * @param leftTextColor  左按钮颜色
     * @param rightTextColor 右按钮颜色
     */
    public void setDoubleButtonTextColor(int leftTextColor, int rightTextColor) {
        if (tvLeft != null && tvRight != null) {
            tvLeft.setTextColor(leftTextColor);
            tvRight.setTextColor(rightTextColor);
        }
    }

    /**
     * 设置多个按钮和点击事件
     *
     * @param leftButton    按钮
     * @param rightButton   按钮
     * @param leftListener  点击监听
     * @param rightListener 点击监听
     */
    public void setDoubleButton(String leftButton, String rightButton, View.OnClickListener leftListener,
                                View.OnClickListener rightListener) {
        // Both labels must be non-null for any of this to apply; the listeners may be null, which
        // leaves the buttons with no click action.
        if (leftButton != null && rightButton != null) {
            tvLeft.setText(leftButton);
            tvRight.setText(rightButton);
            tvLeft.setOnClickListener(leftListener);
            tvRight.setOnClickListener(rightListener);
        }
    }

    /**
     * 设置单个按钮和点击事件
     *
     * @param singleButton   文字
     * @param singleListener 点击事件
     */
    public void setSingleButton(String singleButton, View.OnClickListener singleListener) {
        // Unlike setDoubleButton, the listener is required too; with either argument null, the
        // button keeps its previous text and listener.
        if (singleButton != null && singleListener != null) {
            btnBottom.setText(singleButton);
            btnBottom.setEnabled(true);
            btnBottom.setOnClickListener(singleListener);
        }
    }

    /**
     * 清单列表展示
     *
     * @param list 列表内容
     */
    public void setListMessage(ArrayList<String> list) {
        if (list != null && listMessageAdapter != null) {
            // The caller's list replaces the internal one and is passed to the adapter's
            // replaceAll; a null list is ignored.
            this.list = list;
            listMessageAdapter.replaceAll(this.list);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the close icon uses this listener, and only in the single-button layout.
        if (v.getId() == R.id.ivClose) {
            dismiss();
        }
    }

    /**
     * 显示
     */
    public void show() {
        if (mDialog != null)
            mDialog.show();
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
