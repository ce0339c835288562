package com.fentedor.chat.sdk;

/**
 * 简单回调接口
 */
public interface SimpleCallback<T> {

	/**
	 *
	 * @param success 成功或失败
	 * @param result 结果
	 */
	void onResult(boolean success, T result);
}
