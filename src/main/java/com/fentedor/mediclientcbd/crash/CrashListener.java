/*
 * Callback interface that receives the saved crash log file once a crash has been written.
 */
package com.fentedor.mediclientcbd.crash;

import java.io.File;

public interface CrashListener {
	/**
	 * 保存错误日志后调用
	 */
	void afterSaveCrash(File file);
}
