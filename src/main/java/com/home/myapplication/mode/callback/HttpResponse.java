package com.home.myapplication.mode.callback;

public class HttpResponse<T> extends SimpleResponse<T> {
    private T data;

    /**
     * A successful response holding data, for results the app puts together itself.
     */
    public static <T> HttpResponse<T> of(T data) {
        HttpResponse<T> response = new HttpResponse<>();
        response.code = 1;
        response.data = data;
        return response;
    }

    public T getData() {
        return data;
    }
}
