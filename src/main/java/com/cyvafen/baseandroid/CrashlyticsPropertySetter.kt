/*
 * Tags Crashlytics crash reports with an "installer" custom key, such as "com.android.vending" or
 * "other".
 */
package com.cyvafen.baseandroid

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsPropertySetter {

    fun setInstaller(installer: PackageInstallerProvider.Installer) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("installer", installer.packageName)
    }

    companion object
}
