// Stand-in for the Baidu location/map SDK (not served): no location fix, no map tiles.
package com.baidu.mapapi.map;

public class TextureMapView {
}
