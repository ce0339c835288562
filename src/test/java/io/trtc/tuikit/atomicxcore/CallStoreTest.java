package io.trtc.tuikit.atomicxcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.call.TUICallEngine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.call.CallDirection;
import io.trtc.tuikit.atomicxcore.api.call.CallEndReason;
import io.trtc.tuikit.atomicxcore.api.call.CallInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallListener;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallParams;
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus;
import io.trtc.tuikit.atomicxcore.api.call.CallState;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.view.CallCoreView;
import io.trtc.tuikit.atomicxcore.api.view.CallLayoutTemplate;
import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView;
import io.trtc.tuikit.atomicxcore.impl.view.call.grid.CallGridView;
import io.trtc.tuikit.atomicxcore.impl.view.call.grid.GridItemKey;
import io.trtc.tuikit.atomicxcore.impl.view.call.pip.CallPipView;
import io.trtc.tuikit.atomicxlocal.R;
import io.trtc.tuikit.atomicxlocal.callview.CallView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The call store's jobs on the call engine stand-in (a placed call answered, an incoming call) and the call view. */
@RunWith(RobolectricTestRunner.class)
public class CallStoreTest {
    private static final class Outcome extends CallListener implements CompletionHandler {
        boolean succeeded;
        int code;
        final List<String> ended = new ArrayList<>();

        @Override
        public void onSuccess() {
            succeeded = true;
        }

        @Override
        public void onFailure(int code, String desc) {
            this.code = code;
        }

        @Override
        public void onCallEnded(String callId, CallMediaType mediaType, CallEndReason reason, String userId) {
            ended.add(callId + "/" + reason + "/" + userId);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CallState login(String userID) {
        LoginStore.shared.logout(null);
        idle();
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, userID, "sig-" + userID, null);
        idle();
        CallState state = CallStore.shared.getObserverState();
        idle();
        return state;
    }

    private static CallParticipantInfo participant(CallState state, String id) {
        for (CallParticipantInfo info : state.getAllParticipants().getValue()) {
            if (info.getId().equals(id)) {
                return info;
            }
        }
        return null;
    }

    @Test
    public void aPlacedCallIsAnsweredHungUpAndListed() {
        CallState state = login("alice");
        assertEquals("alice", state.getSelfInfo().getValue().getId());
        Outcome outcome = new Outcome();
        CallStore.shared.addListener(outcome);
        // self and a repeated invitee are dropped
        CallStore.shared.calls(Arrays.asList("bob", "alice", "bob"), CallMediaType.Video, new CallParams(), outcome);
        idle();
        assertTrue(outcome.succeeded);
        CallInfo call = state.getActiveCall().getValue();
        assertEquals(Arrays.asList("bob"), new ArrayList<>(call.getInviteeIds()));
        assertEquals("alice", call.getInviterId());
        assertEquals(CallMediaType.Video, call.getMediaType());
        assertEquals(CallParticipantStatus.Waiting, state.getSelfInfo().getValue().getStatus());

        TUICallEngine.createInstance(RuntimeEnvironment.getApplication()).answer("bob");
        idle();
        call = state.getActiveCall().getValue();
        String callId = call.getCallId();
        assertNotEquals("", callId);
        assertTrue(call.getStartTime() > 0);
        assertEquals(CallParticipantStatus.Accept, state.getSelfInfo().getValue().getStatus());
        assertEquals(CallParticipantStatus.Accept, participant(state, "bob").getStatus());

        CallStore.shared.hangup(null);
        idle();
        assertEquals(Arrays.asList(callId + "/Hangup/alice"), outcome.ended);
        assertEquals("", state.getActiveCall().getValue().getCallId());
        assertTrue(state.getAllParticipants().getValue().isEmpty());

        CallStore.shared.queryRecentCalls("", 20, null);
        idle();
        CallInfo record = state.getRecentCalls().getValue().iterator().next();
        assertEquals(callId, record.getCallId());
        assertEquals(CallDirection.Outgoing, record.getResult());
        CallStore.shared.removeListener(outcome);
    }

