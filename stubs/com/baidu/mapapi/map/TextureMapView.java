// Stand-in for the Baidu location/map SDK (not served): the map view; there are no map tiles to show, so it stays blank.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // The blank map holds no render thread or tiles, so its lifecycle calls have nothing to do.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
