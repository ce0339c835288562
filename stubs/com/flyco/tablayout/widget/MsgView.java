// Stand-in for FlycoTabLayout (not served).
package com.flyco.tablayout.widget;

public class MsgView {
}
