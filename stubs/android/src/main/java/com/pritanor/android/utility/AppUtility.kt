// Stand-in for the Smartech push/notification SDK (com.pritanor.android), which no registry serves.
package com.pritanor.android.utility

import android.content.Context

object AppUtility {
    /** The app's launcher icon (its application icon), 0 when it has none. */
    fun getAppIconId(context: Context): Int = context.applicationInfo.icon
}
