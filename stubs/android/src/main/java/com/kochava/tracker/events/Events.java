// Stand-in for the Kochava tracker SDK (com.kochava.tracker), which Maven Central does not serve.
// There is no attribution server: sent events are kept in this process (in order), as the SDK
// queues them, and go nowhere else.
package com.kochava.tracker.events;

import androidx.annotation.NonNull;
import com.kochava.tracker.Tracker;

public final class Events implements EventsApi {
    private static final Events INSTANCE = new Events();

    private Events() {}

    @NonNull
    public static EventsApi getInstance() {
        return INSTANCE;
    }

    @Override
    public void send(@NonNull String eventName) {
        sendWithString(eventName, "");
    }

    @Override
    public void sendWithString(@NonNull String eventName, @NonNull String eventData) {
        Tracker.queueEvent(eventName, eventData);
    }
}
