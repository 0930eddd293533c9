// Stand-in for the Once library (jonathanfinerty.once), which Maven Central does not serve: counts,
// per tag, how many times a thing was marked done, kept in SharedPreferences across launches.
package jonathanfinerty.once;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;

public final class Once {
    private static final String PREFS_NAME = "jonathanfinerty.once.counts";
    private static SharedPreferences preferences;

    private Once() {}

    public static void initialise(@NonNull Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** True once the tag has been marked done at least once. */
    public static boolean beenDone(@NonNull String tag) {
        return beenDone(tag, Amount.moreThan(0));
    }

    public static boolean beenDone(@NonNull String tag, @NonNull CountChecker numberOfTimes) {
        return numberOfTimes.check(prefs().getInt(tag, 0));
    }

    public static synchronized void markDone(@NonNull String tag) {
        SharedPreferences prefs = prefs();
        prefs.edit().putInt(tag, prefs.getInt(tag, 0) + 1).apply();
    }

    public static void clearDone(@NonNull String tag) {
        prefs().edit().remove(tag).apply();
    }

    public static void clearAll() {
        prefs().edit().clear().apply();
    }

    private static SharedPreferences prefs() {
        if (preferences == null) throw new IllegalStateException("Once.initialise(context) must be called first");
        return preferences;
    }
}
