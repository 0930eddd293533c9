/*
 * Renders one milestone as a Compose card showing its description, a control for editing the
 * age-of-accomplishment date, an optional deep-dive button and a completed toggle. Three
 * remembered flags decide which dialog is composed: a tap sets a flag, and that dialog's dismiss
 * or confirm callback clears it. The card does not change the milestone itself; it reports each
 * change upward as a UiAction through onUiAction. Some taps also send analytics events through the
 * helpers at the end, using the logger read from LocalEventLogger. One yyyy-MM-dd formatter
 * converts between the birthday string and the picker's date.
 */
package com.cyvafen.progress.milestones.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.dto.initialassessment.Milestone
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.progress.R
import com.cyvafen.progress.milestones.dialogs.DatePickerComponent
import com.cyvafen.progress.milestones.dialogs.DeepDiveDialog
import com.cyvafen.progress.milestones.state.UiAction
import com.cyvafen.progress.milestones.state.previewData
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.dialogs.UnmarkedMilestoneDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Renders the card with the first sample milestone from previewData and a no-op action handler, so
 * taps can open dialogs but report nothing.
 */
@Preview
@Composable
private fun MilestoneCardComponentPreview() {
    MilestoneCardComponent(
        modifier = Modifier.fillMaxWidth(),
        milestone = previewData.milestones.first(),
        babyName = "Vicki",
        birthDayDate = "2024-01-01",
        onUiAction = {}
    )
}

