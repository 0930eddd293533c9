package com.cyvafen.babytracker.presentation.ui.feed.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cyvafen.babytracker.presentation.ui.feed.components.GraphFeedingLegend
import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiState

/**
 * The UiState is fixed when this is built, so a changed breastFeedType shows only after a new
 * instance is passed in. Called from a composable lambda: as a class standing for a
 * `@Composable () -> Unit` it got no Function2 bridge from the Compose compiler (AbstractMethodError).
 */
internal class FeedHomeContentGraphLegend(private val state: UiState) {
    @Composable
    operator fun invoke() {
        GraphFeedingLegend(
            modifier = Modifier.fillMaxWidth(),
            feedType = state.breastFeedType
        )
    }
}
