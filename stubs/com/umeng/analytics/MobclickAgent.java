// Stand-in for Umeng analytics (not served): records nothing.
package com.umeng.analytics;

public class MobclickAgent {
}
