// Stand-in for the Kochava tracker SDK (com.kochava.tracker), which Maven Central does not serve.
// There is no attribution server: sent events are kept in this process (in order), as the SDK
// queues them, and go nowhere else.
package com.kochava.tracker.events;

import androidx.annotation.NonNull;
import com.kochava.tracker.Tracker;
import org.json.JSONException;
import org.json.JSONObject;

/** A standard event built field by field; send() queues it. */
public final class Event {
    private final String eventName;
    private final JSONObject data = new JSONObject();

    private Event(String eventName) {
        this.eventName = eventName;
    }

    @NonNull
    public static Event buildWithEventType(@NonNull EventType eventType) {
        return new Event(eventType.eventName);
    }

    @NonNull
    public static Event buildWithEventName(@NonNull String eventName) {
        return new Event(eventName);
    }

    @NonNull public Event setUserId(@NonNull String userId) { return put("user_id", userId); }
    @NonNull public Event setPrice(double price) { return put("price", price); }
    @NonNull public Event setContentId(@NonNull String contentId) { return put("content_id", contentId); }
    @NonNull public Event setName(@NonNull String name) { return put("name", name); }

    public void send() {
        Tracker.queueEvent(eventName, data.toString());
    }

    private Event put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            // only a non-finite price is refused; it is left out, as the SDK does
        }
        return this;
    }
}
