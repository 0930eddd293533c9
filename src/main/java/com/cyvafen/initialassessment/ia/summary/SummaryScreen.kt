/*
 * Shows an assessment summary for one source and turns view-model output into navigation.
 * SummaryScreen collects the model's state and one-off effects, starts loading on first
 * composition, and maps each effect to a callback or a route. SummaryScreenContent holds no state:
 * it picks an error view, a loading shimmer or the report, and sends every user action back
 * through dispatchUiAction.
 */
package com.cyvafen.initialassessment.ia.summary

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.cyvafen.initialassessment.ia.Screen
import com.cyvafen.initialassessment.ia.summary.components.AreasSkillsComponent
import com.cyvafen.initialassessment.ia.summary.components.BottomAppBarComponent
import com.cyvafen.initialassessment.ia.summary.components.ReportShimmer
import com.cyvafen.initialassessment.ia.summary.components.TopAppBarComponent
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.compose.FetchError

@Composable
fun SummaryScreen(
    navController: NavController,
    source: Source,
    model: SummaryViewModel = hiltViewModel(),
    onClose: () -> Unit = {},
    onPremiumProcess: () -> Unit = {}
) {
    val state by model.state.collectAsStateWithLifecycle()
    // Effects come as a stream with no current value, so null is the value until the first effect
    // arrives.
    val effect by model.effect.collectAsStateWithLifecycle(initialValue = null)

    // Back presses don't pop the stack here; they become OnCloseClicked, so the model decides
    // whether the screen closes.
    BackHandler {
        model.dispatchUiAction(UiAction.OnCloseClicked)
    }

    // Keyed on Unit, so loading starts once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.loadResults(source)
    }

    // Keyed on the effect value, so the block runs when that value changes, not on each emission
    // of an equal effect.
    LaunchedEffect(effect) {
        when (effect) {
            Effect.Close -> {
                onClose()
            }

            is Effect.OpenPremiumProcess -> {
                onPremiumProcess()
            }

            is Effect.OpenPreviewReport -> {
                navController.navigate(Screen.ReportPreview.route)
            }

            null -> {}
        }
    }

    SummaryScreenContent(state, model::dispatchUiAction)
}

@Composable
private fun SummaryScreenContent(
    state: State,
    onUiAction: (UiAction) -> Unit = {}
) {
    // Error is checked first, so a state with both error and isLoading set shows the retry view.
    if (state.error) {
        FetchError(modifier = Modifier.fillMaxSize(), { onUiAction(UiAction.OnRetryClicked) })
    } else if (state.isLoading) {
        ReportShimmer()
    } else {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            topBar = {
                TopAppBarComponent(modifier = Modifier.fillMaxWidth(), babyName = state.babyName)
            },
            bottomBar = {
                BottomAppBarComponent(modifier = Modifier.fillMaxWidth(), onUiAction)

            }
        ) { innerPadding: PaddingValues ->
            AreasSkillsComponent(
                Modifier
                    .fillMaxWidth()
                    .padding(innerPadding),
                state.areas
            )
        }
    }
}

@Preview
@Composable
private fun SummaryScreenPreview() {
    // No onUiAction is passed, so the default empty lambda makes every action do nothing in the
    // preview.
    SummaryScreenContent(state = previewData)
}
