package com.cyvafen.shareactivity.util

import android.content.Context

/**
 * The given Context stays referenced for as long as this checker lives.
 */
class InstalledAppsChecker(private val context: Context)
