package io.trtc.tuikit.atomicxcore.impl.room;

// Maps each ParticipantListUpdateType constant to its case index for switch statements
public abstract class ChangeTypeSwitchMap {
    /**
     * Indexed by ParticipantListUpdateType ordinal: FULL, ADD, REPLACE and REMOVE hold 1 to 4, and any other
     * constant reads as 0.
     */
    public static final int[] $SwitchMap$io$trtc$tuikit$atomicxcore$impl$room$ChangeType;

    static {
        int[] map = new int[ParticipantListUpdateType.values().length];
        // If a constant is absent at runtime, NoSuchFieldError is caught and its slot stays 0, so
        // class initialization still succeeds.
        try {
            map[ParticipantListUpdateType.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ParticipantListUpdateType.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ParticipantListUpdateType.REPLACE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[ParticipantListUpdateType.REMOVE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$io$trtc$tuikit$atomicxcore$impl$room$ChangeType = map;
    }
}
