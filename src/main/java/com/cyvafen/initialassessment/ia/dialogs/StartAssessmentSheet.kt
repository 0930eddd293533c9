/*
 * Shows the initial-assessment intro as a modal bottom sheet and reports analytics for it.
 * StartAssessmentSheet logs one intro view event, then hands off to the sheet content. The content
 * stacks a curved-title header, a row of three key-gain tiles, a research blurb with alternating
 * styles, and a start button. Both closing the sheet and tapping the button log the same
 * start-assessment event and then call onDismiss. The logger comes from LocalEventLogger and may
 * be null, in which case logging is skipped.
 */
package com.cyvafen.initialassessment.ia.dialogs

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.initialassessment.R
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.CurvedText
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography

import kotlinx.coroutines.launch

/**
 * Entry point for callers: source only feeds the intro view event, and onDismiss is invoked once
 * the sheet is closed by any route.
 */
@Composable
fun StartAssessmentSheet(source: Source, onDismiss: () -> Unit) {

    val logger = LocalEventLogger.current

    // Keyed on Unit, so the view event fires once each time the sheet enters composition.
    // Recomposition does not log it again, and neither does a later change to source.
    LaunchedEffect(Unit) {
        logIAInto(logger, source)
    }

    StartAssessmentSheetContent(onDismiss = onDismiss)
}

/**
 * Owns the sheet state and the coroutine scope used to animate the sheet closed before notifying
 * the caller.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun StartAssessmentSheetContent(onDismiss: () -> Unit) {

    val logger = LocalEventLogger.current
    val bullets = stringArrayResource(id = R.array.ia_research_stanford)

    // The derivedStateOf block reads no snapshot state, so the set is built once and then
    // remembered. setOf keeps insertion order, so the tiles always appear as arrow, dice, bulb,
    // left to right.
    val assessmentKeys by remember {
        derivedStateOf {
            setOf(
                Pair(R.drawable.ic_blue_arrow_increase, R.string.ia_milestones_tracking),
                Pair(R.drawable.ic_blue_dice, R.string.ia_personalized_plan),
                Pair(R.drawable.ic_blue_bulb, R.string.ia_science_insights)
            )
        }
    }

    // Skipping the partially expanded state makes the sheet open fully. hide() then goes straight
    // to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // onDismissRequest covers swipe-down, scrim taps and back. It logs IA_START_ASSESSMENT just
    // like the button, so the event is recorded whether or not the user chose to start.
    ModalBottomSheet(
        onDismissRequest = {
            logIAStartAssessment(logger)
            onDismiss()
        },
        sheetState = sheetState,
        shape = ShapeDefaults.Small,
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f)
    ) {

        // The bottom padding uses the navigation bar inset even while the bars are hidden. This
        // keeps the button clear of that area in either case.
        Column(
            modifier = Modifier
                .padding(
                    bottom = WindowInsets.navigationBarsIgnoringVisibility
                        .asPaddingValues()
                        .calculateBottomPadding()
                )
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            IntroModalHeaderComponent(modifier = Modifier.fillMaxWidth())
            Column(
                modifier = Modifier
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = stringResource(id = R.string.ia_key_gains),
                    style = Typography
                        .proximaNovaWithWeight(14, FontWeight.W600)
                        .copy(color = colorResource(id = UtilitiesR.color.tundora))
                )

                Row(
                    modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each tile gets weight 1f, so the three share the row width equally once the
                    // two 8dp gaps are taken out.
                    assessmentKeys.forEach {
                        AssessmentKeyComponent(
                            modifier = Modifier.weight(1f),
                            text = stringResource(id = it.second),
                            icon = it.first
                        )
                    }
                }

                // Segments alternate between regular and bold italic
                val bulletsList = buildAnnotatedString {
                    // Parity of the index picks the style. For a three-item array, items 0 and 2
                    // are regular W400 and item 1 is bold italic W700. Segments are appended with
                    // no separator, so any spacing must already be inside the strings.
                    bullets.forEachIndexed { index, text ->
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(id = UtilitiesR.color.alloy),
                                fontSize = 14.sp,
                                fontWeight = if (index % 2 == 0) FontWeight.W400 else FontWeight.W700,
                                fontStyle = if (index % 2 == 0) FontStyle.Normal else FontStyle.Italic,
                                fontFamily = Typography.proximaNovaFontFamily()
                            )
                        ) {
                            append(text)
                        }
                    }
                }

                Text(
                    text = bulletsList,
                    modifier = Modifier.padding(bottom = 24.dp),
                    textAlign = TextAlign.Center
                )

                // The button is never loading or disabled here. A tap starts the hide animation in
                // the composition scope and waits for that job to finish before acting.
                ProgressButton(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .height(50.dp),
                    label = stringResource(id = R.string.ia_start_assessment),
                    isLoading = false,
                    enabled = true,
                    enabledColor = colorResource(id = UtilitiesR.color.newCyvafenBlue),
                    onClickListener = {
                        scope
                            .launch { sheetState.hide() }
                            .invokeOnCompletion {
                                // invokeOnCompletion also runs if the hide job is cancelled. The
                                // visibility check means the event and onDismiss fire only when
                                // the sheet really ended up hidden. An interrupted hide leaves the
                                // sheet open with nothing logged.
                                if (!sheetState.isVisible) {
                                    logIAStartAssessment(logger)
                                    onDismiss()
                                }
                            }
                    }
                )

            }

        }

    }
}

/**
 * Draws a 50dp decorative icon above a centred 12sp label. The caller's modifier carries the row
 * weight that sets the tile width.
 */
