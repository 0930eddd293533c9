/*
 * Shows a small copied-to-clipboard notice inside an animated-visibility block: white bold size-12
 * text on a half-transparent black pill with small rounded corners.
 */
package com.cyvafen.affiliate.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.affiliate.R
import com.cyvafen.utilitiesandroid.compose.Typography

internal class ShareableLinkLambda1 {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Background is applied before padding, so the dark shape also covers the 6 dp horizontal
        // and 4 dp vertical inset around the text.
        val modifier = Modifier
            .background(
                Color.Black.copy(alpha = 0.5f),
                ShapeDefaults.ExtraSmall
            )
            .padding(horizontal = 6.dp, vertical = 4.dp)

        Text(
            text = stringResource(R.string.affiliates_copy_clipboard),
            modifier = modifier,
            style = Typography
                .proximaNovaWithWeight(
                    12,
                    FontWeight.W700
                )
                .copy(color = Color.White)
        )
    }
}
