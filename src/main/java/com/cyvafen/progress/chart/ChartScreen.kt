/*
 * Renders the progress chart screen for one skill. ChartScreen collects the view model's state,
 * asks the view model to load the skill's chart details, logs a screen-view event and then passes
 * the state to ChartScreenContent. The content shows either a loading screen, or, once a chart
 * skill is present, a fixed header, an optional premium banner, a scrolling middle section and a
 * fixed bottom button. Every user intent leaves through onUiAction as a UiAction. The
 * isFreemiumUser flag decides whether taps open the premium flow or carry on normally.
 */
package com.cyvafen.progress.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.progress.R
import com.cyvafen.progress.chart.components.ChartComponent
import com.cyvafen.progress.chart.components.ChartContentCarousel
import com.cyvafen.progress.chart.components.ChartLoadingScreen
import com.cyvafen.progress.chart.components.HeaderComponent
import com.cyvafen.progress.chart.components.PPBannerComponent
import com.cyvafen.progress.chart.components.SkillsAlertComponent
import com.cyvafen.progress.chart.components.TooltipComponent
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.noClickEffect

@Composable
fun ChartScreen(
    viewModel: ChartSkillViewModel,
    skillId: Int,
    onUiAction: (UiAction) -> Unit
) {
    // Reading value during composition makes the screen recompose on every new state, and
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val logger = LocalEventLogger.current

    // Keyed on skillId, so the load and the log run on first composition and again only when
    // skillId changes, not on every recomposition; a new skillId cancels the running block first.
    LaunchedEffect(skillId) {
        viewModel.getChartSkillDetails(skillId)
        logProgressSkillHomeEvent(logger)
    }

    ChartScreenContent(state, onUiAction)
}

@Composable
private fun ChartScreenContent(
    state: State,
    onUiAction: (UiAction) -> Unit
) {
    val context = LocalContext.current

    // Loading takes priority: while isLoading is true the chart stays hidden even if chartSkill
    // already holds data. When loading is finished and chartSkill is null, nothing is drawn at
    // all.
    if (state.isLoading) {
        ChartLoadingScreen()
    } else if (state.chartSkill != null) {
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .noClickEffect { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderComponent(
                modifier = Modifier
                    .background(color = Color.White)
                    .fillMaxWidth()
                    .height(70.dp),
                areaId = state.chartSkill.areaId,
                title = state.chartSkill.title,
                onBackClick = {
                    onUiAction(UiAction.OnBackClicked)
                }
            )
            Shadow()
            // The banner appears only for freemium users, and its tap opens the premium flow
            // tagged with the SKILLS_GRAPH source.
            if (state.isFreemiumUser) {
                PPBannerComponent(modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clickableOnce {
                        onUiAction(
                            UiAction.OpenPremiumProcess(Source.SKILLS_GRAPH)
                        )
                    }
                )
            }

            // weight(1f) gives this scrolling column all the height left between the header and
            // banner and the bottom button, so the button stays pinned while only the middle
            // section scrolls.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // Only the NOT_ANSWERED and UPCOMING tags show an alert; any other tag goes
                // straight to the tooltip.
                if (state.chartSkill.tag == SkillTag.NOT_ANSWERED) {
                    SkillsAlertComponent(
                        Modifier
                            .align(Alignment.CenterHorizontally),
                        message = stringResource(R.string.progress_no_registered_skill)
                    )
                } else if (state.chartSkill.tag == SkillTag.UPCOMING) {
                    // The string is first filled with the baby's name, then passed through
                    // TextFormatter with the baby's gender before it is shown.
                    SkillsAlertComponent(
                        Modifier
                            .align(Alignment.CenterHorizontally),
                        message = TextFormatter.from(
                            context,
                            stringResource(R.string.progress_not_ready_for_skill, state.babyName)
                        )
                            .setGender(state.babyGender)
                            .format()
                    )
                }
                TooltipComponent(
                    Modifier.align(Alignment.CenterHorizontally)
                        .clickableOnce {
                            onUiAction(UiAction.OnInfographicClicked)
                        }
                )

                // The Box stacks its children, so the freemium overlay declared after the chart is
                // drawn on top of it.
                Box(contentAlignment = Alignment.TopStart) {
                    ChartComponent(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .height(400.dp)
                            .clickableOnce(enabled = state.isFreemiumUser) {
                                if (state.isFreemiumUser) {
                                    onUiAction(
                                        UiAction.OpenPremiumProcess(Source.LOCKED_GRAPH)
                                    )
                                }
                            },
                        babyName = state.babyName,
                        milestones = state.chartSkill.milestones,
                        percentile10 = state.chartSkill.percentile10,
                        percentile25 = state.chartSkill.percentile25,
                        percentile75 = state.chartSkill.percentile75,
                        percentile90 = state.chartSkill.percentile90,
                        xAxisLabels = state.chartSkill.xAxisLabels,
                        yAxisLabels = state.chartSkill.yAxisLabels,
                        scaleFactor = state.chartSkill.scaleFactor
                    )
                    // Translucent overlay that marks the chart as an example for freemium users
                    if (state.isFreemiumUser) {
                        // The overlay matches the chart's 400.dp height but has no horizontal
                        // padding, so it also covers the chart's 16.dp side margins; the 0.65
                        // alpha white layer fades the chart under the example label.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(400.dp)
                                .background(Color.White.copy(alpha = 0.65f)),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(
                                    R.string.progress_chart_example
                                ).uppercase(),
                                style = Typography.proximaNovaWithWeight(
                                    size = 30, FontWeight.W700
                                ).copy(
                                    color = colorResource(com.cyvafen.utilitiesandroid.R.color.tundora)
                                        .copy(alpha = 0.4f)
                                )
                            )
                        }
                    }
                }
                // The carousel is left out when the skill has no content items.
                if (state.chartSkill.content.isNotEmpty())
                    ChartContentCarousel(
                        content = state.chartSkill.content,
                        onUiAction = onUiAction
                    )
            }
            // Placed outside the scrolling column, so the button is always visible below it; it is
            // always enabled and never shows a loading state.
            ProgressButton(
                modifier = Modifier
                    .padding(horizontal = 32.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                label = stringResource(R.string.catalog_update_progress),
                isLoading = false,
                enabled = true,
                enabledColor = colorResource(com.cyvafen.utilitiesandroid.R.color.lochmara),
                onClickListener = {
                    if (state.isFreemiumUser) {
                        // Freemium users are sent to the premium flow with the PROGRESS source
                        // instead of updating progress.
                        onUiAction(
                            UiAction.OpenPremiumProcess(Source.PROGRESS)
                        )
                    } else {
                        // The id comes from state.skillId, not from the skillId parameter passed
                        // to ChartScreen.
                        onUiAction(UiAction.UpdateProgress(state.skillId))
                    }
                }
            )
        }
    }
}

/**
 * The logger can be null, in which case nothing is logged; otherwise one view event is sent to
 * both the Mixpanel and Firebase providers.
 */
private fun logProgressSkillHomeEvent(logger: IEventLogger?) {
    logger?.let {
        logger.logView(
            AnalyticEvent.S_PROGRESS_SKILLS_HOME,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            )
        )
    }
}

@Preview(device = "id:pixel_8")
@Preview(device = "id:small_phone")
@Composable
private fun ChartScreenPreview() {
    // Previews the content on two device sizes using the fixed chartSkillPreviewState and a no-op
    // action handler, so no view model or loading is involved.
    ChartScreenContent(chartSkillPreviewState) {

    }
}
