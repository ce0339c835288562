package io.trtc.tuikit.atomicxcore.impl.room;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver;

import io.trtc.tuikit.atomicxcore.api.room.RoomInfo;
import io.trtc.tuikit.atomicxcore.impl.common.GsonProvider;
import kotlin.Lazy;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.io.StringReader;

/**
 * Turns engine events, each a string key plus a JSON payload, into store updates and listener
 * events. Keys other than the two handled here are ignored.
 */
public final class RoomEventObserver extends TUIRoomObserver {
    public final RoomStoreImpl roomStore;

    public RoomEventObserver(RoomStoreImpl roomStore) {
        this.roomStore = roomStore;
    }

    /**
     * A parse error never escapes this method. Malformed, non-object or incomplete payloads become
     * default values instead. The only exception that can leave on() is a second failure of the
     * RoomInfo no-argument constructor.
     */
    @Override
    public final void on(String key, String jsonData) {
        if (Intrinsics.areEqual(key, "roomState.onCurrentRoomChanged")) {
            Gson gson = GsonProvider.getGson();
            Object boxed1 = null;
            Object wrapped1;
            Throwable failure1 = null;
            try {
                JsonReader reader1 = new JsonReader(new StringReader(jsonData));
                Object newValue1;
                Throwable localThrowable1 = null;
                try {
                    parse1:
                    {
                        // A payload that is not a JSON object (an array, a string, a number or
                        // null) is not read further and yields a default RoomInfo.
                        if (reader1.peek() != JsonToken.BEGIN_OBJECT) {
                            // For RoomInfo none of the primitive or String checks match, so this
                            // chain always ends in the no-argument constructor branch.
                            final KClass<?> wrappedType = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                            if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                                boxed1 = "";
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                boxed1 = 0;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                boxed1 = 0L;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                boxed1 = false;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                boxed1 = 0.0f;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                                boxed1 = 0.0;
                            } else {
                                // A constructor failure here is caught by the outer handler, which
                                // then tries the constructor again below.
                                try {
                                    boxed1 = RoomInfo.class.getDeclaredConstructor().newInstance();
                                } catch (Exception e) {
                                    throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                                }
                            }
                            newValue1 = boxed1;
                            break parse1;
                        }
                        reader1.beginObject();
                        // Only top-level fields are examined. Any other field is skipped whole,
                        // nested objects included.
                        while (reader1.hasNext()) {
                            String name1 = reader1.nextName();
                            if (Intrinsics.areEqual(name1, "currentRoom")) {
                                // The first "currentRoom" field wins, and the rest of the object
                                // is left unread. For {"currentRoom":{...},"x":1}, the "x" field
                                // is never reached.
                                newValue1 = gson.fromJson(reader1, RoomInfo.class);
                                // Gson returns null for a JSON null, which is replaced by a
                                // default RoomInfo so the later cast and getRoomID call get an
                                // object.
                                if (newValue1 == null) {
                                    final KClass<?> wrappedType = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                                    if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                                        boxed1 = "";
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                        boxed1 = 0;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                        boxed1 = 0L;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                        boxed1 = false;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                        boxed1 = 0.0f;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                                        boxed1 = 0.0;
                                    } else {
                                        try {
                                            boxed1 = RoomInfo.class.getDeclaredConstructor().newInstance();
                                        } catch (Exception e) {
                                            throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                                        }
                                    }
                                    newValue1 = boxed1;
                                }
                                break parse1;
                            }
                            reader1.skipValue();
                        }
                        // This point is reached only when the object has no "currentRoom" field,
                        // as with {} or {"other":1}. The result is then a default RoomInfo.
                        reader1.endObject();
                        final KClass<?> wrappedType = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                        if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                            boxed1 = "";
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            boxed1 = 0;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            boxed1 = 0L;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                            boxed1 = false;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            boxed1 = 0.0f;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            boxed1 = 0.0;
                        } else {
                            try {
                                boxed1 = RoomInfo.class.getDeclaredConstructor().newInstance();
                            } catch (Exception e) {
                                throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                            }
                        }
                        newValue1 = boxed1;
                    }
                } catch (Throwable first) {
                    localThrowable1 = first;
                    throw first;
                } finally {
                    // The reader is closed on every path, including the early breaks out of
                    // parse1.
                    CloseableKt.closeFinally(reader1, localThrowable1);
                }
                wrapped1 = newValue1;
            } catch (Throwable e) {
                failure1 = e;
                wrapped1 = null;
            }
            // On failure the whole payload is replaced by a default RoomInfo. If the constructor
            // fails again here, the IllegalStateException propagates to the caller of on().
            if (failure1 != null) {
                final KClass<?> wrappedType = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                    boxed1 = "";
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    boxed1 = 0;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    boxed1 = 0L;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                    boxed1 = false;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    boxed1 = 0.0f;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    boxed1 = 0.0;
                } else {
                    try {
                        boxed1 = RoomInfo.class.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                    }
                }
                wrapped1 = boxed1;
            }
            // wrapped1 is never null here, because every path above assigns either a parsed
            // RoomInfo or a default one.
            RoomInfo rawRoomInfo = (RoomInfo) wrapped1;
            // an empty room ID stands for no current room: fall back to a RoomInfo with all defaults
            RoomInfo roomInfo = rawRoomInfo.getRoomID().length() == 0
                    ? new RoomInfo()
                    : rawRoomInfo;
            // The store receives a RoomInfo even when the payload was missing or unreadable, in
            // which case it holds only constructor defaults.
            RoomStoreImpl.applyRoomInfo(roomStore, roomInfo);
            return;
        }
        Gson gson;
        KClass<?> wrappedType;
        Object boxed1;
        String parsedRoomId = null;
        // This payload is parsed twice, first for "roomInfo" and then for the top-level "roomID",
        // each time with a fresh reader and the same fallback rules. For {"roomID":"r1"}, the
        // result is a default RoomInfo and the ID "r1".
        if (Intrinsics.areEqual(key, "roomListener.onRoomEnded")) {
            gson = GsonProvider.getGson();
            Object wrapped1;
            Throwable failure1 = null;
            try {
                JsonReader reader1 = new JsonReader(new StringReader(jsonData));
                Object newValue1;
                Throwable localThrowable1 = null;
                try {
                    parse1:
                    {
                        if (reader1.peek() != JsonToken.BEGIN_OBJECT) {
                            final KClass<?> wrappedType_0 = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                            if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(String.class))) {
                                boxed1 = "";
                            } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                boxed1 = 0;
                            } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                boxed1 = 0L;
                            } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                boxed1 = false;
                            } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                boxed1 = 0.0f;
                            } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                                boxed1 = 0.0;
                            } else {
                                try {
                                    boxed1 = RoomInfo.class.getDeclaredConstructor().newInstance();
                                } catch (Exception e) {
                                    throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                                }
                            }
                            newValue1 = boxed1;
                            break parse1;
                        }
                        reader1.beginObject();
                        while (reader1.hasNext()) {
                            String name1 = reader1.nextName();
                            // As with "currentRoom", the first "roomInfo" field wins, and a JSON
                            // null becomes a default RoomInfo.
                            if (Intrinsics.areEqual(name1, "roomInfo")) {
                                newValue1 = gson.fromJson(reader1, RoomInfo.class);
                                if (newValue1 == null) {
                                    final KClass<?> wrappedType_0 = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                                    if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(String.class))) {
                                        boxed1 = "";
                                    } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                        boxed1 = 0;
                                    } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                        boxed1 = 0L;
                                    } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                        boxed1 = false;
                                    } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                        boxed1 = 0.0f;
                                    } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                                        boxed1 = 0.0;
                                    } else {
                                        try {
                                            boxed1 = RoomInfo.class.getDeclaredConstructor().newInstance();
                                        } catch (Exception e) {
                                            throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                                        }
                                    }
                                    newValue1 = boxed1;
                                }
                                break parse1;
                            }
                            reader1.skipValue();
                        }
                        reader1.endObject();
                        final KClass<?> wrappedType_0 = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                        if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(String.class))) {
                            boxed1 = "";
                        } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            boxed1 = 0;
                        } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            boxed1 = 0L;
                        } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                            boxed1 = false;
                        } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            boxed1 = 0.0f;
                        } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            boxed1 = 0.0;
                        } else {
                            try {
                                boxed1 = RoomInfo.class.getDeclaredConstructor().newInstance();
                            } catch (Exception e) {
                                throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                            }
                        }
                        newValue1 = boxed1;
                    }
                } catch (Throwable first) {
                    localThrowable1 = first;
                    throw first;
                } finally {
                    CloseableKt.closeFinally(reader1, localThrowable1);
                }
                wrapped1 = newValue1;
            } catch (Throwable e) {
                failure1 = e;
                wrapped1 = null;
            }
            // A failed "roomInfo" parse does not stop the "roomID" parse that follows. Each uses
            // its own failure flag.
            if (failure1 != null) {
                final KClass<?> wrappedType_0 = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(String.class))) {
                    boxed1 = "";
                } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    boxed1 = 0;
                } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    boxed1 = 0L;
                } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                    boxed1 = false;
                } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    boxed1 = 0.0f;
                } else if (Intrinsics.areEqual(wrappedType_0, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    boxed1 = 0.0;
                } else {
                    try {
                        boxed1 = RoomInfo.class.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                    }
                }
                wrapped1 = boxed1;
            }
            RoomInfo roomInfo_0 = (RoomInfo) wrapped1;
            // The second parse starts again from the original string, so where the first parse
            // stopped has no effect on it.
            gson = GsonProvider.getGson();
            Object wrapped1_0;
            Throwable failure1_0 = null;
            try {
                JsonReader reader1_0 = new JsonReader(new StringReader(jsonData));
                Throwable localThrowable1_0 = null;
                try {
                    parse2:
                    {
                        if (reader1_0.peek() != JsonToken.BEGIN_OBJECT) {
                            // For String the chain stops at its first branch. A non-object payload
                            // therefore gives an empty room ID, and the constructor branch is
                            // never reached.
                            wrappedType = Reflection.getOrCreateKotlinClass(String.class);
                            if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                                boxed1 = "";
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                boxed1 = 0;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                boxed1 = 0L;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                boxed1 = false;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                boxed1 = 0.0f;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                                boxed1 = 0.0;
                            } else {
                                try {
                                    boxed1 = String.class.getDeclaredConstructor().newInstance();
                                } catch (Exception e) {
                                    throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(String.class).getSimpleName(), e);
                                }
                            }
                            parsedRoomId = (String) boxed1;
                            break parse2;
                        }
                        reader1_0.beginObject();
                        while (reader1_0.hasNext()) {
                            String name1_0 = reader1_0.nextName();
                            // "roomID" is read only at the top level. A "roomID" nested inside
                            // "roomInfo" is skipped along with that object.
                            if (Intrinsics.areEqual(name1_0, "roomID")) {
                                // A value Gson cannot read as a string raises an error, and the
                                // catch below turns it into an empty room ID.
                                parsedRoomId = gson.fromJson(reader1_0, String.class);
                                if (parsedRoomId == null) {
                                    wrappedType = Reflection.getOrCreateKotlinClass(String.class);
                                    if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                                        boxed1 = "";
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                        boxed1 = 0;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                        boxed1 = 0L;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                        boxed1 = false;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                        boxed1 = 0.0f;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                                        boxed1 = 0.0;
                                    } else {
                                        try {
                                            boxed1 = String.class.getDeclaredConstructor().newInstance();
                                        } catch (Exception e) {
                                            throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(String.class).getSimpleName(), e);
                                        }
                                    }
                                    parsedRoomId = (String) boxed1;
                                }
                                break parse2;
                            }
                            reader1_0.skipValue();
                        }
                        // This point is reached only when there is no top-level "roomID" field,
                        // which also gives an empty room ID.
                        reader1_0.endObject();
                        wrappedType = Reflection.getOrCreateKotlinClass(String.class);
                        if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                            boxed1 = "";
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            boxed1 = 0;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            boxed1 = 0L;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                            boxed1 = false;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            boxed1 = 0.0f;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            boxed1 = 0.0;
                        } else {
                            try {
                                boxed1 = String.class.getDeclaredConstructor().newInstance();
                            } catch (Exception e) {
                                throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(String.class).getSimpleName(), e);
                            }
                        }
                        parsedRoomId = (String) boxed1;
                    }
                } catch (Throwable first) {
                    localThrowable1_0 = first;
                    throw first;
                } finally {
                    CloseableKt.closeFinally(reader1_0, localThrowable1_0);
                }
                wrapped1_0 = parsedRoomId;
            } catch (Throwable e) {
                failure1_0 = e;
                wrapped1_0 = null;
            }
            // Any parse failure gives an empty room ID rather than aborting the event.
            if (failure1_0 != null) {
                wrappedType = Reflection.getOrCreateKotlinClass(String.class);
                if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                    boxed1 = "";
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    boxed1 = 0;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    boxed1 = 0L;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                    boxed1 = false;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    boxed1 = 0.0f;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    boxed1 = 0.0;
                } else {
                    try {
                        boxed1 = String.class.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(String.class).getSimpleName(), e);
                    }
                }
                wrapped1_0 = boxed1;
            }
            String strValue = (String) wrapped1_0;
            // Listeners get RoomEndedEvent before leaveRoom is called with the parsed ID.
            roomStore.listenerManager.notify(new RoomEndedEvent(roomInfo_0));
            // reads the shared store holder before the room is left
            RoomStoreManager storeHolder = RoomStoreManager.Companion.getShared();
            RoomStoreManager accessor = RoomHolderAccessor.getInstance();
            // Called even when the ID is empty, because nothing above checks it.
            accessor.leaveRoom(strValue);
            return;
        }
    }
}
