/*
 * Holds a single shared composable lambda that draws the close icon for the image header.
 */
package com.cyvafen.premiumprocess.ddesign.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.cyvafen.premiumprocess.R

/**
 * As an object property, the lambda is created once and every caller reuses the same instance.
 */
internal object ComposableSingletonsImageHeaderKt {
    // Close icon shown in the image header
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
