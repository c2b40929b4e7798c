// Stand-in for OkGo 3.x (com.lzy.net:okgo): the entry point for requests, carried out with OkHttp 3.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
