/*
 * Holds a white back-arrow icon as a composable lambda with a RowScope receiver, so it can only be
 * invoked inside a row's content.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson.fullscreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val fullScreenBackIcon: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "",
        tint = Color.White
    )
}
