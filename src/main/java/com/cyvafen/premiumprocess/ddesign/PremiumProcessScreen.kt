/*
 * Draws a premium process screen from a view model's state. The public entry reads the current
 * UiState and passes it, with the caller's callback, to a private content function. That function
 * draws nothing until the state holds premium process data. It then builds a Scaffold with a
 * shadowed bottom bar and an image header body, and every child reports actions through the same
 * onUiAction callback.
 */
package com.cyvafen.premiumprocess.ddesign

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.cyvafen.premiumprocess.ddesign.components.BottomButtons
import com.cyvafen.premiumprocess.ddesign.components.ImageHeader
import com.cyvafen.premiumprocess.ddesign.components.SegmentControl
import com.cyvafen.premiumprocess.ddesign.state.PremiumProcessUiActions
import com.cyvafen.premiumprocess.ddesign.state.UiState
import com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess.PremiumProcessD

/**
 * The model defaults to a Hilt-provided instance, so callers usually pass only the action
 * callback.
 */
@Composable
fun PremiumProcessScreen(
    model: PremiumProcessViewModel = hiltViewModel(),
    onUiAction: (PremiumProcessUiActions) -> Unit
) {
    // Reading value from collectAsState makes this screen recompose on each new state emission.
    PremiumProcessScreenContent(
            model.state.collectAsState().value,
        onUiAction
    )
}

@Preview(showBackground = true)
@Composable
private fun PremiumProcessScreenPreview() {
    // The preview feeds a fixed UiState and an empty action lambda, so taps in the preview do
    // nothing.
    PremiumProcessScreenContent(
        state = UiState(
            premiumProcess,
            true,
            false
        )
    ) {

    }
}

@Composable
private fun PremiumProcessScreenContent(
    state: UiState,
    onUiAction: (PremiumProcessUiActions) -> Unit
) {
    // While premiumProcessData is null, nothing is emitted: no scaffold and no placeholder.
    state.premiumProcessData?.let { premiumProcess ->
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            bottomBar = {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shadowElevation = 4.dp,
                ) {
                    // The Column stacks its children from the top, so the segment control sits
                    // above the buttons.
                    Column(
                        modifier = Modifier.background(Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SegmentControl(premiumProcess, onUiAction)
                        // ImageHeader below gets the Scaffold padding so the bottom bar does not
                        // cover it, and receives showCloseRight negated.
                        BottomButtons(onUiAction)
                    }
                }
            },
            content = { padding ->
                ImageHeader(
                    Modifier
                        .background(Color.White)
                        .padding(padding),
                    premiumProcess.showCloseRight.not(),
                    premiumProcess.image,
                    onUiAction
                )
            }
        )
    }
}