@Composable
fun MilestoneCardComponent(
    modifier: Modifier = Modifier,
    milestone: Milestone,
    babyName: String,
    birthDayDate: String,
    onUiAction: (UiAction) -> Unit,
) {
    // Each flag survives recomposition through remember. Setting a flag to true adds its dialog to
    // the next composition, and only that dialog's own callbacks set it back to false.
    var showUnmarkedMilestoneDialog by remember { mutableStateOf(false) }
    var showDeepDiveDialog by remember { mutableStateOf(false) }
    var showDatePickerDialog by remember { mutableStateOf(false) }

    // Handed to the log helpers, which take a nullable logger and skip logging when it is null.
    val logger = LocalEventLogger.current

    // The same formatter parses birthDayDate and formats the picked date, so both sides use one
    // form, for example "2024-01-01". Locale.US keeps that form the same whatever the device
    // locale.
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    // Unmarking needs confirmation. onSave reports OnUnMarkAsCompletedClick and closes the dialog,
    // while dismissing only closes it.
    if (showUnmarkedMilestoneDialog) {
        UnmarkedMilestoneDialog(
            babyName = babyName,
            onDismiss = { showUnmarkedMilestoneDialog = false },
            onSave = {
                onUiAction(UiAction.OnUnMarkAsCompletedClick(milestone))
                showUnmarkedMilestoneDialog = false
            }
        )
    }

    // Shows the science fact with its image, video and source. It can only open from the button
    // that is composed when scienceFact is not empty.
    if (showDeepDiveDialog) {
        DeepDiveDialog(
            modifier = Modifier
                .fillMaxWidth()
                .clip(ShapeDefaults.Small)
                .background(Color.White),
            content = milestone.scienceFact,
            image = milestone.image,
            video = milestone.video,
            dataSource = milestone.sourceData,
            onDismiss = { showDeepDiveDialog = false }
        )
    }

    if (showDatePickerDialog) {
        // If parse returns null, the picker starts at the current date instead.
        val currentDate = format.parse(birthDayDate) ?: Date()
        // Accepting reports the milestone and the picked date formatted as yyyy-MM-dd, logs
        // SAVE_AOA and then closes. Dismissing closes without reporting or logging.
        DatePickerComponent(
            birthDayDate = currentDate,
            onDismiss = {
                showDatePickerDialog = false
            },
            onAccept = { date ->
                onUiAction(
                    UiAction.OnUpdateAgeOfAccomplishmentClick(milestone, format.format(date.time))
                )
                logSaveAOAEvent(logger)
                showDatePickerDialog = false
            }
        )
    }

    Card(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Column {
            Text(
                text = milestone.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = colorResource(UtilR.color.tundora),
                textAlign = TextAlign.Center,
                style = Typography.proximaNovaWithWeight(14, FontWeight.W400),
            )
            Row(Modifier.fillMaxWidth()) {
                ArchivedTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(16.dp),
                    milestone = milestone,
                    onTextClick = { checked ->
                        if (checked) {
                            // Only a true checked value opens the picker and logs EDIT_AOA. A
                            // false value does nothing here.
                            showDatePickerDialog = true
                            logEditAOAEvent(logger)
                        }
                    }
                )
                Row(
                    modifier = Modifier
                        .padding(end = 8.dp, bottom = 8.dp)
                ) {
                    // With an empty scienceFact the deep-dive button is left out entirely, so the
                    // deep-dive dialog cannot be opened.
                    if (milestone.scienceFact.isNotEmpty()) {
                        IconButton(onClick = {
                            showDeepDiveDialog = true
                            logSkillsMilestoneLearnMoreEvent(
                                logger,
                                milestone.skillId,
                                milestone.areaId,
                                milestone.id
                            )
                        }) {
                            Icon(
                                painter = painterResource(R.drawable.ic_milestone_deep_dive),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                        }
                    }
                    // answer is compared with true, so both null and false count as not completed.
                    // In that case a tap reports OnMarkAsCompletedClick at once, while a completed
                    // milestone asks for confirmation before it is unmarked.
                    IconButton(onClick = {
                        if (milestone.answer == true) {
                            showUnmarkedMilestoneDialog = true
                        } else {
                            onUiAction(UiAction.OnMarkAsCompletedClick(milestone))
                        }
                    }) {
                        // Uses the same answer == true test as the click handler, so the icon
                        // always matches the action a tap will take.
                        Icon(
                            painter = if (milestone.answer == true) {
                                painterResource(R.drawable.ic_check_milestone)
                            } else {
                                painterResource(R.drawable.ic_uncheck_milestone)
                            },
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }
                }
            }
        }
    }
}

/**
 * Sends SAVE_AOA to Mixpanel and Firebase with the PROGRESS source. A null logger sends nothing.
 */
private fun logSaveAOAEvent(logger: IEventLogger?) {
    logger?.logEvent(
        event = AnalyticEvent.SAVE_AOA,
        providers = setOf(
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE,
        ),
        params = mapOf(
            EventParam.SOURCE to Source.PROGRESS.value
        )
    )
}

/**
 * Sends EDIT_AOA to the same two providers with the PROGRESS source. It is internal rather than
 * private, so other code in the module can call it.
 */
internal fun logEditAOAEvent(logger: IEventLogger?) {
    logger?.logEvent(
        event = AnalyticEvent.EDIT_AOA,
        providers = setOf(
            AnalyticProvider.FIREBASE,
            AnalyticProvider.MIXPANEL
        ),
        params = mapOf(
            EventParam.SOURCE to Source.PROGRESS.value
        )
    )
}

/**
 * Converts areaId to an area name through CyvafenArea.fromId and sends it along with the skill and
 * milestone ids. The lookup runs before the null check, so it happens even when no logger is
 * present.
 */
internal fun logSkillsMilestoneLearnMoreEvent(
    logger: IEventLogger?,
    skillId: Int,
    areaId: Int,
    milestoneId: Int
) {
    val areaName = CyvafenArea.fromId(areaId).areaName
    logger?.logEvent(
        event = AnalyticEvent.SKILLS_MILESTONE_LEARN_MORE,
        providers = setOf(
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE,
        ),
        params = mapOf(
            EventParam.SKILL to skillId,
            EventParam.AREA to areaName,
            EventParam.MILESTONE_ID to milestoneId
        )
    )
}
