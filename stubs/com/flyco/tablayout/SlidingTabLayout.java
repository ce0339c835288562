// Stand-in for FlycoTabLayout (not served).
package com.flyco.tablayout;

public class SlidingTabLayout {
}
