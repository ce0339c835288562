// Stand-in for MarqueeView (not served).
package com.sunfusheng.marqueeview;

public class MarqueeView {
}
