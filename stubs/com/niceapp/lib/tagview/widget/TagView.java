// Stand-in for TagView (not served).
package com.niceapp.lib.tagview.widget;

public class TagView {
}
