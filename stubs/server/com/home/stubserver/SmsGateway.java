// Stand-in for the SMS gateway behind the app's backend server: prints each message and keeps the
// last code sent to each phone, so a test can read it.
package com.home.stubserver;

import java.util.HashMap;
import java.util.Map;

public class SmsGateway {
    private static final Map<String, String> LAST = new HashMap<>();

    static synchronized void send(String area, String phone, String code) {
        System.out.println("SMS to " + area + phone + ": " + code);
        LAST.put(phone, code);
    }

    public static synchronized String lastCode(String phone) {
        return LAST.get(phone);
    }
}
