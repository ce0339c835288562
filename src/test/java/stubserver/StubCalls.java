package stubserver;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonParser;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * What the tests of the app's lower layers (chat sockets, downloads, image loading) do themselves
 * around the server stand-in: start it with one account and sign that in, upload a file, and switch
 * the device's network.
 */
public final class StubCalls {

    private StubCalls() {}

    /** The stand-in with the accounts phone/password "pw". */
    public static StubServer startWithUser(String... phones) throws IOException {
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        StringBuilder users = new StringBuilder();
        for (String phone : phones) {
            users.append(users.length() == 0 ? "" : ",").append("{\"username\":\"").append(phone).append("\",\"password\":\"pw\"}");
        }
        Files.write(seed.toPath(), ("{\"users\":[" + users + "]}").getBytes(StandardCharsets.UTF_8));
        return StubServer.start(seed);
    }

    /** The token of a sign-in of that account. */
    public static String token(StubServer server, String phone) throws IOException {
        String login = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/user/login/")
                .post(new FormBody.Builder().add("username", phone).add("password", "pw").build()).build())
                .execute().body().string();
        return JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    /** Uploads a file through an upload path and gives the url the stand-in serves it under. */
    public static String upload(StubServer server, String path, String name, String type, byte[] bytes) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse(type), bytes))
                .build();
        String json = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(body).build())
                .execute().body().string();
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data").get("url").getAsString();
    }

    /** The device's active network: Wi-Fi, connected or not. */
    public static void network(Application app, boolean up) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }
}
