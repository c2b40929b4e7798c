// Stand-in for OkGo 3.x (com.lzy.net:okgo): how far a download has come.
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
}
