/*
 * Holds a white full-screen-enter icon, drawn from the R class of com.cyvafen.utilitiesandroid, as
 * a composable lambda with no receiver.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson.fullscreen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.cyvafen.utilitiesandroid.R

val fullScreenEnterIcon = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_fullscreen_enter),
        contentDescription = "",
        tint = Color.White
    )
}
