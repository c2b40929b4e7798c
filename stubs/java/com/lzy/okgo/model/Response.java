// Stand-in for OkGo 3.x (com.lzy.net:okgo): a request's outcome, its body (null on failure).
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
