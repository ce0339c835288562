/*
 * Maps H5 api names to the action classes that handle them, using a static table filled once when
 * the class loads and read through mapping. An unknown name gets null from the HashMap lookup, so
 * callers must check the result before instantiating it.
 */
package com.valbefen.core;

import com.valbefen.action.HybridActionChooseImage;
import com.valbefen.action.HybridActionShowHeader;
import com.valbefen.action.HybridActionShowToast;
import com.valbefen.action.HybridActionUpdateHeader;
import com.valbefen.action.device.HybridActionAppServerHost;
import com.valbefen.action.device.HybridActionNetWorkType;
import com.valbefen.action.device.HybridActionSystemInfo;

import java.util.HashMap;

/**
 * 简介：用来映射路由协议，及路由回调方法
 */
public class HybridApiConfig {

	/**
	 * Keys are the exact api strings the page sends, and values are raw Class objects. Adding a
	 * route means adding a put in the static block below, and because the field is protected, code
	 * in this package or a subclass can also add entries.
	 */
	protected static HashMap<String, Class> mHybridApiMap = new HashMap<>();

	static {
		// 这里添加路由信息
		// 修改标题
		mHybridApiMap.put("updateNavigationBar", HybridActionUpdateHeader.class);
		//选择图片
		mHybridApiMap.put("selectImage",HybridActionChooseImage.class);
		//获取网络类型
		mHybridApiMap.put("getNetWorkType", HybridActionNetWorkType.class);
		//获取系统信息
		mHybridApiMap.put("getSystemInfo", HybridActionSystemInfo.class);
		//toast提示
		mHybridApiMap.put("showToast",HybridActionShowToast.class);
		//隐藏导航-显示导航
		mHybridApiMap.put("hideNavigationBar",HybridActionShowHeader.class);
		//获取服务endpoint
		mHybridApiMap.put("getAppServerHost",HybridActionAppServerHost.class);
	}

	/**
	 * 描述：根据路由表，映射到具体的执行类
	 * @param api
	 * @return
	 */
	public static Class mapping(String api) {
		return mHybridApiMap.get(api);
	}
}
