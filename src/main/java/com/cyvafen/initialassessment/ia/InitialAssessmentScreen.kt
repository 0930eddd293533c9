/*
 * Drives the initial-assessment screen from InitialAssessmentViewModel. It triggers the first
 * skill load, collects the view model's state and its effect stream, and turns each effect into
 * local flags that open the start sheet, the area-completion sheet or the unmarked-milestone
 * dialog. User actions from the stateless content composable are routed to view model calls, local
 * flag changes or navigation, and several of them also send analytics events through the logger
 * from LocalEventLogger. The content composable renders only from UiState, so it can be previewed
 * with static data.
 */
package com.cyvafen.initialassessment.ia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.ia.components.BottomButtonsComponent
import com.cyvafen.initialassessment.ia.components.HeaderComponent
import com.cyvafen.initialassessment.ia.components.MilestonesListComponent
import com.cyvafen.initialassessment.ia.dialogs.DopamineShotSheet
import com.cyvafen.initialassessment.ia.dialogs.LeaveAssessmentDialog
import com.cyvafen.initialassessment.ia.dialogs.StartAssessmentSheet
import com.cyvafen.initialassessment.ia.state.Effect
import com.cyvafen.initialassessment.ia.state.UiAction
import com.cyvafen.initialassessment.ia.state.UiState
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.compose.ListLoader
import com.cyvafen.utilitiesandroid.compose.LoaderType
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.dialogs.UnmarkedMilestoneDialog
import com.cyvafen.utilitiesandroid.resources

/**
 * Holds the dialog flags itself rather than in the view model, so they reset when this composable
 * leaves composition. navigateToLoaderScreen is the one exit used by finishing, skipping, leaving
 * and the ShowLoader effect.
 */
