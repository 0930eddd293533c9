/*
 * Shows a modal bottom sheet where the user ticks milestones for a slideshow's skill and then
 * saves them. SlideshowMilestonesBottomSheet reads the slideshow from UiState. It passes the area
 * id, skill title and icon to MilestonesHeader and the milestone list to ActivityMilestones, which
 * forwards to the private content composable. Tapping a MilestoneItem sends an action carrying the
 * milestone id and the flipped answer, and the save button is enabled only while at least one
 * milestone is answered. The sheet catches the save action so the sheet hides before onClose runs;
 * every other action goes straight to onUiAction.
 */
package com.cyvafen.slideshows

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
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.slideshows.state.UiAction
import com.cyvafen.slideshows.state.UiState
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.resources
import kotlinx.coroutines.launch

/**
 * A swipe-down or scrim tap calls onClose first and then reports OnBottomSheetDismissed to the
 * state holder.
 */
@Composable
fun SlideshowMilestonesBottomSheet(
    babyName: String,
    uiState: UiState,
    onUiAction: (action: UiAction) -> Unit,
    onClose: () -> Unit,
) {
    // skipPartiallyExpanded opens the sheet straight to full height instead of stopping at a
    // half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to the composition and runs the suspending hide animation triggered by
    // save.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = {
            onClose()
            onUiAction(UiAction.OnBottomSheetDismissed)
        },
        sheetState = sheetState,
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f),
    ) {
        // The slideshow may be null. The fallbacks 0, empty string and empty list let the header
        // and list still render, just with no content.
        val slideshow = uiState.slideshow
        MilestonesHeader(
            areaId = slideshow?.areaId ?: 0,
            title = slideshow?.skill?.skillTitle ?: "",
            icon = slideshow?.skill?.skillIcons?.regular?.size2 ?: "",
        )
        ActivityMilestones(
            babyName = babyName,
            milestones = slideshow?.milestones ?: emptyList(),
            onUiAction = {
                // Saving hides the sheet first, then closes it and reports the dismissal
                if (it == UiAction.OnMilestoneSave) {
                    // hide() suspends until the animation ends. invokeOnCompletion runs once the
                    // job finishes or is cancelled, so onClose fires only if the sheet is really
                    // hidden, while the dismissal action is reported in both cases.
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) onClose()
                        onUiAction(UiAction.OnBottomSheetDismissed)
                    }
                } else {
                    // Item clicks and any other actions pass through unchanged.
                    onUiAction(it)
                }
            },
        )
    }
}

@Composable
fun MilestonesHeader(
    areaId: Int,
    title: String,
    icon: String,
) {
    // The area id selects the CyvafenArea whose resources supply the accent color. The card uses
    // that color at 10% alpha and the title uses it at full strength.
    val areaColor = CyvafenArea.fromId(areaId)
    val resources = areaColor.resources()
    val color = ContextCompat.getColor(LocalContext.current, resources.color)

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = Color(color).copy(alpha = 0.1f)
        ),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is fetched asynchronously from the given string and drawn at 40dp as a
            // decorative image.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(icon).build(),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // A fixed label sits above the skill title, with a 4dp gap between them.
            Column {
                Text(
                    text = stringResource(R.string.milestone_focus_on),
                    color = Color(Colors.tundora),
                    style = Typography.proximaNovaWithWeight(size = 12, fontWeight = FontWeight.W400)
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = title,
                    color = Color(color),
                    style = Typography.proximaNovaWithWeight(size = 21, fontWeight = FontWeight.W700)
                )
            }
        }
    }
}

@Composable
private fun ActivityMilestonesContent(
    babyName: String,
    milestones: List<ActivityDetail.Activity.Milestone>,
    onUiAction: (action: UiAction) -> Unit,
) {
    // The outer column scrolls, so the nested LazyColumn needs a bounded height. heightIn caps it
    // at 500dp, because a lazy list with unbounded height inside verticalScroll fails at measure
    // time.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The heading's string resource is formatted with babyName as its argument.
        Text(
            text = stringResource(R.string.milestone_accomplishment_title, babyName),
            modifier = Modifier.fillMaxWidth(),
            color = Color(Colors.tundora),
            style = Typography.proximaNovaWithWeight(size = 16, fontWeight = FontWeight.W700)
                .copy(textAlign = TextAlign.Start),
        )
        LazyColumn(
            modifier = Modifier
                .heightIn(300.dp, 500.dp)
                .padding(vertical = 12.dp)
        ) {
            // Each milestone becomes one card row and receives the same callback.
            items(milestones) { milestone ->
                MilestoneItem(milestone = milestone, onUiAction = onUiAction)
            }
        }
        // Counts the answered milestones. For example, answers [false, true, false] give 1, which
        // enables the button, while an empty list or all-false answers give 0, which disables it.
        val enabled = milestones.count { it.answer } > 0
        ProgressButton(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(0.9f)
                .height(50.dp),
            label = stringResource(R.string.milestone_save),
            isLoading = false,
            enabled = enabled,
        ) {
            // The sheet wrapper intercepts this action and hides the sheet before forwarding it.
            onUiAction(UiAction.OnMilestoneSave)
        }
    }
}

@Composable
fun MilestoneItem(
    milestone: ActivityDetail.Activity.Milestone,
    onUiAction: (action: UiAction) -> Unit,
) {
    // The card adds padding and a 6dp shadow, and is clickable via clickableOnce with 400L.
    Card(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .clickableOnce(400L) {
                // Sends the id with the answer to switch to: 1 when the milestone is currently
                // unanswered, 0 when it is answered. The item only reports the change, and the
                // state holder applies it, which redraws the check mark.
                onUiAction(
                    UiAction.OnMilestoneItemClicked(
                        milestone.id,
                        if (milestone.answer) 0 else 1
                    )
                )
            },
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = Color(Colors.white)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp,
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The name takes 80% of the row width, leaving the rest for the 30dp check mark at the
            // far end.
            Text(
                text = milestone.name,
                modifier = Modifier.fillMaxWidth(0.8f),
                color = Color(Colors.tundora),
                style = Typography.proximaNovaWithWeight(size = 12, fontWeight = FontWeight.W400)
            )
            CheckMark(modifier = Modifier.size(30.dp), isAnswered = milestone.answer)
        }
    }
}

/**
 * A public entry point that forwards its arguments unchanged to the private content composable.
 */
@Composable
fun ActivityMilestones(
    babyName: String,
    milestones: List<ActivityDetail.Activity.Milestone>,
    onUiAction: (action: UiAction) -> Unit,
) {
    ActivityMilestonesContent(
        milestones = milestones,
        babyName = babyName,
        onUiAction = onUiAction,
    )
}

/**
 * Picks the on or off drawable from isAnswered. A null content description marks the image as
 * decorative for accessibility services.
 */
@Composable
fun CheckMark(modifier: Modifier = Modifier, isAnswered: Boolean) {
    Image(
        modifier = modifier,
        painter = painterResource(
            if (isAnswered) {
                R.drawable.check_button_on
            } else {
                R.drawable.check_button_off
            }
        ),
        contentDescription = null
    )
}
