/*
 * Declares one callback, isClickSetting, for implementers to handle.
 */
package com.fentedor.mediclientcbd.common;

public interface PermissionsSettingClickCallBack {

	void  isClickSetting();
}