@Composable
fun InitialAssessmentHomeScreen(
    viewModel: InitialAssessmentViewModel = hiltViewModel(),
    source: Source,
    navigateToLoaderScreen: () -> Unit = {},
) {
    // Keyed on Unit, so the load runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadAreaSkills()
    }
    val uiState = viewModel.state.collectAsState().value
    // Effect.Undefined is the value until the flow first emits, and it maps to no action below.
    val effect = viewModel.effect.collectAsState(Effect.Undefined).value
    val logger = LocalEventLogger.current

    var showStartAssessmentDialog by remember { mutableStateOf(false) }
    var showDopamineShotDialog by remember { mutableStateOf(false) }
    // -1 means no completed area is pending; the sheet below opens only for a real id.
    var dopamineShotDialogAreaId by remember { mutableIntStateOf(-1) }
    var showUnCheckMilestoneDialog by remember { mutableStateOf(false) }
    var showLeaveAssessmentDialog by remember { mutableStateOf(false) }

    // Runs on first composition and again whenever the id changes, including when onContinue
    // resets it to -1, so progress is requested for the area whose sheet is about to show.
    LaunchedEffect(key1 = dopamineShotDialogAreaId) {
        viewModel.getAreaSkillsProgress(dopamineShotDialogAreaId)
    }

    // Restarts only when the collected effect changes; Compose state compares by value, so an
    // effect equal to the previous one does not run this block again.
    LaunchedEffect(effect) {
        when (effect) {
            Effect.Undefined -> {}

            is Effect.CompletedArea -> {
                showDopamineShotDialog = true
                // Setting the id here restarts the progress effect above for this area.
                dopamineShotDialogAreaId = effect.areaId
            }

            is Effect.ShowInitialAssessmentModal -> {
                showStartAssessmentDialog = true
            }

            is Effect.ShowUncheckedMilestoneModal -> {
                showUnCheckMilestoneDialog = true
            }

            is Effect.CompletedAllArea -> TODO()

            // ShowLoader opens no dialog and leaves the screen directly.
            Effect.ShowLoader -> navigateToLoaderScreen()

            is Effect.FinishIA -> TODO()
        }
    }

    if (showStartAssessmentDialog) {
        StartAssessmentSheet(
            source = source,
            onDismiss = { showStartAssessmentDialog = false },
        )
    }
    // The sheet shows only while the flag is set and an area id is held, so its callbacks have
    // that id to log with.
    if (showDopamineShotDialog && dopamineShotDialogAreaId != -1) {
        // Remembered when the sheet first composes, so isLastAssessment keeps its opening value
        // even if userReachedSkillListEnd changes while the sheet is shown.
        val reachedSkillListEnd = remember { mutableStateOf(uiState.userReachedSkillListEnd) }
        // In onContinue the area name is logged before the id is reset to -1, because the log
        // looks the area up by that id. The branch then reads the current userReachedSkillListEnd,
        // not the remembered copy. Finish logs the area and the whole assessment before
        // navigating. Skip logs the current area from state instead of the completed one.
        DopamineShotSheet(
            areaId = dopamineShotDialogAreaId,
            isLastAssessment = reachedSkillListEnd.value,
            areaSkillsProgress = uiState.areaSkillsProgress,
            isDopamineLoading = uiState.isDopamineLoading,
            onFinish = {
                showDopamineShotDialog = false
                logIAFinishArea(logger!!, CyvafenArea.fromId(dopamineShotDialogAreaId).areaName)
                logIAFinishAssessment(logger)
                navigateToLoaderScreen()
            },
            onSkip = {
                showDopamineShotDialog = false
                logIASkipAssessment(logger!!, uiState.currentArea.areaName)
                navigateToLoaderScreen()
            },
            onContinue = {
                showDopamineShotDialog = false
                logIAFinishArea(logger!!, CyvafenArea.fromId(dopamineShotDialogAreaId).areaName)
                dopamineShotDialogAreaId = -1
                if (uiState.userReachedSkillListEnd) {
                    // At the end of the skill list, continuing calls forceUncheckMilestone instead
                    // of moving to the next page.
                    viewModel.forceUncheckMilestone()
                } else {
                    viewModel.validateNextPage()
                }
            },
        )
    }
    // The trailing lambda is the confirm action: it closes the dialog first and then calls
    // forceUncheckMilestone.
    if (showUnCheckMilestoneDialog) {
        UnmarkedMilestoneDialog(
            babyName = uiState.babyName,
            onDismiss = { showUnCheckMilestoneDialog = false },
        ) {
            showUnCheckMilestoneDialog = false
            viewModel.forceUncheckMilestone()
        }
    }
    // Leaving goes to the loader screen just as finishing does, but it sends no analytics event.
    if (showLeaveAssessmentDialog) {
        LeaveAssessmentDialog(
            onDismiss = { showLeaveAssessmentDialog = false },
            onLeave = {
                showLeaveAssessmentDialog = false
                navigateToLoaderScreen()
            },
        )
    }
    // Every UiAction is handled here. Dialog flags change locally, and everything else goes to the
    // view model.
    InitialAssessmentHomeScreenContent(
        uiState = uiState,
        onUiAction = {
            when (it) {
                UiAction.NextSkillClick -> {
                    viewModel.loadNextSkill()
                    // The area name comes from the uiState captured at this composition, so it is
                    // the area shown when the button was pressed.
                    logIAContinue(logger!!, uiState.currentArea.areaName)
                }

                // This does not set showDopamineShotDialog directly; the sheet opens only when an
                // Effect.CompletedArea arrives.
                UiAction.FinishSkillsClick -> viewModel.showLastDopamineShotModal()
                is UiAction.MilestoneClick -> {
                    viewModel.saveMilestoneAnswer(it.milestoneId, it.done)
                }

                // FinishClick opens the leave confirmation instead of exiting at once.
                UiAction.FinishClick -> showLeaveAssessmentDialog = true
                UiAction.PreviousSkillClick -> {
                    viewModel.loadPreviousSkill()
                    logIAPrevious(logger!!)
                }

                // Dismissing and pressing start both only close the sheet; neither one calls the
                // view model.
                UiAction.StartAssessmentDialogDismissed -> showStartAssessmentDialog = false
                UiAction.StartAssessmentDialogStartClicked -> showStartAssessmentDialog = false
                // Has no effect on this screen.
                UiAction.OnLoaderNext -> {}
            }
        },
    )
}

