package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cyvafen.babytracker.presentation.ui.sleep.home.sample.fakeTimeLineData

/**
 * Represents a lambda function to create an in progress timeline item.
 */
class InProgressTimelineItemLambda1 {
    /**
     * Represents the lambda function used to create the in-progress timeline item.
     *
     * @param modifier The modifier to apply to the in-progress timeline item.
     */
    @Composable
    operator fun BoxScope.invoke(modifier: Modifier) {
        // The locale is fixed to "en" and the item comes from sample data; first() throws if the
        // map or its first list is empty.
        InProgressTimelineItem(
            modifier.fillMaxWidth(),
            "en",
            fakeTimeLineData.entries.first().value.first(),
            {},
        )
    }
}
