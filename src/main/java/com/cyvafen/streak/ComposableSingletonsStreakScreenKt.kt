/*
 * Holds a composable lambda as a singleton value, so every use shares one instance. It draws a
 * drawable from the utilities module, tinted with a color resource.
 */
package com.cyvafen.streak

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.cyvafen.utilitiesandroid.R

/**
 * Back arrow icon used by the streak screen.
 */
object ComposableSingletonsStreakScreenKt {
    /**
     * A null contentDescription gives accessibility services no label for the icon.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_black_24dp),
            contentDescription = null,
            tint = colorResource(R.color.lochmara)
        )
    }
}
