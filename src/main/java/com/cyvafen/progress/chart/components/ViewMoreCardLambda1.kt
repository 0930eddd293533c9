/*
 * Supplies card content for a ColumnScope as a full-width Box that stacks a text label over a
 * background image. The Image is emitted first, so the Text, emitted later in the same Box, paints
 * on top of it.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.progress.R.drawable
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * contentAlignment TopStart applies to children without their own alignment, and the Text
 * overrides it with align(TopEnd).
 */
val viewMoreCardLambda1: @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // FillWidth scales the image to the available width while keeping its aspect ratio, and
        // BottomCenter anchors that scaled image to the bottom.
        Image(
            painter = painterResource(id = drawable.baby_bear),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            alignment = Alignment.BottomCenter,
            modifier = Modifier.fillMaxSize()
        )

        // Modifier order matters here: the first padding sets the label 8dp below the top, clip
        // rounds only the start corners, the white background fills that clipped shape, and the
        // inner 12dp padding spaces the text within the white area.
        Text(
            text = stringResource(id = R.string.view_more),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 8.dp)
                .clip(RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp))
                .background(Color.White)
                .padding(12.dp)
                .align(Alignment.TopEnd),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W700),
            color = colorResource(id = R.color.casa_blanca)
        )
    }

}
