// Stand-in for TalkingData App Analytics (com.tendcloud.tenddata TCAgent jar): logs each event under tag "TCAgent".
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.Map;

public class TCAgent {
    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null, Collections.<String, Object>emptyMap());
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, ?> kv) {
        Log.i("TCAgent", eventId + " " + label + " " + kv);
    }
}
