package com.home.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.home.myapplication.constants.Constant;
import com.home.stubserver.SmsGateway;
import com.home.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
    private static final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * The EventBus messages posted since the last closeAll(), joined with ",".
     */
    public static final List<String> events = new ArrayList<>();
    private static final Listener eventListener = new Listener();

    public static class Listener {
        @Subscribe
        public void onMessageEvent(String[] message) {
            events.add(String.join(",", message));
        }
    }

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
        api("api/sendcode", "phone", phone, "area", "+86");
        String body = api("api/login", "phone", phone, "code", SmsGateway.lastCode(phone));
        String token = new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data").get("token").getAsString();
        SPUtils.getInstance().put("token", token);
        Constant.TOKEN = token;
        return token;
    }

    /**
     * Calls the server as the logged-in user, for setting up state the way the app's screens do.
     */
    public static String api(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return post(path, form.build());
    }

    private static String post(String path, FormBody form) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("app.host") + path).header("token", Constant.TOKEN).post(form).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /**
     * Runs the main looper until condition holds; fails after 10 s.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in 10 s");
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

    /**
     * Starts an activity as the system would (after the server), and records EventBus messages.
     */
    public static <A extends Activity> A open(Class<A> type, Intent intent) throws Exception {
        server();
        if (!EventBus.getDefault().isRegistered(eventListener)) {
            EventBus.getDefault().register(eventListener);
        }
        ActivityController<A> controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type));
        started.add(controller);
        return controller.setup().get();
    }

    /**
     * Destroys the activities open() started, so that no screen outlives its test.
     */
    public static void closeAll() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        events.clear();
        EventBus.getDefault().unregister(eventListener);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view, lets the work settle and answers the activity started, if any.
     */
    public static Intent click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clicks row position of the list once it is shown.
     */
    public static void clickRow(final RecyclerView list, final int position) throws Exception {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }
}
