// Stand-in for the Kochava tracker SDK (com.kochava.tracker), which Maven Central does not serve.
// There is no attribution server: sent events are kept in this process (in order), as the SDK
// queues them, and go nowhere else.
package com.kochava.tracker;

import android.content.Context;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.kochava.tracker.log.LogLevel;
import java.util.ArrayList;
import java.util.List;

public final class Tracker implements TrackerApi {
    private static final Tracker INSTANCE = new Tracker();
    @Nullable private String appGuid;
    private LogLevel logLevel = LogLevel.INFO;
    private final List<String> sentEvents = new ArrayList<>();

    private Tracker() {}

    @NonNull
    public static TrackerApi getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void startWithAppGuid(@NonNull Context context, @NonNull String appGuid) {
        if (this.appGuid != null) return;
        this.appGuid = appGuid;
        log(LogLevel.INFO, "started for " + appGuid + " with " + sentEvents.size() + " queued events");
    }

    @Override
    public synchronized void setLogLevel(@NonNull LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    /** Keeps a sent event (the SDK's queue; with no server it is never flushed). */
    public static void queueEvent(@NonNull String eventName, @NonNull String data) {
        synchronized (INSTANCE) {
            INSTANCE.sentEvents.add(eventName + " " + data);
            INSTANCE.log(LogLevel.DEBUG, "event " + eventName + " " + data);
        }
    }

    /** The events sent so far, each as its name and its data. */
    @NonNull
    public synchronized List<String> getSentEvents() {
        return new ArrayList<>(sentEvents);
    }

    private void log(LogLevel level, String message) {
        if (level.ordinal() <= logLevel.ordinal()) Log.i("KVA/Tracker", message);
    }
}
