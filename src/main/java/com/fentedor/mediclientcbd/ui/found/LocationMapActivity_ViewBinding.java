/*
 * Looks up the TextureMapView by its id under a root view and stores it in the activity's field,
 * then sets that field back to null on unbind.
 */
package com.fentedor.mediclientcbd.ui.found;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.fentedor.mediclientcbd.R;

public class LocationMapActivity_ViewBinding implements Unbinder {
  private LocationMapActivity target;

  public LocationMapActivity_ViewBinding(LocationMapActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LocationMapActivity_ViewBinding(LocationMapActivity target, View source) {
    this.target = target;

    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    LocationMapActivity target = this.target;
    // A second unbind call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBmapView = null;
  }
}
