/*
 * Builds the white card that shows a tracker's averages, plus the text item meant to fill it. The
 * card lays out a padded row with an optional 48 dp icon, followed by whatever the caller emits.
 * AverageDescriptionItem is the piece usually placed in that slot: a bold value over a smaller
 * description.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * White card of a tracker's averages: an optional icon on the left, then the caller's items.
 */
@Composable
fun AverageCardComponent(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int?,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Medium,
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null iconRes emits nothing, and spacedBy only adds gaps between children, so the
            // caller's items then start right at the 16 dp padding with no extra gap.
            iconRes?.let {
                Image(
                    modifier = Modifier.size(48.dp),
                    painter = painterResource(id = it),
                    contentDescription = null,
                )
            }
            // The slot has no RowScope receiver, but each top-level composable it emits still
            // becomes its own row child, 16 dp from the next; wrap items in one Column to stack
            // them instead.
            content()
        }
    }
}

/**
 * One average of the card: the value in bold above what it measures.
 */
@Composable
fun AverageDescriptionItem(
    modifier: Modifier = Modifier,
    value: String,
    description: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Both texts take the tundora color from the utilities module's resources; only size and
        // weight tell value from description.
        Text(
            text = value,
            style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                .copy(color = colorResource(id = R.color.tundora)),
        )
        Text(
            text = description,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
                .copy(color = colorResource(id = R.color.tundora)),
        )
    }
}
