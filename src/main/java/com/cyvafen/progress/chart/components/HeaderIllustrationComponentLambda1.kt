package com.cyvafen.progress.chart.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.cyvafen.utilitiesandroid.R

/**
 * Same back arrow as the header icon but tinted newCyvafenBlue; the null contentDescription keeps
 * it unannounced.
 */
val headerIllustrationComponentLambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = R.drawable.ic_arrow_back_black_24dp
        ),
        contentDescription = null,
        tint = colorResource(id = R.color.newCyvafenBlue)
    )
}
