/*
 * Holds one shared composable lambda whose body draws nothing.
 */
package com.cyvafen.calendar.components

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsLiveClassesItem {
    internal var `lambda-1`: @Composable () -> Unit = {
    }
}
