/*
 * Lets composables read an optional event logger, which is null unless one is provided.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.runtime.staticCompositionLocalOf

import com.cyvafen.analytics.IEventLogger

val LocalEventLogger = staticCompositionLocalOf<IEventLogger?> { null }
