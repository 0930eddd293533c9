package com.cyvafen.appkinedu.crashreporting

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Sends info, warning and error logs to Crashlytics as breadcrumbs; an error with a throwable is
 * also recorded as a non-fatal. Verbose and debug logs stay on the device.
 */
class CrashReportingTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean =
        priority != Log.VERBOSE && priority != Log.DEBUG

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(if (tag != null) "$tag: $message" else message)
        if (priority == Log.ERROR && t != null) {
            crashlytics.recordException(t)
        }
    }
}
