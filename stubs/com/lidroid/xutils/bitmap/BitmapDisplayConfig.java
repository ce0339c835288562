// Stand-in for xUtils 2 (not served).
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