/**
 * Renders the content alone with previewData and the default no-op handler, so no view model or
 * logger is needed.
 */
@Preview
@Composable
private fun InitialAssessmentHomePreview() {
    InitialAssessmentHomeScreenContent(uiState = previewData)
}

/**
 * Main Content
 */
@Composable
private fun InitialAssessmentHomeScreenContent(
    uiState: UiState,
    onUiAction: (UiAction) -> Unit = {},
) {
    // The header shows progress across uiState.areas. The body switches between a vertical loader
    // and the milestone list based on loadingMilestones, and pv pads the body so it sits between
    // the top and bottom bars.
    Scaffold(
        topBar = {
            HeaderComponent(
                modifier =
                    Modifier
                        .shadow(4.dp)
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .paint(
                            painter = painterResource(R.drawable.assessment_header_background),
                            contentScale = ContentScale.FillWidth,
                        ),
                areas = uiState.areas,
                currentAreaIndex = uiState.currentAreaIndex,
                babyName = uiState.babyName,
                loading = uiState.loadingAreas,
            )
        },
        bottomBar = {
            BottomButtonsComponent(
                modifier = Modifier.fillMaxWidth().background(Color.White),
                enablePrevious = uiState.previousButtonEnabled,
                userReachedSkillListEnd = uiState.userReachedSkillListEnd,
                onUiAction = onUiAction,
            )
        },
    ) { pv ->
        if (uiState.loadingMilestones) {
            ListLoader(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(pv)
                        .padding(horizontal = 16.dp),
                loaderType = LoaderType.Vertical,
            ) {}
        } else {
            // The skill colour comes from the current area's resources, so each area's milestones
            // are tinted by that area.
            MilestonesListComponent(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(pv)
                        .background(Color.White),
                currentSkillTitle = uiState.skillTitle,
                skillColor = uiState.currentArea.resources().color,
                milestoneList = uiState.milestones,
                areaSelected = uiState.currentArea,
                onUiAction = onUiAction,
            )
        }
    }
}

/**
 * Sent when the user moves to the next skill and tagged with the area name. It goes to Mixpanel
 * and Firebase, the pair used by most events here.
 */
private fun logIAContinue(
    logger: IEventLogger,
    areaName: String,
) {
    logger.logEvent(
        event = AnalyticEvent.IA_CONTINUE,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(EventParam.AREA to areaName),
    )
}

/**
 * Sent when a completion sheet is left by finishing or continuing, and named by the completed
 * area's id.
 */
private fun logIAFinishArea(
    logger: IEventLogger,
    areaName: String,
) {
    logger.logEvent(
        event = AnalyticEvent.IA_FINISH_AREA,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(EventParam.AREA to areaName),
    )
}

/**
 * Carries no area parameter and, unlike the other events in this file, also goes to CleverTap.
 */
private fun logIAFinishAssessment(logger: IEventLogger) {
    logger.logEvent(
        event = AnalyticEvent.IA_FINISH_ASSESSMENT,
        providers =
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP,
            ),
    )
}

/**
 * Tagged with the current area from state, not the completed area whose sheet was open.
 */
private fun logIASkipAssessment(
    logger: IEventLogger,
    areaName: String,
) {
    logger.logEvent(
        event = AnalyticEvent.IA_SKIP_ASSESSMENT,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(EventParam.AREA to areaName),
    )
}

/**
 * Sent when the user moves back a skill, with no area parameter.
 */
private fun logIAPrevious(logger: IEventLogger) {
    logger.logEvent(
        event = AnalyticEvent.IA_PREVIOUS,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
    )
}
