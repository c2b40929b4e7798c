// Stand-in for OkGo 3.x (com.lzy.net:okgo): converts the response and receives the outcome.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;

public abstract class Callback<T> {
    /** Runs on the network thread. */
    public abstract T convertResponse(okhttp3.Response response) throws IOException;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}
