// Stand-in for Tencent TUICore (not served).
package com.tencent.qcloud.tuicore;

public class TUICore {
}
