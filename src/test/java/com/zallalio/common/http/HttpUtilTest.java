package com.zallalio.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zallalio.common.http.callback.RequestCallBack;
import com.zallalio.common.http.params.ParamsHeaders;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import okhttp3.Response;

/** HttpUtil against a small local server that answers in the envelope of /work/notes/envelope.md. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    public static class Doctor {
        String name;
        int age;
    }

    /** Records which callback ran; parses the answer's data into T as the app's ParseCallback does. */
    static class Recorder<T> extends RequestCallBack<T> {
        String outcome;
        T result;
        ResponseCode code;
        Exception error;

        @Override
        public T parseNetworkResponse(ResponseCode code, Response response) {
            return JsonUtil.parseObject(code.getResponseStr(), type);
        }

        @Override
        public void onSuccess(T t, ResponseCode code, int id) {
            outcome = "success";
            result = t;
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
            error = e;
        }
    }

    private HttpServer server;
    private volatile String lastQuery;
    private volatile String lastToken;

    private void answer(String path, String body) {
        server.createContext(path, exchange -> {
            lastQuery = exchange.getRequestURI().getQuery();
            lastToken = exchange.getRequestHeaders().getFirst("token");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/get/doctor/", "{\"code\":0,\"msg\":\"\",\"data\":{\"name\":\"Li\",\"age\":42},"
                + "\"pager\":{\"hasNext\":true,\"count\":9}}");
        answer("/get/denied/", "{\"code\":1,\"msg\":\"no right\"}");
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        OkHttpManager.init(app, "http://127.0.0.1:" + server.getAddress().getPort());
        ParamsHeaders headers = new ParamsHeaders();
        headers.put("token", "t-1");
        OkHttpManager.getInstance().addCommonHeaders(headers);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void await(Recorder<?> recorder) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (recorder.outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no callback", recorder.outcome);
    }

    @Test
    public void successIsParsedIntoTheCallersBean() throws Exception {
        RequestParams params = new RequestParams();
        params.put("id", 7);
        Recorder<Doctor> recorder = new Recorder<Doctor>() {};
        HttpUtil.getInstance().httGet("/get/doctor/", params, recorder, "tag");
        await(recorder);

        assertEquals("success", recorder.outcome);
        assertEquals("Li", recorder.result.name);
        assertEquals(42, recorder.result.age);
        assertTrue(recorder.code.getPagerBean().isHasNext());
        assertEquals(9, recorder.code.getPagerBean().getCount());
        assertEquals("Li", recorder.code.getResponseJson().get("name").getAsString());
        assertEquals("id=7", lastQuery);
        assertEquals("t-1", lastToken);
    }

    @Test
    public void serverErrorCodeReachesOnFailure() throws Exception {
        Recorder<Doctor> recorder = new Recorder<Doctor>() {};
        HttpUtil.getInstance().httPostJson("/get/denied/", new Doctor(), recorder, "tag");
        await(recorder);

        assertEquals("failure", recorder.outcome);
        assertEquals(1, recorder.code.getCode());
        assertEquals("no right", recorder.code.getMsg());
    }

    @Test
    public void failedConnectionReachesOnError() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Recorder<Doctor> recorder = new Recorder<Doctor>() {};
        HttpUtil.getInstance().httPost("http://127.0.0.1:" + closedPort + "/x/", new RequestParams(), recorder, "tag");
        await(recorder);

        assertEquals("error", recorder.outcome);
        assertEquals(ResponseCode.CODE_CONNECT_FAILED, recorder.code.getCode());
        assertNotNull(recorder.error);

        // an address OkHttp cannot use (a port past 65535) fails the same way, through the callback
        Recorder<Doctor> badPort = new Recorder<Doctor>() {};
        HttpUtil.getInstance().httGet("http://127.0.0.1:99999/x/", new RequestParams(), badPort, "tag");
        await(badPort);
        assertEquals(ResponseCode.CODE_CONNECT_FAILED, badPort.code.getCode());
    }
}
