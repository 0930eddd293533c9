// Stand-in for RxJava2Debug (com.akaita.java.rxjava2debug), which Maven Central does not serve:
// keeps the app's base packages and turns an Rx error's stack trace into one that shows only the
// frames from those packages. (The library hooks RxJava 2, which the app does not use; the app's
// RxJava 3 plugins are left alone.)
package com.akaita.java.rxjava2debug;

import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public final class RxJava2Debug {
    @Nullable private static String[] basePackages;

    private RxJava2Debug() {}

    public static void enableRxJava2AssemblyTracking(@Nullable String[] basePackages) {
        RxJava2Debug.basePackages = basePackages == null ? null : basePackages.clone();
    }

    public static void disableRxJava2AssemblyTracking() {
        basePackages = null;
    }

    public static boolean isEnabled() {
        return basePackages != null;
    }

    /** The throwable, with a stack trace of only the base packages' frames (all when none match). */
    @Nullable
    public static Throwable getEnhancedStackTrace(@Nullable Throwable original) {
        if (original == null || basePackages == null || basePackages.length == 0) return original;
        List<StackTraceElement> kept = new ArrayList<>();
        for (StackTraceElement element : original.getStackTrace()) {
            for (String base : basePackages) {
                if (element.getClassName().startsWith(base)) { kept.add(element); break; }
            }
        }
        if (kept.isEmpty()) return original;
        Throwable enhanced = new Throwable(original.toString(), original);
        enhanced.setStackTrace(kept.toArray(new StackTraceElement[0]));
        return enhanced;
    }
}
