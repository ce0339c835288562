// Stand-in for AVLoadingIndicatorView (not served).
package com.wang.avi;

public class AVLoadingIndicatorView {
}
