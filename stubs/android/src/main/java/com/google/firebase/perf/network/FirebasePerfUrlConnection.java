// Stand-in for Firebase Performance (com.google.firebase:firebase-perf), which Maven Central does
// not serve. There is no performance backend, so a connection is handed back as it is, unwatched.
package com.google.firebase.perf.network;

import androidx.annotation.NonNull;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    @NonNull
    public static Object instrument(@NonNull Object connection) {
        return connection;
    }
}
