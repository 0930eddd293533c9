/*
 * Each call creates a new, unshared Long state that starts at 0.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson.fullscreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val FullScreenPlayerCurrentTime: () -> MutableState<Long> = { mutableStateOf(0L) }
