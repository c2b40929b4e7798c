package com.home.myapplication;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.home.myapplication.constants.Constant;
import com.home.stubserver.SmsGateway;
import com.home.stubserver.StubServer;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the in-process stand-in server, a logged-in user, and waiting for io work
 * whose result is delivered on the main looper. The server takes a free port and points the app's
 * URLConstans.HOST setting at it, so call server() before anything loads URLConstans.
 */
public class TestSupport {
    private static StubServer server;

    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("app.host", "http://localhost:" + server.port() + "/");
        }
        return server;
    }

    /**
     * Logs phone in through the server's own code path and stores the token as LoginActivity does.
     */
    public static String login(String phone) throws Exception {
        server();
        post("api/sendcode", new FormBody.Builder().add("phone", phone).add("area", "+86").build());
        String body = post("api/login", new FormBody.Builder().add("phone", phone).add("code", SmsGateway.lastCode(phone)).build());
        String token = new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data").get("token").getAsString();
        SPUtils.getInstance().put("token", token);
        Constant.TOKEN = token;
        return token;
    }

    private static String post(String path, FormBody form) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("app.host") + path).post(form).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /**
     * Runs the main looper until condition holds; fails after 5 s.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in 5 s");
    }

    /**
     * Lets pending io work finish and its results reach the main thread.
     */
    public static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