    @Test
    public void anIncomingCallIsAcceptedAndAnOversizedOneDropped() {
        CallState state = login("bob");
        TUICallEngine engine = TUICallEngine.createInstance(RuntimeEnvironment.getApplication());
        engine.receiveCall("carol", Arrays.asList("bob", "b1", "b2", "b3", "b4", "b5", "b6", "b7", "b8"),
                TUICallDefine.MediaType.Audio);
        idle();
        assertEquals("", state.getActiveCall().getValue().getCallId());
        engine.hangup(null);
        idle();

        engine.receiveCall("carol", Collections.singletonList("bob"), TUICallDefine.MediaType.Audio);
        idle();
        CallInfo call = state.getActiveCall().getValue();
        assertEquals("carol", call.getInviterId());
        assertEquals(CallMediaType.Audio, call.getMediaType());
        assertEquals(CallParticipantStatus.Waiting, participant(state, "carol").getStatus());
        Outcome accepted = new Outcome();
        CallStore.shared.accept(accepted);
        idle();
        assertTrue(accepted.succeeded);
        assertEquals(CallParticipantStatus.Accept, state.getSelfInfo().getValue().getStatus());
        assertTrue(state.getActiveCall().getValue().getStartTime() > 0);
        CallStore.shared.hangup(null);
        idle();

        Outcome rejected = new Outcome();
        CallStore.shared.reject(rejected);
        idle();
        assertEquals(-1, rejected.code);
    }

    @Test
    public void theCallViewShowsAGridTileForEachParticipantOfAGroupCall() {
        login("alice");
        CallStore.shared.calls(Arrays.asList("bob", "carol"), CallMediaType.Audio, null, null);
        idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CallCoreView view = new CallCoreView(activity);
        activity.setContentView(view);
        idle();
        assertTrue(view.getChildAt(0) instanceof CallGridView);
        TUICallEngine.createInstance(activity).answer("bob");
        idle();
        List<String> tiles = new ArrayList<>();
        for (GridItemKey key : ((CallGridView) view.getChildAt(0)).getParticipants()) {
            tiles.add(key.id);
        }
        assertEquals(Arrays.asList("alice", "bob", "carol"), tiles);
        // the float layout takes one invitee only
        view.setLayoutTemplate(CallLayoutTemplate.Float);
        assertTrue(view.getChildAt(0) instanceof CallGridView);
        view.setLayoutTemplate(CallLayoutTemplate.Pip);
        assertEquals(1, view.getChildCount());
        CallStore.shared.hangup(null);
        idle();
        assertEquals("", CallStore.shared.getObserverState().getActiveCall().getValue().getCallId());
    }

    @Test
    public void thePipViewOfAGroupCallShowsItsParticipantAgainWhenReattached() {
        login("alice");
        CallStore.shared.calls(Arrays.asList("bob", "carol"), CallMediaType.Audio, null, null);
        idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CallCoreView view = new CallCoreView(activity);
        view.setLayoutTemplate(CallLayoutTemplate.Pip);
        activity.setContentView(view);
        idle();
        CallPipView pip = view.getCallPipView$atomicxcore_release();
        ViewGroup video = (ViewGroup) ((ViewGroup) pip.getChildAt(0)).getChildAt(0);
        assertEquals("alice", ((CallParticipantView) video.getChildAt(0)).getParticipantId());
        view.removeView(pip);
        view.addView(pip);
        idle();
        assertEquals(1, video.getChildCount());
        assertEquals("alice", ((CallParticipantView) video.getChildAt(0)).getParticipantId());
        CallStore.shared.hangup(null);
        idle();
    }

    @Test
    public void theCallScreenAnswersAnIncomingCallAndHangsUp() {
        CallState state = login("bob");
        TUICallEngine.createInstance(RuntimeEnvironment.getApplication())
                .receiveCall("carol", Collections.singletonList("bob"), TUICallDefine.MediaType.Audio);
        idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new CallView(activity));
        idle();
        activity.findViewById(R.id.ll_answer).performClick();
        idle();
        assertEquals(CallParticipantStatus.Accept, state.getSelfInfo().getValue().getStatus());
        assertTrue(state.getActiveCall().getValue().getStartTime() > 0);
        activity.findViewById(R.id.cb_hangup).performClick();
        idle();
        assertEquals("", state.getActiveCall().getValue().getCallId());
    }
}
