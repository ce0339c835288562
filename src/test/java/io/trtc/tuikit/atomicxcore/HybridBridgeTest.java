package io.trtc.tuikit.atomicxcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridBridge;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/** The hybrid bridge: a page's JSON calls reach the stores, their state comes back as events. */
@RunWith(RobolectricTestRunner.class)
public class HybridBridgeTest {
    private final List<String> replies = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    private String call(HybridBridge bridge, String json) throws Exception {
        int before = replies.size();
        bridge.callAPI(json, reply -> {
            replies.add(reply);
            return Unit.INSTANCE;
        });
        await(() -> replies.size() > before);
        return replies.get(before);
    }

    @Test
    public void aPageSignsInAndAddsAFriendThroughTheBridge() throws Exception {
        LoginStore.shared.logout(null);
        HybridBridge bridge = new HybridBridge(RuntimeEnvironment.getApplication(), (key, json) -> {
            events.add(json);
            return Unit.INSTANCE;
        });
        assertTrue(call(bridge, "{\"api\":\"login\",\"params\":{\"sdkAppID\":1400000001,\"userID\":\"doc_li\","
                + "\"userSig\":\"sig\"}}").startsWith("{\"api\":\"login\",\"code\":0,"));
        assertEquals("doc_li", LoginStore.shared.getLoginState().getLoginUserInfo().getValue().getUserID());

        bridge.addListener("{\"type\":\"state\",\"store\":\"ContactStore\",\"name\":\"friendList\"}");
        assertTrue(call(bridge, "{\"api\":\"addFriend\",\"params\":{\"store\":\"ContactStore\","
                + "\"userID\":\"ann\",\"remark\":\"Nurse Ann\"}}").contains("\"code\":0"));
        call(bridge, "{\"api\":\"fetchFriendList\",\"params\":{\"store\":\"ContactStore\"}}");
        await(() -> !events.isEmpty() && events.get(events.size() - 1).contains("Nurse Ann"));

        // a name no store owns, and a request that is no JSON, are refused
        assertTrue(call(bridge, "{\"api\":\"noSuchApi\",\"params\":{}}")
                .contains("\"code\":-1,\"message\":\"Unknown api: noSuchApi\""));
        assertTrue(call(bridge, "not json").startsWith("{\"api\":\"unknown\",\"code\":-1"));
        // a profile change that names no profile is answered with a refusal
        assertTrue(call(bridge, "{\"api\":\"setSelfInfo\",\"params\":{}}").startsWith("{\"api\":\"setSelfInfo\",\"code\":-1"));
    }

    @Test
    public void aPageResetsTheDevice() throws Exception {
        HybridBridge bridge = new HybridBridge(RuntimeEnvironment.getApplication(), (key, json) -> Unit.INSTANCE);
        call(bridge, "{\"api\":\"setCaptureVolume\",\"params\":{\"volume\":40}}");
        assertEquals(Integer.valueOf(40), DeviceStore.shared().getDeviceState().getCaptureVolume().getValue());
        assertTrue(call(bridge, "{\"api\":\"resetDevice\",\"params\":{}}").contains("\"code\":0"));
        assertEquals(Integer.valueOf(100), DeviceStore.shared().getDeviceState().getCaptureVolume().getValue());
        // the device store starts following sign-ins on the main looper: let it start before the test ends
        shadowOf(Looper.getMainLooper()).idle();
    }
}
