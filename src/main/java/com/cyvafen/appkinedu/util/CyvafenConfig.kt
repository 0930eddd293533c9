/*
 * Holds the user-agent string, built once from the device model and Android release.
 */
package com.cyvafen.appkinedu.util

import android.os.Build

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object CyvafenConfig {

    val USER_AGENT =
        "AndroidCyvafen/2.32.0 ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
}
