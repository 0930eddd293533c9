// Stand-in for the Smartech push/notification SDK (com.netcore.android), which no registry serves.
package com.netcore.android.smartechpush

import android.content.Context
import java.lang.ref.WeakReference

/** The push part of the SDK, one per app. */
class SmartPush private constructor(val context: Context) {

    companion object {
        @Volatile
        private var instance: SmartPush? = null

        @JvmStatic
        fun getInstance(context: WeakReference<Context>): SmartPush =
            instance ?: synchronized(this) {
                instance ?: SmartPush(context.get()?.applicationContext ?: throw IllegalStateException("Context is gone")).also { instance = it }
            }
    }
}
