/*
 * Parses a successful response's JSON in two independent passes, each with its own JsonReader, one
 * for participantList and one for cursor, so key order does not matter and a failure in one pass
 * does not spoil the other. The list goes to RoomParticipantStoreImpl.applyUpdateToMap as a FULL
 * update keyed by ParticipantUserIdGetter. The cursor is written into cursorFlow, a log line is
 * sent, and the continuation is resumed last, so the awaiting caller sees the store already
 * updated. A non-zero code skips parsing entirely.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant;
import io.trtc.tuikit.atomicxcore.impl.common.GsonProvider;
import io.trtc.tuikit.atomicxcore.impl.room.log.ExperimentalLogSender;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.io.StringReader;
import java.util.List;

/**
 * Completes a participant-list request. On success it stores the parsed list and cursor in
 * participantStore, logs, then resumes the continuation with the list. On failure it resumes with
 * a RoomException.
 */
public final class ParticipantListCallback implements TUIRoomDefine.JsonAPIResponseCallback {
    /**
     * The store whose participantMap, participantsSource, cursorFlow and logger are used on
     * success.
     */
    public final RoomParticipantStoreImpl participantStore;
    /**
     * Resumed once per onResponse call, with the parsed list or with a failure.
     */
    public final Continuation continuation;

    public ParticipantListCallback(RoomParticipantStoreImpl participantStore, Continuation continuation) {
        this.participantStore = participantStore;
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(int code, String message, String json) {
        // Zero is the only success code. Any other value takes the failure branch with the
        // engine's code and message.
        if (code == 0) {
            Gson gson = GsonProvider.gson;

            // Read "participantList"; any failure falls back to an empty list
            List participants;
            // Catches Throwable, so malformed JSON, a wrongly shaped participantList, or a null
            // json string (StringReader rejects null) all end with an empty list instead of an
            // exception.
            try {
                JsonReader reader = new JsonReader(new StringReader(json));
                List parsedParticipants;
                try {
                    participantReading:
                    {
                        // A top-level array, string or other non-object gives an empty list
                        // without reading further.
                        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                            parsedParticipants = CollectionsKt.emptyList();
                            break participantReading;
                        }
                        reader.beginObject();
                        while (reader.hasNext()) {
                            // The first participantList key wins and reading stops there, leaving
                            // the rest of the object unread.
                            if (Intrinsics.areEqual(reader.nextName(), "participantList")) {
                                List value = gson.fromJson(reader,
                                        TypeToken.getParameterized(List.class, RoomParticipant.class).getType());
                                // An explicit JSON null for participantList makes Gson return
                                // null, which is replaced by an empty list.
                                parsedParticipants = value == null ? CollectionsKt.emptyList() : value;
                                break participantReading;
                            }
                            // Skips the whole value of any other key, nested objects and arrays
                            // included, so the loop lands on the next name.
                            reader.skipValue();
                        }
                        // Reached only when no participantList key exists. For example,
                        // {"cursor":"x"} gives an empty list.
                        reader.endObject();
                        parsedParticipants = CollectionsKt.emptyList();
                    }
                } catch (Throwable readError) {
                    // closeFinally closes the reader, attaches any close error to readError as
                    // suppressed, and the rethrow reaches the outer catch.
                    CloseableKt.closeFinally(reader, readError);
                    throw readError;
                }
                CloseableKt.closeFinally(reader, null);
                participants = parsedParticipants;
            } catch (Throwable parseError) {
                participants = CollectionsKt.emptyList();
            }

            // Read "cursor"; missing or unreadable values fall back to the type's default
            Object cursorValue = "";
            try {
                JsonReader reader = new JsonReader(new StringReader(json));
                Object parsedCursor;
                try {
                    cursorReading:
                    {
                        // Non-object JSON goes to the default chain. type is the String class, so
                        // the first comparison matches and the cursor becomes an empty string.
                        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                            KClass type = Reflection.getOrCreateKotlinClass(String.class);
                            if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
                                parsedCursor = "";
                            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
                                parsedCursor = (String) (Object) Integer.valueOf(0);
                            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                                parsedCursor = (String) (Object) Long.valueOf(0L);
                            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                                parsedCursor = (String) (Object) Boolean.FALSE;
                            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                                parsedCursor = (String) (Object) Float.valueOf(0.0F);
                            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(double.class))) {
                                parsedCursor = (String) (Object) Double.valueOf(0.0);
                            } else {
                                try {
                                    parsedCursor = String.class.getDeclaredConstructor().newInstance();
                                } catch (Exception creationError) {
                                    String errorMessage = "Cannot create default instance for "
                                            + Reflection.getOrCreateKotlinClass(String.class).getSimpleName();
                                    throw new IllegalStateException(errorMessage, creationError);
                                }
                            }
                            break cursorReading;
                        }
                        reader.beginObject();
                        while (reader.hasNext()) {
                            if (Intrinsics.areEqual(reader.nextName(), "cursor")) {
                                // A JSON null cursor makes Gson return null, which goes through
                                // the same default chain and ends as an empty string.
                                parsedCursor = gson.fromJson(reader, String.class);
                                if (parsedCursor == null) {
                                    KClass type = Reflection.getOrCreateKotlinClass(String.class);
                                    if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
                                        parsedCursor = "";
                                    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
                                        parsedCursor = (String) (Object) Integer.valueOf(0);
                                    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                                        parsedCursor = (String) (Object) Long.valueOf(0L);
                                    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                                        parsedCursor = (String) (Object) Boolean.FALSE;
                                    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                                        parsedCursor = (String) (Object) Float.valueOf(0.0F);
                                    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(double.class))) {
                                        parsedCursor = (String) (Object) Double.valueOf(0.0);
                                    } else {
                                        try {
                                            parsedCursor = String.class.getDeclaredConstructor().newInstance();
                                        } catch (Exception creationError) {
                                            String errorMessage = "Cannot create default instance for "
                                                    + Reflection.getOrCreateKotlinClass(String.class).getSimpleName();
                                            throw new IllegalStateException(errorMessage, creationError);
                                        }
                                    }
                                }
                                break cursorReading;
                            }
                            reader.skipValue();
                        }
                        // No cursor key in the object means the default chain again gives an empty
                        // string. For example, {"participantList":[]} stores cursor "".
                        reader.endObject();
                        KClass type = Reflection.getOrCreateKotlinClass(String.class);
                        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
                            parsedCursor = "";
                        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
                            parsedCursor = (String) (Object) Integer.valueOf(0);
                        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                            parsedCursor = (String) (Object) Long.valueOf(0L);
                        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                            parsedCursor = (String) (Object) Boolean.FALSE;
                        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                            parsedCursor = (String) (Object) Float.valueOf(0.0F);
                        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(double.class))) {
                            parsedCursor = (String) (Object) Double.valueOf(0.0);
                        } else {
                            try {
                                parsedCursor = String.class.getDeclaredConstructor().newInstance();
                            } catch (Exception creationError) {
                                String errorMessage = "Cannot create default instance for "
                                        + Reflection.getOrCreateKotlinClass(String.class).getSimpleName();
                                throw new IllegalStateException(errorMessage, creationError);
                            }
                        }
                    }
                } catch (Throwable readError) {
                    CloseableKt.closeFinally(reader, readError);
                    throw readError;
                }
                CloseableKt.closeFinally(reader, null);
                cursorValue = parsedCursor;
            } catch (Throwable parseError) {
                // type equals the String class, so this negated test is false and cursorValue
                // keeps its initial empty string.
                KClass type = Reflection.getOrCreateKotlinClass(String.class);
                if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
                    if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
                        cursorValue = (String) (Object) Integer.valueOf(0);
                    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                        cursorValue = (String) (Object) Long.valueOf(0L);
                    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                        cursorValue = (String) (Object) Boolean.FALSE;
                    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                        cursorValue = (String) (Object) Float.valueOf(0.0F);
                    } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(double.class))) {
                        cursorValue = (String) (Object) Double.valueOf(0.0);
                    } else {
                        try {
                            cursorValue = String.class.getDeclaredConstructor().newInstance();
                        } catch (Exception creationError) {
                            String errorMessage = "Cannot create default instance for "
                                    + Reflection.getOrCreateKotlinClass(String.class).getSimpleName();
                            throw new IllegalStateException(errorMessage, creationError);
                        }
                    }
                }
            }
            // Every path taken above leaves a String in cursorValue, so this cast holds.
            String cursor = (String) cursorValue;

            RoomParticipantStoreImpl store = this.participantStore;
            // Runs before the cursor write and the log, so the logged size reflects this response.
            // The same list is later resumed to the caller.
            RoomParticipantStoreImpl.applyUpdateToMap(ParticipantListUpdateType.FULL, participants,
                    store.participantMap, store.participantsSource, ParticipantUserIdGetter.INSTANCE);

            // The cursor is stored in cursorFlow. The new value does not depend on the old one;
            // the loop only retries when another writer changed it in between.
            MutableStateFlow cursorFlow = this.participantStore.cursorFlow;
            Object previous;
            do {
                previous = cursorFlow.getValue();
            } while (!cursorFlow.compareAndSet(previous, cursor));

            ExperimentalLogSender logger = this.participantStore.logger;
            // Logs the store map's size after the update, not the length of the parsed list.
            String logMessage = "getParticipantList, result cursor: " + cursor + " userList size:" + this.participantStore.participantMap.size();
            logger.sendLog(0, logMessage);

            // A successful result is passed as the value itself
            this.continuation.resumeWith(participants);
        } else {
            // createFailure wraps the RoomException so resumeWith treats it as a failed result and
            // the suspended caller gets the exception. The store and cursorFlow are left
            // untouched.
            this.continuation.resumeWith(ResultKt.createFailure(new RoomException(code, message)));
        }
    }
}
