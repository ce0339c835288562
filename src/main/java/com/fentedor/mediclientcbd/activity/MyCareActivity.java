/*
 * Lets the user pick up to four interest tags from a list fetched from the server and save the
 * chosen tag ids to the member profile. mTagListView shows every tag (showList), and
 * chooseTagListView, in delete mode, shows the chosen ones (chooseList). Clicks in either view
 * keep each tag's checked state, background and text color matching in both lists, always matching
 * tags by id. Tags chosen earlier arrive in the intent as careList and are marked once the server
 * list loads. Finishing posts the ids and returns chooseList to the caller with RESULT_OK.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.niceapp.lib.tagview.widget.Tag;
import com.niceapp.lib.tagview.widget.TagListView;
import com.niceapp.lib.tagview.widget.TagView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MyCareActivity extends BaseSwileBackActivity {
	private ImageButton ivBack;
	private TextView tvTitle;
	private Bundle bundle;
	private Button btnNext;
	private TextView tip;// 提示
	/**
	 * All tags from the server; filled once by getData.
	 */
	private List<Tag> showList = new ArrayList<Tag>();
	/**
	 * Tags the user has chosen, kept at four or fewer through the show-list click handler.
	 */
	private List<Tag> chooseList = new ArrayList<Tag>();
	/**
	 * Tags chosen earlier, taken from the intent; it stays empty when there are no extras or no
	 * "data" list.
	 */
	private List<Tag> careList = new ArrayList<Tag>();
	private TagListView mTagListView;// 展示taglist
	private TagListView chooseTagListView;// 选择taglist

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_care);
		AppActivityManager.getInstance().addActivity(this);
		initViewById();
	}

	@Override
	protected void initViewById() {
		initViewTitle();
		bundle = getIntent().getExtras();
		if (bundle != null) {
			// The first element of the parcelable list is itself the tag list, cast without a
			// check.
			ArrayList<?> list = bundle.getParcelableArrayList("data");
			if (list != null)
				careList = (List<Tag>) list.get(0);
		}
		tip = (TextView) findViewById(R.id.tip);
		String temp = getResources().getString(R.string.care_tip);
		tip.setText(StringUtils.stringFilter(StringUtils.ToDBC(temp)));
		mTagListView = (TagListView) findViewById(R.id.tagview);
		mTagListView.setOnTagClickListener(showOnClickListener);
		chooseTagListView = (TagListView) findViewById(R.id.choose_tagview);
		chooseTagListView.setDeleteMode(true);
		chooseTagListView.setTagViewBackgroundRes(R.drawable.tag_pressed);
		chooseTagListView.setOnTagClickListener(chooseOnClickListener);
		getData();
	}

	@Override
	protected void initViewTitle() {
		ivBack = (ImageButton) findViewById(R.id.left);
		ivBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.title);
		tvTitle.setText(R.string.my_care);
		btnNext = (Button) findViewById(R.id.right);
		btnNext.setText(R.string.finish);
		btnNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			animFinsih();
			break;
		case R.id.right:
			save();
			break;
		}
	}

	private TagListView.OnTagClickListener showOnClickListener = new TagListView.OnTagClickListener() {
		@Override
		public void onTagClick(TagView view, Tag tag) {
			// With four already chosen, clicking an unchosen tag shows a toast, and nonChecked
			// finds no id match in chooseList and only redraws it as unchosen; clicking a chosen
			// tag removes it as usual.
			if (chooseList.size() >= 4) {// 最多选择四项
				if (!tag.isChecked()) {
					ToastUtil.showMessage("选项不能超过四项");
				}
				nonChecked(tag);
				return;
			}
			// 下面是选中的逻辑
			if (!tag.isChecked()) {
				tag.setChecked(true);
				tag.setBackgroundResId(R.drawable.custom_layout_selected);
				tag.setTextColorResId(R.color.white);
				chooseList.add(tag);
				chooseTagListView.setTags(chooseList);
				// Finds the clicked tag's entry in showList by id to set its white text, then
				// redraws the upper view.
				for (int i = 0; i < showList.size(); i++) {
					if (showList.get(i).getId() == tag.getId()) {
						showList.get(i).setTextColorResId(R.color.white);
						mTagListView.setTags(showList);
						break;
					}
				}
				return;
			}
			// 下面是没有勾选的逻辑
			nonChecked(tag);
		}
	};

	private TagListView.OnTagClickListener chooseOnClickListener = new TagListView.OnTagClickListener() {
		@Override
		public void onTagClick(TagView view, Tag tag) {
			// Removes the tag from the chosen view, then resets its matching entry in showList by
			// id.
			chooseList.remove(tag);
			chooseTagListView.setTags(chooseList);
			showCareGroup(tag);
		}
	};

	private void nonChecked(Tag tag) {
		// Matches by id because tags restored from careList are separate objects from the showList
		// entries parsed from the server.
		for (int i = 0; i < chooseList.size(); i++) {
			if (chooseList.get(i).getId() == tag.getId()) {
				chooseList.get(i).setChecked(false);
				chooseList.get(i).setBackgroundResId(R.drawable.custom_layout);
				// Stops right after removing, so shifting indices cause no entry to be skipped.
				chooseList.remove(chooseList.get(i));
				break;
			}
		}
		chooseTagListView.setTags(chooseList);
		showCareGroup(tag);
	}

	/**
	 * Resets the showList entry with the same id to its unchosen look and redraws the upper view,
	 * even when no entry matches.
	 */
	private void showCareGroup(Tag tag) {
		for (int i = 0; i < showList.size(); i++) {
			if (showList.get(i).getId() == tag.getId()) {
				showList.get(i).setChecked(false);
				showList.get(i).setBackgroundResId(R.drawable.custom_layout);
				showList.get(i).setTextColorResId(R.color.text_deep_gray_color);
				break;
			}
		}
		mTagListView.setTags(showList);
	}

	public void getData() {
		StringBuilder url = new StringBuilder();
		url.append("http://m.healthapp.example").append("/search/showskilllist/");
		RequestParams params = new RequestParams();
		// Asks for the skill list with layer 2; the tags found are appended to showList.
		params.put("layer", 2);
		HttpClientUtils.getInstance().httpGet(this, url.toString(), params,
				true, new HttpRequestCallBack() {

					@Override
					public void onSuccess(boolean isSuccess, String result,
							int id) {
						if (isSuccess) {
							if (JsonUtils.isSuccess(result)) {
								showList.addAll(JsonUtils.getCareList(result));
								if (showList.size() > 0) {
									mTagListView.setTags(showList);
									if (careList.size() > 0) {// 初始化回显
										// Prior choices are only applied after showList is filled,
										// because updateShow marks matching showList entries by
										// id.
										updateShow();
									}
								}
							}
						} else {
							ToastUtil.showMessage(JsonUtils
									.getErrorMessage(result));
						}
					}
				});
	}

	/**
	 * Copies careList into chooseList and marks each as chosen, then marks every showList entry
	 * whose id matches a careList tag. No check limits careList to four here.
	 */
	private void updateShow() {
		chooseList.clear();
		chooseList.addAll(careList);
		for (int i = 0; i < chooseList.size(); i++) {
			chooseList.get(i).setChecked(true);
			chooseList.get(i)
					.setBackgroundResId(R.drawable.custom_layout_selected);
			chooseList.get(i).setTextColorResId(R.color.white);
			chooseTagListView.setTags(chooseList);
		}
		for (int i = 0; i < careList.size(); i++) {
			for (int j = 0; j < showList.size(); j++) {
				if (careList.get(i).getId() == showList.get(j).getId()) {
					showList.get(j).setChecked(true);
					showList.get(j).setBackgroundResId(
							R.drawable.custom_layout_selected);
					showList.get(j).setTextColorResId(R.color.white);
					mTagListView.setTags(showList);
				}
			}
		}
	}

	private void save() {
		// An empty selection shows a toast and sends nothing.
		if (chooseList != null && chooseList.size() <= 0) {
			ToastUtil.showMessage("至少选择一项");
		} else {
			List<String> strList = new ArrayList<String>();
			for (int i = 0; i < chooseList.size(); i++) {
				// Each chosen id becomes a string, and StringUtils.listToString joins them into
				// the concern parameter.
				strList.add(chooseList.get(i).getId() + "");
			}
			String careAbout = StringUtils.listToString(strList);
			StringBuilder url = new StringBuilder();
			url.append("http://m.healthapp.example").append("/member/editMember/");
			RequestParams params = new RequestParams();
			params.put("concern", careAbout);
			HttpClientUtils.getInstance().httpPost(this, url.toString(), params,
					R.string.saveing, new HttpRequestCallBack() {

						@Override
						public void onSuccess(boolean isSuccess,
								String result, int id) {
							if (isSuccess) {
								setResult();
							} else {
								ToastUtil.showMessage(JsonUtils
										.getErrorMessage(result));
							}
						}
					});
		}
	}

	/**
	 * Returns chooseList as a Serializable extra under "value" with RESULT_OK, then closes the
	 * screen.
	 */
	private void setResult() {
		Intent intent = new Intent();
		intent.putExtra("value", (Serializable) chooseList);
		this.setResult(RESULT_OK, intent);
		animFinsih();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			animFinsih();
		}
		return super.onKeyDown(keyCode, event);
	}
}
