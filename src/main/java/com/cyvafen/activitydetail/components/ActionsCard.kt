/*
 * Wraps caller-supplied content in a white Material 3 card with small corners and a 4dp shadow,
 * plus a preview that shows the bare card.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun ActionsCard(
    modifier: Modifier = Modifier,
    body: @Composable () -> Unit
) {
    // The caller's modifier goes straight to Card, so size and padding are the caller's choice;
    // body runs inside Card's column content, so its children stack vertically.
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        content = { body() }
    )
}

@Preview
@Composable
private fun ActionsCardPreview() {
    // The empty body shows only the card's shape, color and shadow.
    ActionsCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {}
}
