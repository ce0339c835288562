/*
 * Shows a popup list of hospitals for one town, loaded over HTTP using the town id passed to
 * initData. The list container takes about half the screen, and a release below it closes the
 * window. Clicking a hospital passes its AreaData to the registered DoctorInterface and closes the
 * window. Every close resets the TextView given to setTextView, if one was set.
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
 * 医院
 * 
 * 
 */
@SuppressLint("InflateParams")
public class SelectHospitalWindow extends PopupWindow {
	private Activity mContext;
	private View mMenuView;
	private ListView listview_hospital;
	private LinearLayout ll_layout;
	private int h, w;
	private DoctorInterface factory;
	/**
	 * Set only by initData. While it is null, getHospitalData sends nothing.
	 */
	private String townId;
	/**
	 * The request callback refills this list in place rather than reassigning it, so the object
	 * handed to setDatas in the constructor is still the one being filled.
	 */
	private List<AreaData> list_hospital = new ArrayList<AreaData>();
	private GoodAtAdapter adapter_hospital;
	private TextView tvTextView;

	public interface DoctorInterface {
		public void getDoctorData(AreaData areaData);
	}

	@SuppressLint("ClickableViewAccessibility")
	public SelectHospitalWindow(Activity context) {
		super(context);
		this.mContext = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.item_select_hospatil_popupwindow, null);
		ll_layout = (LinearLayout) mMenuView
				.findViewById(R.id.pagemain_provice_layout);

		adapter_hospital = new GoodAtAdapter(context);
		adapter_hospital.setDatas(list_hospital);
		listview_hospital = (ListView) mMenuView
				.findViewById(R.id.pagemain_type_listview);
		listview_hospital.setAdapter(adapter_hospital);

		h = ScreenUtils.getScreenHeight(mContext);
		w = ScreenUtils.getScreenWidth(mContext);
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
				// getY() is relative to the root view, so only an ACTION_UP below the list
				// container dismisses. The listener consumes every touch that reaches it.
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
	 * The release below the list and the hospital click both close through here, so the TextView
	 * is reset first when one was set.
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
	 * Each call stores the town and reloads. addItemListener then replaces any earlier item
	 * listener, so repeated calls leave exactly one.
	 */
	public void initData(String townId) {
		this.townId = townId;
		getHospitalData();
		addItemListener();
	}

	public void getHospitalData() {

		// With a null town id no request is made, and the list keeps whatever it held before.
		if (townId != null) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("http://m.clinic.example").append(
					"/search/showhospitalbytownlist/");
			RequestParams params = new RequestParams();
			params.put("townId", townId);
			HttpClientUtils.getInstance().httpPost(mContext,
					stringBuilder.toString(), params, false,
					new HttpRequestCallBack() {

						@Override
						public void onSuccess(boolean success, String result, int id) {
							// The success flag is ignored. When parsing returns null, the list
							// ends up empty, but the selection is still reset to 0 and the adapter
							// notified, so the view clears.
							list_hospital.clear();
							List<AreaData> hospitals = JsonUtils.getAreaList(result);
							if (hospitals != null) {
								list_hospital.addAll(hospitals);
							}
							adapter_hospital.setSelectId(0);
							adapter_hospital.notifyDataSetChanged();
						}
					});
		}

	}

	private void addItemListener() {
		listview_hospital.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				adapter_hospital.setSelectId(position);
				adapter_hospital.notifyDataSetChanged();
				// The hospital is looked up by adapter_hospital.getCode(), not by the clicked
				// position. With no DoctorInterface registered, a click only moves the highlight.
				if (factory != null) {
					AreaData data = list_hospital.get(adapter_hospital
							.getCode());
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
