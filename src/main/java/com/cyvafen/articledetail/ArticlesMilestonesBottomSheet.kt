/*
 * Shows a modal bottom sheet where the user ticks the milestones of an article's skill and then
 * saves. A header tinted by the article's area shows the skill icon and title, and below it each
 * milestone is a tappable card with a check image. Taps go out as UiAction events carrying the
 * milestone id and the toggled value, and the check marks are redrawn from uiState, so they change
 * only when the caller updates the milestones. The save action is handled here: the sheet animates
 * closed, then calls onClose and reports OnBottomSheetDismissed, while every other action is
 * passed through unchanged.
 */
package com.cyvafen.articledetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.activitydetail.R
import com.cyvafen.articledetail.state.UiState
import com.cyvafen.model.activity.v4.ActivityDetail.Activity
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.resources
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ArticlesMilestonesBottomSheet(
    babyName: String,
    uiState: UiState,
    onUiAction: (UiAction) -> Unit,
    onClose: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open fully and makes hide() go straight to hidden,
    // with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // A dismiss request calls onClose first and then reports the dismissal, the same order the
    // save path uses once its hide animation has finished.
    ModalBottomSheet(
        onDismissRequest = {
            onClose.invoke()
            onUiAction.invoke(UiAction.OnBottomSheetDismissed)
        },
        sheetState = sheetState,
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f)
    ) {
        // article may be null, so each value below has a fallback: area id 0, an empty title and
        // icon, and an empty list, which leaves the save button disabled.
        val article = uiState.article

        MilestonesHeader(
            areaId = article?.areaId ?: 0,
            title = article?.skill?.skillTitle ?: "",
            icon = article?.skill?.skillIcons?.regular?.size2 ?: ""
        )
        ActivityMilestones(
            babyName = babyName,
            milestones = article?.milestones ?: emptyList(),
            onUiAction = {
                when (it) {
                    // Saving hides the sheet first and then reports it as dismissed
                    UiAction.OnMilestoneSave -> {
                        // hide() suspends while the sheet animates, so it runs in the
                        // composition's scope and the closing work waits in invokeOnCompletion,
                        // which also runs if the animation is cancelled.
                        scope.launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            // If the hide was cancelled and the sheet is still visible, onClose is
                            // skipped, but the dismissal below is still reported.
                            if (!sheetState.isVisible) {
                                onClose.invoke()
                            }

                            // The outer onUiAction gets OnBottomSheetDismissed here in place of
                            // OnMilestoneSave, which this branch never forwards.
                            onUiAction.invoke(UiAction.OnBottomSheetDismissed)

                        }
                    }

                    else -> onUiAction(it)
                }
            }
        )
    }
}

@Composable
internal fun MilestonesHeader(areaId: Int, title: String, icon: String) {
    // The area id is mapped to a color resource and resolved to an ARGB int, which is used for
    // both the tinted card and the title.
    val areaColor = ContextCompat.getColor(
        LocalContext.current,
        CyvafenArea.fromId(areaId).resources().color
    )
    // The header background is the area color at 10% alpha, and the title below uses the same
    // color at full strength.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = Color(areaColor).copy(alpha = 0.1f)
        )
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil loads the icon from the string it is given, and contentDescription is null so
            // it is treated as decorative.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(icon)
                    .build(),
                modifier = Modifier.size(40.dp),
                contentDescription = null
            )

            Spacer(Modifier.width(16.dp))

            Column {
                Text(
                    text = stringResource(R.string.milestone_focus_on),
                    style = Typography.proximaNovaWithWeight(
                        12,
                        FontWeight.W400
                    ),
                    color = Color(Colors.tundora)
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = title,
                    style = Typography.proximaNovaWithWeight(
                        21,
                        FontWeight.W700
                    ),
                    color = Color(areaColor)
                )
            }
        }
    }
}

@Composable
private fun ActivityMilestonesContent(
    babyName: String,
    milestones: List<Activity.Milestone>,
    onUiAction: (UiAction) -> Unit
) {
    // The whole body scrolls, so the LazyColumn inside it must have a bounded height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.milestone_accomplishment_title, babyName),
            modifier = Modifier.fillMaxWidth(),
            color = Color(Colors.tundora),
            style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(
                textAlign = TextAlign.Start
            )

        )
        // heightIn supplies that bound: at most 500dp so it can measure inside the scrolling
        // parent, and at least 300dp so a short list still takes space.
        LazyColumn(
            modifier = Modifier
                .heightIn(min = 300.dp, max = 500.dp)
                .padding(vertical = 12.dp)
        ) {
            // Rows are keyed by position because no key is given.
            items(milestones) {
                MilestoneItem(milestone = it, onUiAction = onUiAction)
            }
        }

        // The button is enabled only when at least one milestone is answered; for example answers
        // [false, true] enable it and [false, false] do not. isLoading stays false.
        ProgressButton(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(0.9f)
                .height(50.dp),
            label = stringResource(id = R.string.milestone_save),
            isLoading = false,
            enabled = milestones.any { it.answer },
            onClickListener = {
                onUiAction.invoke(UiAction.OnMilestoneSave)
            }
        )
    }
}

@Composable
internal fun MilestoneItem(milestone: Activity.Milestone, onUiAction: (UiAction) -> Unit) {
    Card(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .clickableOnce {
                // The new value is sent as an Int, the opposite of the current answer: an
                // unchecked milestone sends 1 and a checked one sends 0.
                onUiAction.invoke(
                    UiAction.OnMilestoneItemClicked(
                        milestone.id,
                        if (!milestone.answer) 1 else 0
                    )
                )
            },
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(containerColor = Color(Colors.white)),
        elevation = CardDefaults.cardElevation(6.dp)

    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = milestone.name,
                modifier = Modifier.fillMaxWidth(0.8f),
                color = Color(Colors.tundora),
                style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
            )
            // The check image reflects milestone.answer as it comes in, with no local state, so it
            // flips only when new milestones arrive.
            CheckMark(modifier = Modifier.size(30.dp), isAnswered = milestone.answer)

        }
    }
}


@Composable
internal fun ActivityMilestones(
    babyName: String,
    milestones: List<Activity.Milestone>,
    onUiAction: (UiAction) -> Unit
) {
    // Delegates straight to the private content with the same arguments.
    ActivityMilestonesContent(
        babyName = babyName,
        milestones = milestones,
        onUiAction = onUiAction
    )
}

@Composable
internal fun CheckMark(modifier: Modifier = Modifier, isAnswered: Boolean = false) {
    // The on or off drawable is picked from isAnswered, and it has no content description.
    Image(
        painter = painterResource(id = if (isAnswered) R.drawable.check_button_on else R.drawable.check_button_off),
        contentDescription = null, modifier = modifier
    )
}
