// Stand-in for the Kochava tracker SDK (com.kochava.tracker), which Maven Central does not serve.
// There is no attribution server: sent events are kept in this process (in order), as the SDK
// queues them, and go nowhere else.
package com.kochava.tracker;

import android.content.Context;
import androidx.annotation.NonNull;
import com.kochava.tracker.log.LogLevel;

public interface TrackerApi {
    void startWithAppGuid(@NonNull Context context, @NonNull String appGuid);

    void setLogLevel(@NonNull LogLevel logLevel);
}
