/*
 * Draws a row of equal-width tabs, one per feed type, that highlights the selected tab and reports
 * taps to the caller. The component holds no state of its own. The caller owns `selectedTab` and
 * must pass in a new value from `onTabSelected`, or the highlight never moves. The preview shows
 * every `FeedType` entry with a no-op callback.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The preview starts with `BREASTFEED` selected, and its empty callback keeps that tab highlighted
 * whatever is tapped.
 */
@Preview
@Composable
fun FeedTabSelectorPreview() {
    FeedTabSelector(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        tabs = FeedType.entries,
        selectedTab = FeedType.BREASTFEED,
        onTabSelected = {},
    )
}

/**
 * An empty `tabs` list still draws the padded, bordered row, just with no cells inside it.
 */
@Composable
fun FeedTabSelector(
    modifier: Modifier = Modifier,
    tabs: List<FeedType>,
    selectedTab: FeedType,
    onTabSelected: (FeedType) -> Unit
) {
    // The caller's modifier comes first, so its padding and then the 16dp horizontal padding sit
    // outside the clipped 0.5dp border.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .height(IntrinsicSize.Min)
            .clip(ShapeDefaults.ExtraSmall)
            .border(
                0.5.dp,
                colorResource(R.color.cyvafenNeutralGallery),
                ShapeDefaults.ExtraSmall
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // `weight(1f)` on every cell splits the width equally, so three tabs each get a third of
        // the row after padding.
        tabs.forEach { type ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onTabSelected(type) }
                    .background(
                        if (selectedTab == type) {
                            Color.White
                        } else {
                            colorResource(R.color.cyvafenNeutralGallery)
                        }
                    )
                    .border(1.dp, colorResource(R.color.iron))
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(type.title),
                    color = colorResource(R.color.tundora),
                    style = Typography.proximaNovaWithWeight(
                        size = 14,
                        fontWeight = if (selectedTab == type) {
                            FontWeight.Bold
                        } else {
                            FontWeight.Normal
                        }
                    )
                )
            }
        }
    }
}
