package com.zallalio.live.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.util.SPUtil;
import com.zallalio.live.model.impl.room.impl.RoomMembers;
import com.zallalio.live.ui.common.msg.TCChatEntity;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.app.config.AppConfig;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.parse.ParseLoginData;
import com.fentedor.mediclientcbd.live.LiveUtils;

import stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Live rooms and meetings: the server stand-in with the test's seed, the doctor signed in as the
 * login screen does (AppManager.loginSuccess), and the live module set up as the menus do before
 * they open a live screen (LiveUtils.initLive, then fnInitLiveUserInfo).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class)
public abstract class LiveTestBase {

    protected static final String PHONE = "13800000000";

    protected StubServer server;
    protected String doctorId;

    /** Accounts beyond the signed-in doctor (",{...}" each, password "pw"). */
    protected String seedUsers() {
        return "";
    }

    /** Path families beyond the signed-in doctor ("family": [records]). */
    protected String seedRecords() {
        return "";
    }

    @Before
    public void startServer() throws Exception {
        // the installed build's version, which the chat connection sends
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0";
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        String records = seedRecords();
        Files.write(seed.toPath(), ("{\"users\":[{\"username\":\"" + PHONE + "\",\"password\":\"pw\",\"nickname\":\"Dr. Li\","
                + "\"liveUserSig\":\"sig-li\"}" + seedUsers() + "]" + (records.isEmpty() ? "" : "," + records) + "}").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(seed);
        SPUtil.save("is_customUrl", true);
        SPUtil.save("custom_http_url", server.url());
        SPUtil.save("custom_socket_url", server.wsUrl());
        OkHttpManager.init(RuntimeEnvironment.getApplication(), AppConfig.getServiceUrl());
        com.fentedor.maxim.http.OkHttpManager.init(RuntimeEnvironment.getApplication()); // as AppInitManager does
        AppManager.addOkHttpHead();

        RequestParams params = new RequestParams();
        params.put("username", PHONE);
        params.put("password", "pw");
        final boolean[] done = {false};
        HttpUtil.getInstance().httPost("/user/login/", params, new ParseCallback<ParseLoginData>() {
            @Override
            public void onSuccess(ParseLoginData data, ResponseCode code, int requestId) {
                AppManager.loginSuccess(data.getMember(), data.getToken());
                doctorId = data.getMember().getId();
                done[0] = true;
            }
        }, "signIn");
        await(() -> done[0]);
        final int[] live = {Integer.MIN_VALUE};
        LiveUtils.getInstance().initLive(code -> LiveUtils.getInstance().fnInitLiveUserInfo(c -> live[0] = c));
        await(() -> live[0] != Integer.MIN_VALUE);
        assertTrue("live log-in " + live[0], live[0] == 0);
    }

    @After
    public void stopServer() {
        RoomMembers.clear();
        server.stop();
    }

    /**
     * What a viewer's audience screen (LiveRoomAudienceActivity, MeetingAudienceActivity) tells the server of the room live,
     * signed in as the account phone: ("operation", type) 1 enters and 2 leaves, ("like", count) sends likes.
     */
    protected void audience(String phone, String live, String... calls) throws java.io.IOException {
        String token = stubserver.StubCalls.token(server, phone);
        for (int i = 0; i + 1 < calls.length; i += 2) {
            new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "/live/audience/" + calls[i] + "/")
                    .header("token", token).post(new okhttp3.FormBody.Builder().add("id", live)
                            .add(calls[i].equals("like") ? "count" : "type", calls[i + 1]).build()).build()).execute().close();
        }
    }

    /** Runs the main looper until the condition holds (answers and room events come in on it). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast's text: ToastUtil posts its toast and shows the text in its own view. */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(com.zallalio.live.R.id.toast_text)).getText().toString();
    }

    /** The chat lines that a room screen's message list holds, as "sender: text". */
    protected static List<String> chat(View list) {
        List<String> out = new ArrayList<>();
        android.widget.Adapter adapter = ((android.widget.ListView) list).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TCChatEntity entity = (TCChatEntity) adapter.getItem(i);
            out.add(entity.getSenderName() + ": " + entity.getContent());
        }
        return out;
    }

    /** The texts that the view shows, in tree order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The list row (a RecyclerView child) or the button (CommonDialog's have no ids) that shows the text. */
    protected static View find(View view, String text) {
        if ((view.getParent() instanceof androidx.recyclerview.widget.RecyclerView || view.isClickable()) && texts(view).contains(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
