// Stand-in for OkGo 3.x (com.lzy.net:okgo): a GET on OkHttp, answered on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public void execute(final Callback<T> callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(callback, false, new Response<T>(null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // This stub fails on every non-2xx code; OkGo fails only on 404 and 5xx and
                    // passes other codes to convertResponse.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    T body = callback.convertResponse(response);
                    answer(callback, true, new Response<>(body));
                } catch (Exception e) {
                    answer(callback, false, new Response<T>(null));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void answer(final Callback<T> callback, final boolean success, final Response<T> response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
