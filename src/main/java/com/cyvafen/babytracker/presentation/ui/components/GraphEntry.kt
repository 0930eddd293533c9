/*
 * Draws one graph entry as a card with no content, filled with the color parsed from the entry's
 * hex color string. Its size and placement come entirely from the modifier the caller passes.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.presentation.ui.feed.home.sample.fakeFeedData
import com.cyvafen.dto.babytracker.TrackerGraphEntry
import com.cyvafen.utilitiesandroid.extensions.android.view.parseHexColor

@Composable
private fun GraphEntryPreview() {
    // The preview takes the first graph entry of the fake feed data. The !! and first() make it
    // throw if the feed category is null or has no entries.
    GraphEntry(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(2.dp),
        trackerEntry = fakeFeedData.feedCategory!!.graphEntries.first(),
    )
}

@Composable
fun GraphEntry(modifier: Modifier = Modifier, trackerEntry: TrackerGraphEntry) {
    // With an empty body, the card shows only as a block of the entry's color with extra-small
    // rounded corners.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = trackerEntry.color.parseHexColor()
        ),
        shape = ShapeDefaults.ExtraSmall
    ) {
        
    }
}
