// Stand-in for the analytics client: keeps the user profile and the pushed events in memory; flush
// hands the queued events over to the sent list.
package com.clevertap.android.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Events stay in memory, unlike CleverTap, which uploads them; each records the Identity when
 * pushed, and onUserLogin flushes before replacing the profile.
 */
public class CleverTapAPI {
    private static CleverTapAPI instance;

    private final Map<String, Object> profile = new HashMap<>();
    private final List<Map<String, Object>> queued = new ArrayList<>();
    private final List<Map<String, Object>> sent = new ArrayList<>();

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }

    public void pushEvent(String eventName) {
        pushEvent(eventName, Collections.emptyMap());
    }

    public synchronized void pushEvent(String eventName, Map<String, Object> eventActions) {
        Map<String, Object> event = new HashMap<>(eventActions);
        event.put("evtName", eventName);
        event.put("identity", profile.get("Identity"));
        queued.add(event);
    }

    public synchronized void onUserLogin(Map<String, Object> profile) {
        flush();
        this.profile.clear();
        this.profile.putAll(profile);
    }

    public synchronized void flush() {
        sent.addAll(queued);
        queued.clear();
    }
}
