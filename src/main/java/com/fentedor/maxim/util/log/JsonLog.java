package com.fentedor.maxim.util.log;

import android.util.Log;

/**
 * Logs a JSON text indented, between two rule lines, with a header line above it.
 */
public class JsonLog {

    public static void printJson(String tag, String msg, String headString) {
        if (!MaxLog.isShowLog()) return;
        String message = MaxLog.formatJson(msg);
        StringBuilder sb = new StringBuilder();
        sb.append("╔═══════════════════════════════════════════════════════════════").append(Const.LINE_SEPARATOR);
        if (headString != null && headString.length() > 0) sb.append(headString).append(Const.LINE_SEPARATOR);
        for (String line : message.split(Const.LINE_SEPARATOR)) {
            sb.append("║ ").append(line).append(Const.LINE_SEPARATOR);
        }
        sb.append("╚═══════════════════════════════════════════════════════════════");
        Log.d(tag, sb.toString());
    }
}
