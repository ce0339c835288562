package com.fentedor.maxim.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fentedor.maxim.http.callback.RequestCallBack;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.http.util.JsonUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * HttpUtil posts to a loopback server; each kind of answer reaches its own callback: a business
 * success parsed into a bean, a business error code, an HTTP error and a refused connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HttpUtilTest {

    public static class Doctor {
        String name;
        int age;
    }

    private HttpServer server;
    private String base;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        OkHttpManager.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (requests) {
                requests.add(exchange.getRequestMethod() + " " + path + " " + body);
            }
            int status = 200;
            String answer;
            if (path.equals("/doctor")) {
                answer = "{\"code\":0,\"data\":{\"name\":\"Li\",\"age\":41},\"pager\":{\"hasNext\":true,\"count\":9}}";
            } else if (path.equals("/locked")) {
                answer = "{\"code\":3003,\"errorMsg\":\"locked\"}";
            } else {
                status = 500;
                answer = "oops";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Records which callback ran, the way the app's callbacks parse a success. */
    static class Recorder extends RequestCallBack<Doctor> {
        final CountDownLatch done = new CountDownLatch(1);
        String outcome;
        Doctor doctor;
        ResponseCode code;
        Exception error;

        @Override
        public Doctor parseNetworkResponse(ResponseCode code, Response response) {
            return code.getCode() == ResponseCode.CODE_2000 ? JsonUtil.parseObject(code.getResponseStr(), type) : null;
        }

        @Override
        public void onSuccess(Doctor doctor, ResponseCode code, int id) {
            outcome = "success";
            this.doctor = doctor;
            this.code = code;
        }

        @Override
        public void onFailure(ResponseCode code, int id) {
            outcome = "failure";
            this.code = code;
        }

        @Override
        public void onError(ResponseCode code, Exception e, int id) {
            outcome = "error";
            this.code = code;
            this.error = e;
        }

        @Override
        public void onAfter(int id) {
            done.countDown();
        }
    }

    private Recorder post(String url) throws InterruptedException {
        Recorder recorder = new Recorder();
        RequestParams params = new RequestParams();
        params.put("doctorId", 12);
        params.put("tags", List.of("a", "b"));
        HttpUtil.getInstance().httPost(url, params, recorder, "test");
        long end = System.currentTimeMillis() + 10000;
        while (recorder.done.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            recorder.done.await(20, TimeUnit.MILLISECONDS);
        }
        assertEquals("no callback", 0, recorder.done.getCount());
        return recorder;
    }

    @Test
    public void businessSuccessIsParsedIntoTheBean() throws Exception {
        Recorder r = post(base + "/doctor");
        assertEquals("success", r.outcome);
        assertEquals("Li", r.doctor.name);
        assertEquals(41, r.doctor.age);
        assertEquals(ResponseCode.CODE_2000, r.code.getCode());
        assertTrue(r.code.getPagerBean().isHasNext());
        assertEquals(List.of("POST /doctor doctorId=12&tags=a&tags=b"), requests);
    }

    @Test
    public void businessErrorCodeReachesOnFailure() throws Exception {
        Recorder r = post(base + "/locked");
        assertEquals("failure", r.outcome);
        assertEquals(ResponseCode.CODE_3003, r.code.getCode());
        assertEquals("locked", r.code.getMsg());
    }

    @Test
    public void httpErrorAndRefusedConnectionReachOnError() throws Exception {
        Recorder r = post(base + "/broken");
        assertEquals("error", r.outcome);
        assertEquals(500, r.code.getCode());
        assertNull(r.error);

        int closedPort;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = s.getLocalPort();
        }
        Recorder refused = post("http://127.0.0.1:" + closedPort + "/doctor");
        assertEquals("error", refused.outcome);
        assertNotNull(refused.error);
        assertEquals(0, refused.code.getCode());
    }
}
