// Stand-in for Tencent TUICore (not served).
package com.tencent.qcloud.tuicore.util;

public class ScreenUtil {
}
