/*
 * Reports whether one of the listed messaging apps is installed by looking up its package name
 * with the package manager.
 */
package com.cyvafen.shareactivity.util

import android.content.Context
import android.content.pm.PackageManager

class InstalledAppsChecker(private val context: Context) {

    enum class App(val packageName: String) {
        WHATS_APP("com.whatsapp"),
        FACEBOOK_MESSENGER("com.facebook.orca")
    }

    /**
     * Only NameNotFoundException maps to false; any other exception propagates.
     */
    fun isInstalled(app: App): Boolean = try {
        context.packageManager.getPackageInfo(app.packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
