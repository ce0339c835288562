/*
 * Reacts to string-keyed room engine events that carry a JSON string payload, handling two keys
 * and ignoring all others. For a current-room change it pulls the "currentRoom" object out of the
 * payload, swaps an empty-ID room for a new default RoomInfo, and hands the result to the bound
 * RoomStoreImpl through applyRoomInfo. For a room-ended event it reads "roomInfo" and "roomID" in
 * two separate passes, notifies the store's listeners with a RoomEndedEvent, and then asks the
 * room holder to leave that room ID. Each parse puts a default value in place of a missing key, a
 * JSON null, a non-object payload or a read error, so the later steps get a value instead of null.
 */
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
 * Extends the engine's TUIRoomObserver and overrides only the generic string-keyed on callback, so
 * every event reaches the dispatch below.
 */
public final class RoomEventObserver extends TUIRoomObserver {
    /**
     * The store that receives parsed room info and whose listenerManager sends out the room-ended
     * event; it is set once at construction and used by both handled keys.
     */
    public final RoomStoreImpl roomStore;

    public RoomEventObserver(RoomStoreImpl roomStore) {
        this.roomStore = roomStore;
    }

    /**
     * Dispatches on the exact event key string. A key that matches neither branch falls through
     * both ifs and returns without touching the store. jsonData is parsed from scratch on every
     * call, so nothing carries over between events.
     */
    @Override
    public final void on(String key, String jsonData) {
        // Current-room change: the payload is expected to be a JSON object holding a "currentRoom"
        // member, for example {"currentRoom":{"roomID":"r1"}}.
        if (Intrinsics.areEqual(key, "roomState.onCurrentRoomChanged")) {
            Gson gson = GsonProvider.getGson();
            // defaultValue is shared by all fallback paths of this branch and is only read after
            // one of the type checks below assigns it.
            Object defaultValue = null;
            Object parseResult;
            // parseFailure records any Throwable from reading, including a failed default
            // construction inside the try, and switches to the fallback block after the try.
            Throwable parseFailure = null;
            try {
                // A null jsonData makes the StringReader constructor throw a NullPointerException,
                // which lands in the outer catch and yields the default RoomInfo.
                JsonReader reader = new JsonReader(new StringReader(jsonData));
                Object parsedValue;
                Throwable readError = null;
                try {
                    // The labelled block lets each outcome (a non-object payload, the key found,
                    // the key missing) set parsedValue and jump straight to closing the reader.
                    parse1:
                    {
                        // Anything other than an object at the top level, such as a bare string,
                        // an array or a JSON null, skips the member scan. peek also throws on
                        // malformed or empty input, and that is caught below.
                        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                            // The target type is RoomInfo, so none of the String or primitive
                            // checks match, and the default comes from RoomInfo's no-argument
                            // constructor.
                            final KClass<?> wrappedType = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                            if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                                defaultValue = "";
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                defaultValue = 0;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                defaultValue = 0L;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                defaultValue = false;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                defaultValue = 0.0f;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                                defaultValue = 0.0;
                            } else {
                                try {
                                    // The reflective call needs a callable no-argument RoomInfo
                                    // constructor. If it fails, the IllegalStateException raised
                                    // here is caught by the outer catch, the failure block repeats
                                    // the same construction, and a second failure there escapes
                                    // on().
                                    defaultValue = RoomInfo.class.getDeclaredConstructor().newInstance();
                                } catch (Exception e) {
                                    throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                                }
                            }
                            parsedValue = defaultValue;
                            break parse1;
                        }
                        // Only top-level members are scanned; a nested object under another key is
                        // skipped whole by skipValue.
                        reader.beginObject();
                        while (reader.hasNext()) {
                            String name = reader.nextName();
                            // The first "currentRoom" member wins. The scan stops there without
                            // reading later members or calling endObject, and the reader is closed
                            // right after.
                            if (Intrinsics.areEqual(name, "currentRoom")) {
                                // Gson deserializes the member value straight from the current
                                // reader position. A JSON null value makes fromJson return null,
                                // and the check below replaces it with the default RoomInfo. A
                                // value of the wrong shape throws and goes to the outer catch.
                                parsedValue = gson.fromJson(reader, RoomInfo.class);
                                if (parsedValue == null) {
                                    final KClass<?> wrappedType = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                                    if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                                        defaultValue = "";
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                        defaultValue = 0;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                        defaultValue = 0L;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                        defaultValue = false;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                        defaultValue = 0.0f;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                                        defaultValue = 0.0;
                                    } else {
                                        try {
                                            defaultValue = RoomInfo.class.getDeclaredConstructor().newInstance();
                                        } catch (Exception e) {
                                            throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                                        }
                                    }
                                    parsedValue = defaultValue;
                                }
                                break parse1;
                            }
                            // Skipping the value keeps the reader aligned on the next member name;
                            // without it, nextName would fail on the unread value.
                            reader.skipValue();
                        }
                        // Reached only when no "currentRoom" member exists, as in {"other":1}; the
                        // object is closed and the default RoomInfo is used.
                        reader.endObject();
                        final KClass<?> wrappedType = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                        if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                            defaultValue = "";
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            defaultValue = 0;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            defaultValue = 0L;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                            defaultValue = false;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            defaultValue = 0.0f;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            defaultValue = 0.0;
                        } else {
                            try {
                                defaultValue = RoomInfo.class.getDeclaredConstructor().newInstance();
                            } catch (Exception e) {
                                throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                            }
                        }
                        parsedValue = defaultValue;
                    }
                } catch (Throwable first) {
                    // Keeping the error lets closeFinally attach a close failure as a suppressed
                    // exception instead of hiding the original. The rethrow passes it on to the
                    // outer catch.
                    readError = first;
                    throw first;
                } finally {
                    // Closes the reader on every exit from the labelled block, whether normal or
                    // by exception.
                    CloseableKt.closeFinally(reader, readError);
                }
                parseResult = parsedValue;
            } catch (Throwable e) {
                // Any failure, from malformed JSON to a Gson type mismatch, becomes a flag instead
                // of propagating, so the store still receives a RoomInfo.
                parseFailure = e;
                parseResult = null;
            }
            // Fallback for a failed read, building the same default RoomInfo as the in-parse
            // paths. For example, a payload of "not json" ends up as a no-argument RoomInfo passed
            // to the store.
            if (parseFailure != null) {
                final KClass<?> wrappedType = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                    defaultValue = "";
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    defaultValue = 0;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    defaultValue = 0L;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                    defaultValue = false;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    defaultValue = 0.0f;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    defaultValue = 0.0;
                } else {
                    try {
                        defaultValue = RoomInfo.class.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                    }
                }
                // Replaces the null left by the catch, which the cast and the getRoomID call below
                // depend on.
                parseResult = defaultValue;
            }
            // parseResult is never null here, because every path above assigns either a parsed
            // RoomInfo or a default one.
            RoomInfo rawRoomInfo = (RoomInfo) parseResult;
            // an empty room ID stands for no current room: fall back to a RoomInfo with all defaults
            RoomInfo roomInfo = rawRoomInfo.getRoomID().length() == 0
                    ? new RoomInfo()
                    : rawRoomInfo;
            // The store receives the resolved RoomInfo; with an empty room ID this is a newly
            // constructed default and not the parsed object.
            RoomStoreImpl.applyRoomInfo(roomStore, roomInfo);
            return;
        }
        // These locals are shared by the two parses of the room-ended branch; wrappedType and
        // defaultValue are overwritten before each use.
        Gson gson;
        KClass<?> wrappedType;
        Object defaultValue;
        // parsedRoomId is declared outside the try so that every exit of the labelled block can
        // assign it before it is copied into roomIdResult.
        String parsedRoomId = null;
        // Room-ended: the payload carries a "roomInfo" object and a "roomID" string, and they are
        // read independently, for example {"roomID":"r1","roomInfo":{...}}.
        if (Intrinsics.areEqual(key, "roomListener.onRoomEnded")) {
            gson = GsonProvider.getGson();
            Object roomInfoResult;
            Throwable roomInfoFailure = null;
            try {
                // First pass: the same forward-only scan as in the current-room branch, but it
                // looks for the "roomInfo" member.
                JsonReader reader = new JsonReader(new StringReader(jsonData));
                Object parsedValue;
                Throwable readError = null;
                try {
                    parse1:
                    {
                        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                            // As before, RoomInfo matches none of the listed types, so the default
                            // is a no-argument RoomInfo instance.
                            final KClass<?> roomInfoType = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                            if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(String.class))) {
                                defaultValue = "";
                            } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                defaultValue = 0;
                            } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                defaultValue = 0L;
                            } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                defaultValue = false;
                            } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                defaultValue = 0.0f;
                            } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                                defaultValue = 0.0;
                            } else {
                                try {
                                    defaultValue = RoomInfo.class.getDeclaredConstructor().newInstance();
                                } catch (Exception e) {
                                    throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                                }
                            }
                            parsedValue = defaultValue;
                            break parse1;
                        }
                        reader.beginObject();
                        while (reader.hasNext()) {
                            String name = reader.nextName();
                            // Stops at the first "roomInfo" member, and members after it,
                            // including a later "roomID", stay unread in this pass.
                            if (Intrinsics.areEqual(name, "roomInfo")) {
                                parsedValue = gson.fromJson(reader, RoomInfo.class);
                                if (parsedValue == null) {
                                    final KClass<?> roomInfoType = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                                    if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(String.class))) {
                                        defaultValue = "";
                                    } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                        defaultValue = 0;
                                    } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                        defaultValue = 0L;
                                    } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                        defaultValue = false;
                                    } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                        defaultValue = 0.0f;
                                    } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                                        defaultValue = 0.0;
                                    } else {
                                        try {
                                            defaultValue = RoomInfo.class.getDeclaredConstructor().newInstance();
                                        } catch (Exception e) {
                                            throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                                        }
                                    }
                                    parsedValue = defaultValue;
                                }
                                break parse1;
                            }
                            // Skips members that don't match, so a "roomID" placed before
                            // "roomInfo" is consumed and discarded here; the second pass reads it.
                            reader.skipValue();
                        }
                        // Reached when the object has no "roomInfo" member; the listeners then
                        // receive a RoomEndedEvent built on a default RoomInfo.
                        reader.endObject();
                        final KClass<?> roomInfoType = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                        if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(String.class))) {
                            defaultValue = "";
                        } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            defaultValue = 0;
                        } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            defaultValue = 0L;
                        } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                            defaultValue = false;
                        } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            defaultValue = 0.0f;
                        } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            defaultValue = 0.0;
                        } else {
                            try {
                                defaultValue = RoomInfo.class.getDeclaredConstructor().newInstance();
                            } catch (Exception e) {
                                throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                            }
                        }
                        parsedValue = defaultValue;
                    }
                } catch (Throwable first) {
                    readError = first;
                    throw first;
                } finally {
                    CloseableKt.closeFinally(reader, readError);
                }
                roomInfoResult = parsedValue;
            } catch (Throwable e) {
                roomInfoFailure = e;
                roomInfoResult = null;
            }
            // A failure in the first pass doesn't stop the second, because each field falls back
            // on its own. A syntactically valid payload with a badly shaped "roomInfo" but a good
            // "roomID" still passes the parsed ID to leaveRoom.
            if (roomInfoFailure != null) {
                final KClass<?> roomInfoType = Reflection.getOrCreateKotlinClass(RoomInfo.class);
                if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(String.class))) {
                    defaultValue = "";
                } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    defaultValue = 0;
                } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    defaultValue = 0L;
                } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                    defaultValue = false;
                } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    defaultValue = 0.0f;
                } else if (Intrinsics.areEqual(roomInfoType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    defaultValue = 0.0;
                } else {
                    try {
                        defaultValue = RoomInfo.class.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(RoomInfo.class).getSimpleName(), e);
                    }
                }
                roomInfoResult = defaultValue;
            }
            // Not null here: it holds either the parsed object or a default instance.
            RoomInfo roomInfo = (RoomInfo) roomInfoResult;
            gson = GsonProvider.getGson();
            Object roomIdResult;
            Throwable roomIdFailure = null;
            try {
                // The second pass uses a new reader over the same string, because JsonReader only
                // moves forward and the first pass may have already gone past or stopped before
                // "roomID".
                JsonReader reader = new JsonReader(new StringReader(jsonData));
                Throwable readError = null;
                try {
                    parse2:
                    {
                        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                            // Here the target is String, so the first check matches and the
                            // fallback is the empty string; the constructor branch below is not
                            // reached for this type.
                            wrappedType = Reflection.getOrCreateKotlinClass(String.class);
                            if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                                defaultValue = "";
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                defaultValue = 0;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                defaultValue = 0L;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                defaultValue = false;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                defaultValue = 0.0f;
                            } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                                defaultValue = 0.0;
                            } else {
                                try {
                                    defaultValue = String.class.getDeclaredConstructor().newInstance();
                                } catch (Exception e) {
                                    throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(String.class).getSimpleName(), e);
                                }
                            }
                            parsedRoomId = (String) defaultValue;
                            break parse2;
                        }
                        reader.beginObject();
                        while (reader.hasNext()) {
                            String name = reader.nextName();
                            if (Intrinsics.areEqual(name, "roomID")) {
                                // Gson's String handling also accepts a JSON number, so
                                // "roomID":123 yields "123". An object or array value throws, and
                                // the outer catch then leads to the empty-string fallback.
                                parsedRoomId = gson.fromJson(reader, String.class);
                                // A JSON null value, as in "roomID":null, makes fromJson return
                                // null, and it is replaced with "".
                                if (parsedRoomId == null) {
                                    wrappedType = Reflection.getOrCreateKotlinClass(String.class);
                                    if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                                        defaultValue = "";
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                        defaultValue = 0;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                        defaultValue = 0L;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                        defaultValue = false;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                        defaultValue = 0.0f;
                                    } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                                        defaultValue = 0.0;
                                    } else {
                                        try {
                                            defaultValue = String.class.getDeclaredConstructor().newInstance();
                                        } catch (Exception e) {
                                            throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(String.class).getSimpleName(), e);
                                        }
                                    }
                                    parsedRoomId = (String) defaultValue;
                                }
                                break parse2;
                            }
                            reader.skipValue();
                        }
                        // Reached when the object has no "roomID" member; the room ID then
                        // defaults to "".
                        reader.endObject();
                        wrappedType = Reflection.getOrCreateKotlinClass(String.class);
                        if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                            defaultValue = "";
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                            defaultValue = 0;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                            defaultValue = 0L;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                            defaultValue = false;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                            defaultValue = 0.0f;
                        } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                            defaultValue = 0.0;
                        } else {
                            try {
                                defaultValue = String.class.getDeclaredConstructor().newInstance();
                            } catch (Exception e) {
                                throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(String.class).getSimpleName(), e);
                            }
                        }
                        parsedRoomId = (String) defaultValue;
                    }
                } catch (Throwable first) {
                    readError = first;
                    throw first;
                } finally {
                    CloseableKt.closeFinally(reader, readError);
                }
                roomIdResult = parsedRoomId;
            } catch (Throwable e) {
                roomIdFailure = e;
                roomIdResult = null;
            }
            // Any failure in the second pass, such as an empty or malformed payload, leaves roomId
            // as "" and not null.
            if (roomIdFailure != null) {
                wrappedType = Reflection.getOrCreateKotlinClass(String.class);
                if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(String.class))) {
                    defaultValue = "";
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    defaultValue = 0;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    defaultValue = 0L;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                    defaultValue = false;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    defaultValue = 0.0f;
                } else if (Intrinsics.areEqual(wrappedType, Reflection.getOrCreateKotlinClass(Double.TYPE))) {
                    defaultValue = 0.0;
                } else {
                    try {
                        defaultValue = String.class.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("Cannot create default instance for " + Reflection.getOrCreateKotlinClass(String.class).getSimpleName(), e);
                    }
                }
                roomIdResult = defaultValue;
            }
            // The ID passed to leaveRoom comes from the top-level "roomID" member and not from the
            // parsed RoomInfo; the two are never compared.
            String roomId = (String) roomIdResult;
            // Listeners get the RoomEndedEvent before the leave call below is made. The event
            // carries the RoomInfo from the first pass, with default fields if parsing fell back.
            roomStore.listenerManager.notify(new RoomEndedEvent(roomInfo));
            // reads the shared store holder before the room is left
            RoomStoreManager storeHolder = RoomStoreManager.Companion.getShared();
            // The leave request goes through the instance returned by RoomHolderAccessor and not
            // through the holder read just above.
            RoomStoreManager storeManager = RoomHolderAccessor.getInstance();
            // An empty roomId, which comes from a missing, null or unreadable "roomID", is still
            // passed on unchanged.
            storeManager.leaveRoom(roomId);
            return;
        }
    }
}
