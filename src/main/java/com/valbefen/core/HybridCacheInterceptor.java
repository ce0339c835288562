package com.valbefen.core;

import android.content.Context;

import java.io.InputStream;

/**
 * 简介：H5资源缓存拦截器
 */

public interface HybridCacheInterceptor {
	//初始化缓存资源
	void init(Context context);
	//查询资源是否存在
	boolean isCacheExist(String absPath);
	//获取需要的缓存资源
	InputStream getCache(String absPath);
}
