/*
 * Renders one skill row: a small remote icon, a coloured title that fills the remaining width, and
 * a square button that asks for milestones to be loaded. The row holds no state. The button's
 * click builds a UiAction from the given activity and passes it to onUiAction, and whoever handles
 * that action does the loading. One colour resource id tints both the title and the button fill.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.previewState
import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.resources

/**
 * Uses sample values and the shared preview state. The !! throws if that state has no activity
 * detail.
 */
@Composable
private fun SkillTagPreview() {
    SkillTag(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        image = "https://cdn.example/assets/activities/ico_area_1.png",
        title = "Aprendizaje de conceptos y pensalmiento l\u00f3gico",
        color = CyvafenArea.PHYSICAL.resources().color,
        activity = previewState.activityDetail!!, onUiAction = {}
    )
}

/**
 * color is a colour resource id, not a packed ARGB value, because it is resolved with
 * colorResource in both places it is used.
 */
@Composable
fun SkillTag(
    modifier: Modifier = Modifier,
    image: String,
    title: String,
    color: Int,
    activity: ActivityDetailPlayerData,
    onUiAction: (UiAction) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image loads asynchronously with a crossfade. With a null content description,
        // accessibility services treat it as decorative.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(image).crossfade(true).build(),
            modifier = Modifier
                .size(30.dp)
                .clip(ShapeDefaults.ExtraSmall),
            contentDescription = null,
        )
        // weight(1f) gives the title the width left after the 30dp icon and the button. A long
        // title then wraps instead of pushing the button out of the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            text = title,
            color = colorResource(id = color),
            style = Typography.proximaNovaWithWeight(fontWeight = FontWeight.W700, size = 12)
        )
        // milestoneListSize falls back to 0 when the activity's milestone list is null. An
        // activity without milestones sends 0 rather than failing.
        Button(
            onClick = {
                onUiAction(
                    UiAction.OnLoadMilestonesClick(
                        activityId = activity.id,
                        areaId = activity.areaId,
                        milestoneListSize = activity.milestones?.size ?: 0
                    )
                )
            },
            shape = ShapeDefaults.ExtraSmall,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = color)
            ),
        ) {
            Icon(imageVector = Icons.Default.ChevronRight, contentDescription = null)
        }
    }
}
