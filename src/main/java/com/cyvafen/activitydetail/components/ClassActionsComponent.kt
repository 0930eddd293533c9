/*
 * Draws a card holding a row of action buttons for an activity: done, save, share and, unless the
 * activity is prenatal, rate. Each tap becomes a UiAction passed to onUiAction. The component
 * holds no state of its own, so icons and labels change only when the caller passes new isDone,
 * isFavorite or activityDetail values.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.previewState
import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import com.cyvafen.utilitiesandroid.compose.ActionButton

/**
 * Because the preview passes isPrenatal = true, the rate button is not shown. The !! throws if
 * previewState.activityDetail is null.
 */
@Preview(
    showBackground = true,
    name = "Day Mode",
    uiMode = android.content.res.Configuration.UI_MODE_TYPE_NORMAL or android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Composable
private fun ClassActionsComponentPreview() {
    ClassActionsComponent(
        isDone = true,
        isFavorite = false,
        activityDetail = previewState.activityDetail!!,
        isPrenatal = true,
        onUiAction = {}
    )
}

@Composable
fun ClassActionsComponent(
    modifier: Modifier = Modifier,
    isDone: Boolean,
    isFavorite: Boolean,
    activityDetail: ActivityDetailPlayerData,
    isPrenatal: Boolean,
    onUiAction: ((UiAction) -> Unit)
) {
    // The caller's modifier goes to the card, while the inner row gets its own fixed padding.
    ActionsCard(modifier) {
        Row(
            modifier = Modifier.padding(8.dp, 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Every button takes weight 1f, so three or four buttons split the row width equally.
            ActionButton(
                modifier = Modifier.weight(1f),
                label = com.cyvafen.activitydetail.R.string.activity_player_action_menu_done,
                icon = if (isDone) com.cyvafen.utilitiesandroid.R.drawable.ic_done_on else com.cyvafen.utilitiesandroid.R.drawable.ic_done_off,
                textColor = com.cyvafen.utilitiesandroid.R.color.gull_gray,
                onClick = {
                    if (!isDone) {
                        // Null fields become defaults: no prenatal tags or activity type gives an
                        // empty string, and null milestones gives 0. For example, tags of [A, B]
                        // send A's name. Nothing is sent if the activity is already done.
                        onUiAction(
                            UiAction.OnDone(activityDetail.id, activityDetail.prenatalTags?.firstOrNull()?.name.orEmpty(), activityDetail.activityType.orEmpty(), activityDetail.areaId, activityDetail.milestones?.size ?: 0)
                        )
                    }
                }
            )
            // The current isFavorite is sent, not a flipped value, so the handler decides whether
            // to save or remove.
            ActionButton(
                modifier = Modifier.weight(1f),
                label = if (isFavorite) com.cyvafen.utilitiesandroid.R.string.saved else com.cyvafen.utilitiesandroid.R.string.save,
                icon = if (isFavorite) com.cyvafen.utilitiesandroid.R.drawable.blue_ic_favorite_on else com.cyvafen.utilitiesandroid.R.drawable.ic_favorite_off,
                textColor = com.cyvafen.utilitiesandroid.R.color.gull_gray,
                onClick = { onUiAction(UiAction.OnFavorite(isFavorite)) })
            // Share always emits, with no guard, sending the activity's name and purpose.
            ActionButton(
                modifier = Modifier.weight(1f),
                label = com.cyvafen.activitydetail.R.string.activity_player_action_menu_share,
                icon = com.cyvafen.utilitiesandroid.R.drawable.ic_share_off,
                textColor = com.cyvafen.utilitiesandroid.R.color.gull_gray,
                onClick = {
                    onUiAction(UiAction.OnShare(activityDetail.name, activityDetail.purpose))
                }
            )
            // For prenatal activities this button is left out, and the other three each take a
            // third of the row.
            if (!isPrenatal) {
                ActionButton(
                    modifier = Modifier.weight(1f),
                    label = com.cyvafen.activitydetail.R.string.activity_player_action_menu_rate,
                    icon = if (activityDetail.rate) com.cyvafen.utilitiesandroid.R.drawable.ic_rate_on else com.cyvafen.utilitiesandroid.R.drawable.ic_rate_off,
                    textColor = com.cyvafen.utilitiesandroid.R.color.gull_gray,
                    onClick = {
                        if (!activityDetail.rate) {
                            // Sent only while activityDetail.rate is false. After rating, tapping
                            // the button does nothing.
                            onUiAction(UiAction.OnRateOnDemandActivity)
                        }
                    }
                )
            }
        }
    }
}
