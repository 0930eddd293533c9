/*
 * Draws the activity detail player's row of action buttons (done, save, rate, share and change)
 * inside an ActionsCard and turns each tap into a UiAction passed to the caller's onUiAction
 * callback. The component holds no state of its own. Icons and labels are chosen from the Boolean
 * flags and from fields of ActivityDetailPlayerData, so the row only changes when the caller
 * recomposes it with new values. Every visible button has weight 1f, so they share the width
 * equally: with isPrenatal true only done, save and share appear.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.previewState
import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.ActionButton

/**
 * With every flag false, the preview shows four buttons (done, save, rate and share) and hides
 * change because openFromPlan is false. The !! throws if previewState has no activityDetail.
 */
@Preview(showBackground = true, widthDp = 350)
@Composable
private fun ActivityActionsComponentPreview() {
    ActivityActionsComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        isPrenatal = false,
        isDone = false,
        isFavorite = false,
        openFromPlan = false,
        activityDetail = previewState.activityDetail!!
    ) { /*Preview fake function*/ }
}

@Composable
fun ActivityActionsComponent(
    modifier: Modifier = Modifier,
    isPrenatal: Boolean,
    isDone: Boolean,
    isFavorite: Boolean,
    openFromPlan: Boolean,
    activityDetail: ActivityDetailPlayerData,
    onUiAction: (uiAction: UiAction) -> Unit,
) {
    ActionsCard(modifier) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The done tap does nothing once isDone is true, so the button cannot undo a done
            // activity. Taps made before the caller sets isDone each send another OnDone.
            ActionButton(
                modifier = Modifier.weight(1f),
                label = com.cyvafen.activitydetail.R.string.activity_player_action_menu_done,
                icon = if (isDone) R.drawable.ic_done_on else R.drawable.ic_done_off,
                textColor =  R.color.gull_gray,
                onClick = {
                    if (!isDone) {
                        // Only the first prenatal tag's name is sent. A missing tag list, an empty
                        // list or a null activity type all become an empty string, so the receiver
                        // never sees null here. In the same way, a null milestones list is
                        // reported as a count of 0.
                        val tagName = activityDetail.prenatalTags?.firstOrNull()?.name ?: ""
                        val activityType = activityDetail.activityType ?: ""
                        onUiAction(
                            UiAction.OnDone(
                                activityDetail.id,
                                tagName,
                                activityType,
                                activityDetail.areaId,
                                activityDetail.milestones?.size ?: 0,
                            )
                        )
                    }
                }
            )

            // OnFavorite carries the current isFavorite value, not the toggled one, so the
            // receiver must invert it. The label and icon switch only after the caller passes the
            // new flag back in.
            ActionButton(
                modifier = Modifier.weight(1f),
                label = if (isFavorite) R.string.saved else R.string.save,
                icon = if (isFavorite) R.drawable.blue_ic_favorite_on else R.drawable.ic_favorite_off,
                textColor = R.color.gull_gray,
                onClick = { onUiAction(UiAction.OnFavorite(isFavorite)) },
            )

            // Rate is hidden for prenatal activities. Its icon follows activityDetail.rate rather
            // than a parameter, and a null mediaUrl is sent as an empty string.
            if (!isPrenatal) {
                ActionButton(
                    modifier = Modifier.weight(1f),
                    label = com.cyvafen.activitydetail.R.string.activity_player_action_menu_rate,
                    icon = if (activityDetail.rate) R.drawable.ic_rate_on else R.drawable.ic_rate_off,
                    textColor = R.color.gull_gray,
                    onClick = { onUiAction(UiAction.OnRate(activityDetail.mediaUrl ?: "")) }
                )
            }

            ActionButton(
                modifier = Modifier.weight(1f),
                label = com.cyvafen.activitydetail.R.string.activity_player_action_menu_share,
                icon = R.drawable.ic_share_off,
                textColor = R.color.gull_gray,
                onClick = {
                    onUiAction(
                        UiAction.OnShare(
                            activityDetail.name,
                            activityDetail.purpose
                        )
                    )
                }
            )

            // Change appears only when both conditions hold: the activity is not prenatal and the
            // screen was opened from a plan.
            if (!isPrenatal) {
                if (openFromPlan)
                    ActionButton(
                        modifier = Modifier.weight(1f),
                        label = com.cyvafen.activitydetail.R.string.activity_player_action_menu_change,
                        icon = R.drawable.ic_round_change,
                        textColor = R.color.gull_gray,
                        onClick = {
                            onUiAction(
                                UiAction.OnChangeActivity(
                                    activityDetail.id,
                                    activityDetail.areaId
                                )
                            )
                        }
                    )
            }
        }
    }
}
