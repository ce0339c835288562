/*
 * Shows a list of options loaded from a bundled JSON file and returns the user's choice to the
 * caller as an activity result. The caller passes a title, a single flag, a type code that picks
 * the file, and the current value. initViews loads the list, pre-marks the items whose names match
 * that value, and hands the list to ExposeHistoryAdapter. Item clicks change the selected flags on
 * the shared items list. The finish button returns the adapter's selected value and id with
 * RESULT_OK.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.util.ResponseParser;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.ExposeHistoryAdapter;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.model.ExposeHistoryItem;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择类型界面
 */
public class SelectTypeActivity extends BaseSwileBackActivity implements View.OnClickListener {
	 private Button confirmButton;
	 private ImageView backImage;
	 private TextView titleView;
	 private ListView listView;
	 ExposeHistoryAdapter adapter;
	 private String title;
	 private Bundle extras;
	 private String value;
	 /**
	  * -1 means no file is chosen, so the list stays empty.
	  */
	 private int type = -1;
	 /**
	  * Set from the "single" extra. When extras exist but lack that key, Bundle.getBoolean returns
	  * false, and the screen switches to multi-select mode.
	  */
	 boolean single = true;
	 
	 /**
	  * Reassigned in initViews to the parsed list. The click listener reads this field on each
	  * click, so it always works on the list the adapter holds.
	  */
	 List<ExposeHistoryItem> items = new ArrayList<ExposeHistoryItem>();
	 
	 /*
	  * 返回
	  */
	 @Override
	 protected final void goBack() {
		 finish();
		 overridePendingTransition(R.anim.push_right_in,
				 R.anim.push_right_out);
	 }

    
	/*
	 * 事件处理
	 */
	 @Override
	 public void onClick(View v) {
		 switch (v.getId()) {	 
		 	case R.id.button_title_right:
		 		Intent intent = new Intent();
		 		
		 		// Both values come from the adapter rather than from items, which is why every
		 		// click passes the list back to the adapter.
		 		intent.putExtra("value", adapter.getSelectedValue());
		 		intent.putExtra("id", adapter.getSelectedId());
		 		// The result is set before goBack finishes the activity, so the caller receives
		 		// it.
		 		setResult(Activity.RESULT_OK, intent);
		 		goBack();
		 		break;
		 	case R.id.imageView_back:
		 		goBack();
		 		break;
		 }
	 }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_select_item);
		initViews();
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
                 // In single mode every item is cleared before the clicked one is set, so at most
                 // one stays selected. In multi mode the clicked item simply flips.
                 if (single) {
                	 for(int i=0;i<items.size();i++) {
                		 items.get(i).setSelected(false);
                	 }
                	 items.get(position).setSelected(true);
                 } else {
                	 boolean select = items.get(position).isSelected();
                	 items.get(position).setSelected(!select);
                 }
                 // The list is handed to the adapter again and a redraw is requested, so the check
                 // marks follow the new flags.
                 adapter.setData(items);
                 adapter.notifyDataSetChanged();
            }
        };
        

	@Override
	protected final void initViews() {
		titleView = (TextView) findViewById(R.id.textView_title);
		backImage = (ImageView) findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);
		confirmButton = (Button) findViewById(R.id.button_title_right);
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setText(getString(R.string.finish));
		confirmButton.setOnClickListener(this);
			
		extras = getIntent().getExtras();
		if (extras != null){
			title = extras.getString("title");
			if (AppUtils.isNotEmpty(title)) {
				titleView.setText(title);
			}
			single = extras.getBoolean("single");
			type = extras.getInt("type", -1);
			value = extras.getString("value");
		}
		
		listView = (ListView) findViewById(R.id.listView_select_item);
		adapter = new ExposeHistoryAdapter(this);
		// The adapter first gets the still-empty field list, which is replaced by the loaded list
		// at the end of this method.
		adapter.setData(items);
		adapter.setSingle(single);
		listView.setAdapter(adapter);
		
		items.clear();
		List<ExposeHistoryItem> list = new ArrayList<ExposeHistoryItem>();
		String json = "";
		// 1008 loads type.json and 1009 loads disease.json through AppUtils.readJsonFile. Any
		// other code leaves json empty.
		switch (type) {
		case 1008:
			json = AppUtils.readJsonFile("type.json", this);
			break;
		case 1009:
			json = AppUtils.readJsonFile("disease.json", this);
			break;
		default:
			break;
		}
		// Only non-empty text is parsed into ExposeHistoryItem objects.
		if (AppUtils.isNotEmpty(json)) {
			list = ResponseParser.fillList(list, json, ExposeHistoryItem.class);
		}
		// 根据传入的值标记已选中的条目
		if (AppUtils.isNotEmpty(value)) {
			if (single) {
				// Items are marked by exact name match. If several names match, the adapter's
				// selected position ends on the last one.
				for (int i = 0; i < list.size(); i++) {
					if (value.equals(list.get(i).getName())) {
						list.get(i).setSelected(true);
						adapter.setSelectedPosition(i);
					} else {
						list.get(i).setSelected(false);
					}
				}
			} else {
				// In multi mode the value is a comma-separated list, so "A,B" marks the items
				// named A and B and leaves the others as parsed.
				String[] values = value.split(",");
				for (int i = 0; i < list.size(); i++) {
					for (int j = 0; j < values.length; j++) {
						if (list.get(i).getName().equals(values[j])) {
							list.get(i).setSelected(true);
						}
					}
				}
			}
		}
		items = list;
		adapter.setData(items);
		adapter.notifyDataSetChanged();
		// The click listener is attached only after the final list is in place.
		listView.setOnItemClickListener(itemClickListener);
	}

	

	/**
	 * 接口监听返回键
	 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){       
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
       	 goBack();
            break;
        default:
            break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SelectTypeActivity");
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SelectTypeActivity");
        MobclickAgent.onPause(this);
    }
}
