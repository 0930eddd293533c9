/*
 * Shows a full-screen step with a heading, an illustration and a button that moves on to the
 * summary report. LoaderScreen connects a LoaderViewModel to the stateless LoaderScreenContent.
 * The view model's state drives the button's loading look, button clicks go back to the view model
 * as UiAction values, and an emitted Effect becomes a NavController navigation. Back presses are
 * swallowed while the screen is shown.
 */
package com.cyvafen.initialassessment.ia.loader

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.ia.Screen
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Owns the view model and navigation; by default the model is obtained through Hilt from the
 * current view model store owner.
 */
@Composable
fun LoaderScreen(
    navController: NavController,
    model: LoaderViewModel = hiltViewModel()
) {
    // Effect is collected as a plain flow, so the value is null until the first emission;
    // collection pauses while the lifecycle is below STARTED.
    val effect by model.effect.collectAsStateWithLifecycle(initialValue = null)
    val state by model.state.collectAsStateWithLifecycle()

    // Back presses are consumed so the user can't leave this screen
    BackHandler {
    }
    // Runs again each time the collected effect value changes; null and unlisted effects fall to
    // the empty branch, and an emission equal to the current value does not restart the block.
    LaunchedEffect(effect) {
        when (effect) {
            Effect.NavigateToSummaryReport -> navController.navigate(Screen.SummaryReport.route)
            else -> {}
        }
    }
    // The bound dispatchUiAction keeps the content free of the view model, so the preview can
    // render it with a no-op handler.
    LoaderScreenContent(
        state = state,
        model::dispatchUiAction
    )
}

@Composable
private fun LoaderScreenContent(
    state: State,
    onUiAction: (UiAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(R.string.ia_developmental_categories),
                modifier = Modifier.padding(vertical = 32.dp),
                style = Typography.proximaNovaWithWeight(24, FontWeight.W700).copy(
                    color = colorResource(UtilR.color.air_force_blue),
                    textAlign = TextAlign.Center,
                ),
            )
            Image(
                painter = painterResource(R.drawable.developmental_category),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
        }
        // While state.isLoading is true the button shows progress and is disabled, so taps are
        // ignored; a click only dispatches the action, and navigation waits for the view model's
        // effect.
        ProgressButton(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 32.dp)
                .fillMaxWidth()
                .height(50.dp),
            label = stringResource(R.string.ia_loader_next),
            isLoading = state.isLoading,
            enabled = !state.isLoading,
            enabledColor = colorResource(UtilR.color.newCyvafenBlue),
            disabledColor = colorResource(UtilR.color.newCyvafenBlue).copy(alpha = 0.5f),
            onClickListener = { onUiAction(UiAction.NavigateToSummaryReport) },
        )
    }
}

@Preview(device = "id:small_phone")
@Composable
private fun LoaderScreenPreview() {
    LoaderScreenContent(State(isLoading = false), {})
}
