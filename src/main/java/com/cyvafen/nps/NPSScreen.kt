/*
 * Shows an NPS rating screen in Jetpack Compose and connects it to NpsViewModel. NPSScreen logs
 * one view event, passes score taps and the close tap from the stateless NPSScreenContent on to
 * the view model, and watches the view model's effect flow so it can navigate to the feedback
 * screen. NPSScreenContent draws a scrolling column: a header image with a close icon and a title
 * over it, a description, and a 0 to 10 rating row colored by fixed score bands. The preview draws
 * the content with an action handler that does nothing.
 */
package com.cyvafen.nps

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.nps.components.RatingComponent
import com.cyvafen.nps.navigation.Screen
import com.cyvafen.nps.state.Effect
import com.cyvafen.nps.state.UiAction
import com.cyvafen.utilitiesandroid.R as utilitiesR
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
fun NPSScreen(model: NpsViewModel = hiltViewModel(), navController: NavHostController) {
    // The initial Effect.Undefined means the first composition sees an effect that the block below
    // ignores. Each new effect value recomposes the screen and restarts that block.
    val effect = model.effect.collectAsState(initial = Effect.Undefined).value
    val logger = LocalEventLogger.current
    // The Unit key means the view is logged once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        logSNPSScoreView(logger = logger)
    }

    NPSScreenContent(
        onUiAction = { action ->
            when (action) {
                is UiAction.OnScoreClick -> {
                    // The score of the tapped rating cell is passed on unchanged.
                    model.sendNpsRate(action.score)
                }

                is UiAction.OnCloseNps -> {
                    model.closeNps()
                }
            }
        }
    )
    // This block is keyed on the effect value, so it reruns only when a new value arrives. An
    // emission equal to the current value does not restart it and does not navigate a second time.
    LaunchedEffect(key1 = effect) {
        when (val currentEffect = effect) {
            is Effect.OpenNpsFeedbackFragment -> {
                // The route carries both the survey id and the chosen score, so tapping 9 opens
                // the feedback screen with score 9.
                navController.navigate(
                    Screen.NpsFeedbackScreen(currentEffect.surveyId, currentEffect.score)
                        .getRoute()
                )
            }
            Effect.Undefined -> {
                // Ignore
            }

            // No in-app review is started from this screen.
            Effect.ShowInAppReview -> {
                // Ignore
            }
        }
    }
}

@Preview(device = "id:pixel_8")
@Preview(device = "id:small_phone")
@Composable
private fun NPSScreenPreview() {
    NPSScreenContent(
        onUiAction = {

        })
}

/**
 * Holds no state of its own. Every interaction leaves through onUiAction, which is why the preview
 * can pass an empty lambda.
 */
@Composable
private fun NPSScreenContent(onUiAction: (UiAction) -> Unit) {

    // derivedStateOf reads no state here, so the list is built once per composition entry. It
    // holds 11 pairs: scores 0 to 6 map to cyvafenRedAlert, 7 and 8 to casa_blanca, and 9 and 10
    // to apple. For example, score 6 is red alert and score 9 is apple.
    val ratingColors = remember {
        derivedStateOf {
            (0..10).map {
                Pair(it, when {
                    it in 0..6 -> color.cyvafenRedAlert
                    it in 7..8 -> color.casa_blanca
                    else -> color.apple
                })
            }
        }
    }

    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // The Box stacks the close icon and title on top of the header image, both anchored at the
        // top start.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The placeholder is the same drawable as the request data, so the header is visible
            // before loading finishes.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(R.drawable.background_baby)
                    .crossfade(true)
                    .build(),
                placeholder = painterResource(id = R.drawable.background_baby),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth()
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // align(Alignment.End) pushes the icon to the right edge inside a column that
                // otherwise aligns its children to the start.
                Image(
                    painter = painterResource(id = utilitiesR.drawable.ic_close_dark_gray),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .padding(top = 24.dp, end = 24.dp)
                        .size(25.dp)
                        .align(Alignment.End)
                        .clickableOnce { onUiAction(UiAction.OnCloseNps) }
                )

                val titleStyle = Typography
                    .proximaNovaWithWeight(
                        size = 32,
                        fontWeight = FontWeight.W700
                    )
                    .copy(color = colorResource(id = color.cyvafenWhite))

                Text(
                    text = stringResource(id = R.string.nps_let_us_know_what_you_think),
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    style = titleStyle,
                    textAlign = TextAlign.Center
                )
            }
        }

        val textStyle = Typography
            .proximaNovaWithWeight(
                size = 16,
                fontWeight = FontWeight.W600
            )
            .copy(
                color = colorResource(id = color.tundora),
                textAlign = TextAlign.Center
            )
        Text(
            text = stringResource(id = R.string.nps_baby_gauge_scale_description),
            modifier = Modifier.padding(horizontal = 48.dp),
            style = textStyle
        )
        // The color pairs are passed positionally as the second argument. Each tap is wrapped in
        // UiAction.OnScoreClick before it goes out.
        RatingComponent(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 48.dp, bottom = 48.dp)
                .fillMaxWidth(),
            ratingColors.value,
            onScoreClick = {
                onUiAction(
                    UiAction.OnScoreClick(it)
                )
            })
    }
}

/**
 * If the logger is null, the safe call skips logging. Otherwise the view goes to both the Mixpanel
 * and Firebase providers.
 */
private fun logSNPSScoreView(logger: IEventLogger?) {
    logger?.logView(AnalyticEvent.NPS_SCORE, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))
}
