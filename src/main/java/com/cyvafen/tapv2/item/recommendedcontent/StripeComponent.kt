/*
 * Draws a header strip: a single line of white, bold, 16-size text centred in a column filled with
 * the regal_blue colour, sized by the caller's modifier.
 */
package com.cyvafen.tapv2.item.recommendedcontent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun StripeComponent(
    modifier: Modifier = Modifier,
    header: String,
) {
    // The background is chained after the caller's modifier, so any padding the caller adds lies
    // outside the blue fill.
    Column(
        modifier = modifier.background(colorResource(R.color.regal_blue)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The shared typography style is kept and only its colour is replaced with white through
        // copy.
        Text(
            header,
            style =
            Typography.proximaNovaWithWeight(16, FontWeight.W700)
                .let { it.copy(color = Color.White) },
        )
    }
}
