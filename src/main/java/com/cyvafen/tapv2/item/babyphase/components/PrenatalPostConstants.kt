package com.cyvafen.tapv2.item.babyphase.components

import androidx.compose.ui.unit.dp

/**
 * Reference screen size in dp.
 */
object PrenatalPostConstants {
    val SCREEN_WIDTH = 360.dp
    val SCREEN_HEIGHT = 640.dp
}
