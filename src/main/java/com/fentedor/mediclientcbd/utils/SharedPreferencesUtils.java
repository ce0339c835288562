/*
 * Wraps the private file mediclient_data through one editor created in the constructor. Each save
 * puts a single key and commits synchronously, and each getter falls back to false or an empty
 * string when its key is absent. clearSharedContent removes every key, so a value that must
 * survive it has to be read beforehand and saved again, as the logout thread does with the user
 * name.
 */
package com.fentedor.mediclientcbd.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置（内部接口路径数据存储）
 */
public class SharedPreferencesUtils {
	/* 存储文件名 */
	public static final String FILE_NAME = "mediclient_data";
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	public SharedPreferencesUtils(Context mContext) {
		// 参数一：文件名；参数二：文件的权限，参数一般使用MODE_PRIVATE，私有权限
		sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		// This single editor is reused by every save, so pending puts from one method are
		// committed by whichever commit runs next.
		editor = sp.edit();
	}

	/**
	 * 保存是否是第一次进入
	 */
	public void saveIsFirst(boolean isFirst) {
		editor.putBoolean("isFirst", isFirst);
		editor.commit();
	}

	/**
	 * 获取是否是第一次进入
	 */
	public boolean getIsFirst() {
		// Absent means false, so after a clear the app reads as not first-entry until
		// saveIsFirst(true) runs.
		return sp.getBoolean("isFirst", false);
	}

	/**
	 * 保存登录状态
	 */
	public void saveIsLogin(boolean isLogin) {
		editor.putBoolean("isLogin", isLogin);
		editor.commit();
	}

	/**
	 * 获取登录状态
	 */
	public boolean getIsLogin() {
		return sp.getBoolean("isLogin", false);
	}

	/**
	 * 保存登录用户名
	 */
	public void saveUserName(String username) {
		editor.putString("username", username);
		editor.commit();
	}

	/**
	 * 获取登录用户名
	 */
	public String getUserName() {
		return sp.getString("username", "");
	}

	/**
	 * 保存登录用户Id
	 */
	public void saveMemberId(String id) {
		editor.putString("memberId", id);
		editor.commit();
	}

	/**
	 * 用户登录Id
	 *
	 * @return
	 */
	public String getMemberId() {
		return sp.getString("memberId", "");
	}


	public void saveMemberUrl(String url) {
		editor.putString("portrait", url);
		editor.commit();
	}

	public String getMemberUrl() {
		return sp.getString("portrait", "");
	}

	/**
	 * 保存搜索历史记录
	 */
	public void saveSearchHistory(String history) {
		editor.putString("history", history);
		editor.commit();
	}

	/**
	 * 获取搜索历史记录
	 */
	public String getSearchHistory() {
		return sp.getString("history", "");
	}

	/**
	 * 保存聊天地址
	 */
	public void saveChatUrl(String url) {
		if (url.contains("ws://")) {
			editor.putString("chatUrl", url.replace("ws://", "http://"));
		} else {
			editor.putString("chatUrl", url);
		}
		editor.commit();
	}

	/**
	 * 获取聊天地址
	 */
	public String getChatUrl() {
		return sp.getString("chatUrl", "");
	}

	public void savePushKey(String pushKey) {
		editor.putString("pushKey", pushKey);
		editor.commit();
	}

	/**
	 * 获取pushkey
	 */
	public String getPushKey() {
		return sp.getString("pushKey", "");
	}

	/**
	 * 清除缓存
	 */
	public void clearSharedContent() {
		editor.clear();
		editor.commit();
	}
}
