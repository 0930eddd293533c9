// Stand-in for the Smartech push/notification SDK (com.netcore.android), which no registry serves.
package com.netcore.android.utility

import android.content.Context

object AppUtility {
    /** The app's launcher icon (its application icon), 0 when it has none. */
    fun getAppIconId(context: Context): Int = context.applicationInfo.icon
}
