package io.trtc.tuikit.atomicxcore.impl.view.room;

/**
 * The one RoomStreamManager of the process, made by RoomStreamManagerFactory on first use.
 */
public final class RoomStreamManagerHolder {
    private static volatile RoomStreamManager instance;

    private RoomStreamManagerHolder() {
    }

    public static RoomStreamManager getInstance() {
        RoomStreamManager manager = instance;
        if (manager == null) {
            synchronized (RoomStreamManagerHolder.class) {
                manager = instance;
                if (manager == null) {
                    manager = (RoomStreamManager) RoomStreamManagerFactory.instance.invoke();
                    instance = manager;
                }
            }
        }
        return manager;
    }
}
