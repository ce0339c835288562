/*
 * Registers the single route liveList to LiveRoomListActivity through Routers.map, using a fresh
 * ExtraTypes whose transfer is null.
 */
package com.github.mzule.activityrouter.router;

import com.zallalio.live.ui.liveroomlist.LiveRoomListActivity;

public final class RouterMapping_trtcliveroomdemo {
  public static final void map() {
    ExtraTypes extra;
    extra = new ExtraTypes();
    extra.setTransfer(null);
    Routers.map("liveList",LiveRoomListActivity.class,null,extra);

  }
}
