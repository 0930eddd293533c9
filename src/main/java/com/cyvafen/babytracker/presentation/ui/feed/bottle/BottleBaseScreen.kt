/*
 * Shows the bottle-feed screen. The public entry gets a BottleFeedViewModel from Hilt by default
 * and passes it to an internal content function, which renders BottleManualScreen with a fixed
 * false flag.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyvafen.babytracker.presentation.ui.feed.bottle.components.BottleManualScreen

@Composable
fun BottleBaseScreen(
    isMetricSystem: Boolean,
    viewModel: BottleFeedViewModel = hiltViewModel(),
    onDataChanged: () -> Unit,
) {
    BottleBaseContent(isMetricSystem, onDataChanged, viewModel)
}

@Composable
internal fun BottleBaseContent(
    isMetricSystem: Boolean,
    onDataChanged: () -> Unit,
    viewModel: BottleFeedViewModel,
) {

    // The arguments are positional, and onDataChanged comes before the view model here, unlike in
    // BottleBaseScreen's signature.
    BottleManualScreen(isMetricSystem, onDataChanged, false, viewModel)
}

@Preview(showBackground = true)
@Composable
fun BottleBaseScreenPreview() {
    // The preview still calls hiltViewModel(), so it needs a Hilt view model to be resolvable when
    // it renders.
    BottleBaseContent(isMetricSystem = true, onDataChanged = {}, viewModel = hiltViewModel())
}
