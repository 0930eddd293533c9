// Stand-in for the Smartech push/notification SDK (com.netcore.android), which no registry serves.
package com.netcore.android.logger

import android.util.Log

object SMTLogger {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
