/*
 * Works out which store installed a package. The installer name reported by the package manager
 * maps to PLAY_STORE, and any other name, or null, maps to OTHER.
 */
package com.cyvafen.baseandroid

import android.content.Context

class PackageInstallerProvider(private val context: Context) {

    enum class Installer(val packageName: String) {
        PLAY_STORE("com.android.vending"),
        OTHER("other");

        companion object {
            private val map = values().associateBy(Installer::packageName)
            fun fromPackageName(packageName: String?) = map[packageName] ?: OTHER
        }
    }

    fun get(packageName: String) : Installer {
        return Installer.fromPackageName(context.packageManager.getInstallerPackageName(packageName))
    }
}
