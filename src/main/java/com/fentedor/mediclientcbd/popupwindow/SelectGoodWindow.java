/*
 * Shows a two-level picker in a popup as tall as the screen: a category list, and a sub-list whose
 * contents depend on the selected category. initData requests the categories over HTTP. On success
 * it selects the first category and chains a second request for that category's sub-items.
 * Clicking a category re-requests the sub-list. Clicking a sub-item hands its AreaData to the
 * registered DoctorInterface and closes the window.
 */
package com.fentedor.mediclientcbd.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.adapter.GoodAtAdapter;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 擅长
 * 
 */
@SuppressLint("InflateParams")
public class SelectGoodWindow extends PopupWindow {
	private Activity mContext;
	private View mMenuView;
	private ListView listview_type, listview_good;
	private int h, w;
	private LinearLayout ll_layout;
	private DoctorInterface factory;

	/**
	 * The request callbacks reassign both lists to freshly parsed lists and re-point the adapters
	 * each time, so read these fields rather than keeping an older reference.
	 */
	private List<AreaData> list_type = new ArrayList<AreaData>();
	private List<AreaData> list_good = new ArrayList<AreaData>();
	private GoodAtAdapter adapter_Type, adapter_Good;
	private TextView tvTextView;

	public interface DoctorInterface {
		public void getDoctorData(AreaData areaData);
	}

	@SuppressLint("ClickableViewAccessibility")
	public SelectGoodWindow(Activity context) {
		super(context);
		this.mContext = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.item_select_doctor, null);

		ll_layout = (LinearLayout) mMenuView
				.findViewById(R.id.pagemain_provice_layout);

		adapter_Type = new GoodAtAdapter(context);
		adapter_Type.setDatas(list_type);
		listview_type = (ListView) mMenuView
				.findViewById(R.id.pagemain_type_listview);
		listview_type.setAdapter(adapter_Type);

		adapter_Good = new GoodAtAdapter(context);
		adapter_Good.setDatas(list_good);
		listview_good = (ListView) mMenuView
				.findViewById(R.id.pagemain_disease_listview);
		listview_good.setAdapter(adapter_Good);

		h = ScreenUtils.getScreenHeight(mContext);
		w = ScreenUtils.getScreenWidth(mContext);
		// The list container gets half the screen height minus 100 px (1920 gives 860). The window
		// itself is the full screen height h, so the area below the lists shows the translucent
		// background.
		android.widget.LinearLayout.LayoutParams lparms = new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, h / 2 - 100);
		ll_layout.setLayoutParams(lparms);
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(h);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体半透明背景
		ColorDrawable dw = new ColorDrawable(0x26000000);
		this.setBackgroundDrawable(dw);
		// 加载动画
		this.setAnimationStyle(R.style.popwin_anim_style);

		this.update();

		// 点击列表区域以下时关闭窗口
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// getY() is relative to the root view, so on a 1920-px screen (threshold 860) a
				// release at y=900 closes the window and one at y=500 does not. Every touch that
				// reaches the root view is consumed.
				int height = h / 2 - 100;
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y > height) {
						dismiss();
					}
				}
				return true;
			}
		});
		this.update();
	}

	/**
	 * Both the release below the lists and the sub-item click close the window through here. If a
	 * TextView was given to setTextView, its right drawable and gray text color are reset first.
	 */
	@Override
	public void dismiss() {
		// 改变图标
		Drawable drawable = mContext.getResources().getDrawable(
				R.mipmap.icon_cbb);

		if (tvTextView != null) {
			tvTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
					drawable, null);
			tvTextView.setTextColor(ContextCompat.getColor(mContext,R.color.text_gray_color));
		}

		super.dismiss();
	}

	public void setTextView(TextView textView) {
		this.tvTextView = textView;
	}

	/**
	 * Nothing loads and no clicks are handled until this is called. A repeat call reloads from the
	 * category request and replaces both item listeners.
	 */
	public void initData() {
		getTypeDate();
		addItemListener();
	}

	public void getTypeDate() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("http://m.clinic.example").append(
				"/search/showskilllist/");

		RequestParams params = new RequestParams();
		params.put("type", 0);
		HttpClientUtils.getInstance().httpPost(mContext,
				stringBuilder.toString(), params, false,
				new HttpRequestCallBack() {

					@Override
					public void onSuccess(boolean success, String result, int id) {
						// The success flag is not consulted. If parsing returns null, the list
						// stays cleared, the adapter is not notified and no sub-list request
						// follows.
						list_type.clear();
						// The field is replaced by the parsed list, so the adapter is pointed at
						// the new list right after. This happens only when parsing returns a
						// list.
						List<AreaData> types = JsonUtils.getAreaList(result);
						if (types != null) {
							list_type = types;
							adapter_Type.setDatas(list_type);
							// The first category is selected before getGoodData, because that
							// request reads the selection back for its id parameter.
							adapter_Type.setSelectId(0);
							adapter_Type.notifyDataSetChanged();
							listview_type.setSelection(0);
							getGoodData();
						}
					}
				});
	}

	public void getGoodData() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("http://m.clinic.example").append(
				"/search/showskillsublist/");

		RequestParams params = new RequestParams();
		// This sends whatever adapter_Type.getSelectId() returns at call time. That is set to 0
		// after a category load, or to the clicked position in the category click handler.
		params.put("id", adapter_Type.getSelectId());
		HttpClientUtils.getInstance().httpPost(mContext,
				stringBuilder.toString(), params, false,
				new HttpRequestCallBack() {

					@Override
					public void onSuccess(boolean success, String result, int id) {
						list_good.clear();
						List<AreaData> goods = JsonUtils.getAreaList(result);
						if (goods != null) {
							list_good = goods;
							adapter_Good.setDatas(list_good);
							adapter_Good.setSelectId(0);
							adapter_Good.notifyDataSetChanged();
							listview_good.setSelection(0);
						}
					}
				});
	}

	private void addItemListener() {
		listview_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The sub-list request is asynchronous, so the lines below run at once against the
				// cleared list. The view shows an empty sub-list until the callback swaps in the
				// parsed one.
				adapter_Type.setSelectId(position);
				adapter_Type.notifyDataSetChanged();
				list_good.clear();
				getGoodData();

				adapter_Good.setDatas(list_good);
				adapter_Good.setSelectId(0);
				adapter_Good.notifyDataSetChanged();
			}
		});
		listview_good.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				adapter_Good.setSelectId(position);
				adapter_Good.notifyDataSetChanged();
				// With no DoctorInterface registered, a click only moves the highlight and the
				// window stays open.
				if (factory != null) {
					// The item is looked up by the adapter's getCode(), not by the clicked
					// position.
					AreaData data = list_good.get(adapter_Good.getCode());
					factory.getDoctorData(data);
					dismiss();
				}
			}
		});
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {

		this.update();
		super.showAsDropDown(anchor, xoff, yoff);
	}

	public void setOnRecive(DoctorInterface factory) {
		this.factory = factory;
	}
}
