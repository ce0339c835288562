package com.zallalio.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorreren.bao.roommeeting.common.SeltaRioLoginManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.RuntimeEnvironment;

/** The meeting room log-in that the home screen runs: app info from the server, then the room SDK's log-in. */
public class MeetingLoginTest extends LiveTestBase {

    @Rule
    public TestName name = new TestName();

    private final String[] result = {null};

    @Override
    protected String seedRecords() {
        return name.getMethodName().startsWith("without") ? ""
                : "\"face/meeting/app\":{\"appId\":\"1400000002\",\"userSig\":\"sig-meet\"}";
    }

    private SeltaRioLoginManager login(String userId) {
        SeltaRioLoginManager manager = SeltaRioLoginManager.getInstance(RuntimeEnvironment.getApplication());
        result[0] = null;
        manager.loginToSeltaRio(RuntimeEnvironment.getApplication(), userId, new SeltaRioLoginManager.SeltaRioLoginCallback() {
            @Override
            public void onSuccess() {
                result[0] = "ok";
            }

            @Override
            public void onFailed(int code, String msg) {
                result[0] = code + " " + msg;
            }
        });
        await(() -> result[0] != null);
        return manager;
    }

    @Test
    public void theDoctorLogsInUnderTheNormalisedPhone() {
        SeltaRioLoginManager manager = login("+86 138-0000-0000");
        assertEquals("ok", result[0]);
        assertTrue(manager.isLoggedInToSeltaRio("13800000000"));
        assertFalse(manager.isLoggedInToSeltaRio("13900000000"));
    }

    @Test
    public void withoutAppInfoTheLogInFails() {
        SeltaRioLoginManager manager = login("13900000000");
        assertEquals("-1 server returns invalid meeting app info", result[0]);
        assertFalse(manager.isLoggedInToSeltaRio("13900000000"));
        login(" ");
        assertEquals("-1 missing seltario user id", result[0]);
    }
}
