/*
 * Stacks a white, square-cornered, raised card above an optional footer, 8 dp apart. The card
 * shows a header banner first, and only when a subtitle is given, followed by the caller's
 * content.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

/**
 * color is an Int handed unchanged to HeaderBanner and used nowhere else; the preview supplies a
 * color resource id here, not a packed ARGB value.
 */
@Composable
fun ExplanationContainer(
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    color: Int,
    content: @Composable () -> Unit,
    footer: @Composable() (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            // A null subtitle drops the banner entirely, so content starts at the card's top edge.
            subtitle?.let {
                HeaderBanner(
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = it,
                    color = color,
                )
            }

            content()
        }

        // The footer sits below the card rather than inside it, so it gets no white background or
        // elevation; with a null footer the column holds only the card.
        footer?.invoke()
    }
}

@Preview(showBackground = true)
@Composable
private fun ExplanationContainerPreview() {
    // Empty content and footer leave only the banner visible in the preview.
    ExplanationContainer(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        subtitle = "Average Amount (oz/ml)",
        color = R.color.casa_blanca,
        content = { },
        footer = { }
    )
}
