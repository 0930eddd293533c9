/*
 * Holds a composable that draws the back-arrow drawable as an icon, tinted with the lochmara color
 * resource.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.cyvafen.utilitiesandroid.R

/**
 * A null contentDescription leaves the icon unannounced.
 */
val headerComponentLambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_back_black_24dp),
        contentDescription = null,
        tint = colorResource(R.color.lochmara)
    )
}