@Composable
private fun AssessmentKeyComponent(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(50.dp)
        )

        Text(
            text = text,
            style = Typography
                .proximaNovaWithWeight(12, FontWeight.W600)
                .copy(
                    color = colorResource(id = UtilitiesR.color.tundora),
                    textAlign = TextAlign.Center
                )
        )

    }
}

/**
 * Draws the first and last entries of the title array as two curved lines over a 150dp background
 * image. With a one-item array, both lines show the same text. An empty array makes first() throw.
 */
@Composable
private fun IntroModalHeaderComponent(modifier: Modifier = Modifier) {

    val contentCurve = stringArrayResource(id = R.array.ia_title_tailor_baby_plan)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // FillBounds stretches the image to the full width and the 150dp height without keeping
        // its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.intro_modal_header_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp),
            contentScale = ContentScale.FillBounds
        )

        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The two lines use different curvedFactor values, 3f here and 2.5f below, so they are
            // not drawn with the same curve.
            CurvedText(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                text = contentCurve.first(),
                fontSize = 21.sp,
                textColor = UtilitiesR.color.cyvafenWhite,
                curvedFactor = 3f
            )

            CurvedText(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                text = contentCurve.last(),
                fontSize = 21.sp,
                textColor = UtilitiesR.color.cyvafenWhite,
                curvedFactor = 2.5f
            )

        }

    }
}

/**
 * Sends the start event to three providers. It does nothing when no logger is provided.
 */
private fun logIAStartAssessment(logger: IEventLogger?) {
    logger?.logEvent(
        AnalyticEvent.IA_START_ASSESSMENT,
        setOf(
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE,
            AnalyticProvider.CLEVERTAP
        )
    )
}

/**
 * Logs the intro as a view, not a plain event, to two providers. It attaches the source's value
 * under EventParam.SOURCE.
 */
private fun logIAInto(logger: IEventLogger?, source: Source) {
    logger?.logView(
        AnalyticEvent.S_IA_INTRO,
        setOf(
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE
        ),
        mapOf(EventParam.SOURCE to source.value)
    )
}

/**
 * Renders the whole sheet, including its view-logging effect, with Source.UNDEFINED and an empty
 * dismiss callback.
 */
@Preview(device = "id:pixel_8", showBackground = true)
@Composable
private fun StartAssessmentSheetPreview() {
    StartAssessmentSheet(source = Source.UNDEFINED) { }
}
