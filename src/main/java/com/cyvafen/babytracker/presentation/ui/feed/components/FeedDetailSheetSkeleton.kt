/*
 * Stacks four caller-supplied composable slots to form a feed detail sheet, fixing their order and
 * spacing while the caller owns each slot's content and styling.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Adds no padding or width of its own, so the passed modifier alone decides how the column is
 * sized.
 */
@Composable
fun FeedDetailSheetSkeleton(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    timePeriod: @Composable () -> Unit,
    feedDetails: @Composable () -> Unit,
    notes: @Composable () -> Unit
){
    // With spacedBy, the 16dp gap goes only between slots, never before the first or after the
    // last.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ){
        header()
        timePeriod()
        feedDetails()
        notes()
    }
}

@Preview(showBackground = true)
@Composable
private fun FeedDetailSheetSkeletonPreview() {
    // Fills the preview width so the slots are shown across a full-width sheet.
    FeedDetailSheetSkeleton(
        modifier = Modifier.fillMaxWidth(),
        header = FeedDetailSheetSkeletonPreviewHeader,
        timePeriod = FeedDetailSheetSkeletonPreviewTimePeriod,
        feedDetails = FeedDetailSheetSkeletonPreviewFeedDetails,
        notes = FeedDetailSheetSkeletonPreviewNotes
    )
}
