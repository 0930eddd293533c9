/*
 * Draws an empty Material 3 card with small rounded corners, a background color from a resource
 * and 4dp elevation. It has no content of its own, so its size comes only from the modifier the
 * caller passes.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

@Preview
@Composable
private fun ViewMoreCardPreview() {
    // The preview sets a 140dp width because the empty card has no content to give it any width.
    ViewMoreCard(
        modifier = Modifier.width(140.dp)
    )
}

@Composable
fun ViewMoreCard(
    modifier: Modifier = Modifier,
) {
    // The trailing empty lambda leaves the card's content slot blank.
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.casa_blanca)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) { }
}
