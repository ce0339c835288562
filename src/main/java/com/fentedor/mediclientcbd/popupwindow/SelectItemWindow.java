/*
 * Presents a list of SelectItemData in a full-width dialog at the bottom of the screen and reports
 * the tapped item to a callback. The content view, adapter and dialog are built once in the
 * constructor, and setLists replaces the data. The integer type given with the callback is passed
 * back on each selection, so one callback can tell several pickers apart.
 */
package com.fentedor.mediclientcbd.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.SelectItemAdapter;
import com.fentedor.mediclientcbd.bean.SelectItemData;
import com.fentedor.mediclientcbd.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：选择条目的弹出窗口
 */
public class SelectItemWindow {
	private Context mContext;
	private Dialog dialog;
	private View mMenuView;
	private int mScreenWidth, mScreenHeight;
	private SelectItemAdapter adapter;
	private ListView listView;
	/**
	 * setLists copies into this list rather than keeping the caller's list. Later changes the
	 * caller makes do not appear until setLists is called again.
	 */
	private List<SelectItemData> lists = new ArrayList<SelectItemData>();
	private SelectItemCallBack itemCallBack;
	private int type;// 条目的类型，同一个窗口用于多处选择时通过它辨别选中的结果

	public SelectItemWindow(Context mContext) {
		this.mContext = mContext;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.item_popup_select, null);
		mScreenWidth = ScreenUtils.getScreenWidth(mContext);
		mScreenHeight = ScreenUtils.getScreenHeight(mContext);
		if (adapter == null) {
			adapter = new SelectItemAdapter(mContext);
			adapter.setDatas(lists);
		}
		init();
	}

	private void init() {
		listView = (ListView) mMenuView.findViewById(R.id.loadmoreListView);
		listView.setAdapter(adapter);
		// Field initializers run before the constructor body, so itemClickListener is already
		// assigned when init() attaches it here.
		listView.setOnItemClickListener(itemClickListener);
		// 创建底部弹出的对话框
		dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);

		dialog.setContentView(mMenuView);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = dialog.getWindow();
		// LEFT|BOTTOM gravity with x and y at 0 and the width set to the screen width makes the
		// sheet span the bottom edge. Its height follows its content.
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = mScreenWidth;
		lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		lp.x = 0; // 新位置X坐标
		lp.y = 0; // 新位置Y坐标

		dialogWindow.setAttributes(lp);
	}

	/**
	 * 设置数据源
	 * 
	 * @param lists
	 */
	public void setLists(List<SelectItemData> lists) {
		// A null argument makes addAll throw after the old items have already been cleared.
		this.lists.clear();
		this.lists.addAll(lists);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 添加按钮的回调，且需要辨别类型
	 * 
	 * @param itemCallBack
	 * @param type
	 */
	public void setSelectItemCallBack(SelectItemCallBack itemCallBack, int type) {
		this.itemCallBack = itemCallBack;
		this.type = type;
	}

	/**
	 * 显示窗口
	 */
	public void show() {
		dialog.show();
	}

	/**
	 * 取消窗口
	 */
	public void dismiss() {
		dialog.dismiss();
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			// The dialog is dismissed before the lookup, so it closes even when no callback is
			// set. position indexes the same list the adapter shows.
			SelectItemWindow.this.dismiss();
			SelectItemData itemData = lists.get(position);
			if (null != itemData && null != itemCallBack) {
				itemCallBack.getSelectItem(itemData, type);
			}
		}
	};

	/**
	 * 使用回调将选择的结果返回
	 */
	public interface SelectItemCallBack {
		void getSelectItem(SelectItemData itemData, int type);
	}
}
