/*
 * Draws one tracker category as a clickable column: an image loaded with Coil from the item's
 * image value, and its title, shown as an empty string when missing. The click handler receives
 * plain values, so callers never deal with the item's nullable id or breastfeed flag.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cyvafen.model.healtCheck.HealthCheckCategory
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * One tracker category of the tap screen's shortcut row: its icon over its title. A click reports
 * the category id (-1 when missing) and whether it is the breastfeed entry.
 */
@Composable
fun BabyTrackerItem(
    item: HealthCheckCategory,
    onClick: (id: Int, breastfeed: Boolean) -> Unit
) {
    // clickable comes before padding, so the 8dp padding is part of the touch area.
    Column(
        modifier = Modifier
            .clickable { onClick(item.id ?: -1, item.breastfeed == true) }
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image has no content description, so screen readers announce only the title below
        // it.
        AsyncImage(
            model = item.image,
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        Text(
            text = item.title ?: "",
            style = Typography.proximaNovaWithWeight(12, FontWeight.SemiBold),
            textAlign = TextAlign.Center
        )
    }
}
