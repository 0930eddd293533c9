/*
 * Draws a row of status tags for a content item: an optional duration badge on the left and
 * favorite and done/viewed icons on the right. The tagsSize value, read as dp, sets both the badge
 * height and each icon's size.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

/**
 * Sets every flag to true, so the preview shows the done icon rather than the viewed one.
 */
@Preview(showBackground = true)
@Composable
private fun ContentTagsComponentPreview() {
    ContentTagsComponent(
        modifier = Modifier.fillMaxWidth(),
        duration = "10 min",
        tagsSize = 20,
        isDone = true,
        viewed = true,
        isFavorite = true
    )
}

@Composable
fun ContentTagsComponent(
    modifier: Modifier = Modifier,
    duration: String?,
    viewed: Boolean,
    isFavorite: Boolean,
    isDone: Boolean,
    tagsSize: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When duration is null the badge is skipped, but the weighted spacer below still keeps
        // the icons on the right.
        duration?.let {
            DurationComponent(
                modifier = Modifier
                    .height(tagsSize.dp)
                    .clip(ShapeDefaults.ExtraSmall)
                    .background(Color.Black.copy(alpha = 0.50f))
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                duration = it)
        }

        // Takes up all spare width in the outer Row, so the icon group stays right-aligned
        // whatever the badge's width.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (isFavorite) {
                Image(
                    painter = painterResource(id = R.drawable.ic_favorite_on),
                    contentDescription = null,
                    modifier = Modifier.size(tagsSize.dp)
                )
            }
            // This gap is always added, even when the favorite icon is hidden, so the second icon
            // sits 10dp in from where it would otherwise be.
            Spacer(modifier = Modifier.width(10.dp))
            // Only one icon is shown here and done takes priority: isDone=false with viewed=true
            // shows the viewed icon, and isDone=true shows the done icon whatever viewed is.
            if (isDone || viewed) {
                Image(
                    painter = painterResource(id = if (isDone) R.drawable.ic_done_on else com.cyvafen.todayplan.R.drawable.ic_round_viewed),
                    contentDescription = null,
                    modifier = Modifier.size(tagsSize.dp)
                )
            }
        }
    }
}
