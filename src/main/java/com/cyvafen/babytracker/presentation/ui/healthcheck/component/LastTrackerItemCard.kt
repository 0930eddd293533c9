/*
 * Renders one tracker option as a clickable white card showing its icon and health details, with a
 * round add button overlapping the card's bottom-right corner. The outer Box stacks that button on
 * top of the card, and taps on the card body and the button go to separate callbacks. An inactive
 * option is drawn at half opacity and gets no add button. A preview shows the inactive state using
 * fake data.
 */
package com.cyvafen.babytracker.presentation.ui.healthcheck.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.healthcheck.FakeData
import com.cyvafen.model.track.v2.BabyTrackOptionWithDetails

@Composable
fun LastTrackerItemCard(
    trackerItem: BabyTrackOptionWithDetails,
    onAddClick: () -> Unit,
    onCardClick: () -> Unit
) {
    // The 16dp padding leaves room around the card for the add button to overhang. With a 24dp
    // offset, the button still reaches 8dp past this box's edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            onClick = { onCardClick() },
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(4.dp)
        ) {
            // The alpha layer sits inside the Card, so only the icon and text fade to 0.5 for an
            // inactive item. The white card background stays opaque.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer(alpha = if (trackerItem.isActive) 1f else 0.5f),
                contentAlignment = Alignment.TopStart
            ) {
                // Here it is simply trackerItem, which cannot be null.
                trackerItem.let {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Size comes before padding, so the 8dp end padding is taken out of the
                        // 48dp box. This leaves the image 40dp wide. Unspecified tint keeps the
                        // drawable's own colours.
                        Icon(
                            painter = painterResource(id = it.iconRes),
                            contentDescription = stringResource(id = it.title),
                            modifier = Modifier
                                .size(48.dp)
                                .padding(end = 8.dp),
                            tint = Color.Unspecified
                        )
                        // With fill set to false, the info can use the rest of the row but is not
                        // stretched wider than its content needs.
                        LastTrackHealthInfo(
                            Modifier.weight(1F, fill = false),
                            it.title,
                            it.subtitle,
                            it.isActive,
                            it.color,
                            it.details
                        )
                    }
                }

            }
        }

        // The add button is shown only for active items, matching the dimmed look of inactive
        // ones.
        if (trackerItem.isActive) {
            IconButton(
                onClick = { onAddClick() },
                modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.BottomEnd)
                    .offset(x = 24.dp, y = 24.dp)
            ) {
                // The spoken label is "Add " followed by the resolved title string.
                Icon(
                    painter = painterResource(id = R.drawable.add_track),
                    contentDescription = "Add ${stringResource(id = trackerItem.title)}",
                    modifier = Modifier.fillMaxSize(),
                    tint = Color.Unspecified
                )
            }
        }
    }
}



/**
 * Copying with isActive set to false previews the dimmed card without an add button.
 */
@Preview(showBackground = true)
@Composable
fun LastTrackerItemCardPreview() {
    LastTrackerItemCard(
        trackerItem = FakeData.fakeLastHealthTrackDetail.copy(isActive = false),
        onAddClick = {},
        onCardClick = {}
    )
}
