/*
 * Renders one activity material as a white card with a PDF icon on a tinted strip beside the
 * material's name. A tap is passed to the caller as a worksheet-click UiAction carrying the
 * material's id and worksheet link. The card keeps no state of its own, so the caller's handler
 * decides what the click does. A preview draws it from the first material of the shared preview
 * state.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.previewState
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun MaterialWorksheetComponent(
    modifier: Modifier = Modifier,
    material: ActivityDetail.Activity.Materials,
    onUiAction: (UiAction) -> Unit,
) {
    Card(
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        modifier = modifier
            .clickableOnce {
                // A null worksheet becomes an empty string through orEmpty, so the action always
                // carries a non-null URL and the handler must treat an empty one itself.
                onUiAction(
                    UiAction.OnWorksheetClick(
                        worksheetId = material.id,
                        worksheetUrl = material.worksheet.orEmpty()
                    )
                )
            },
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 56dp height caps the icon: 8dp padding on each side leaves 40dp, so the
            // image's 48dp height request is held to 40dp.
            Box(
                modifier = Modifier
                    .height(56.dp)
                    .background(colorResource(R.color.pomegranate_50)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.resource_pdf),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                        .height(48.dp),
                    contentScale = ContentScale.Inside
                )
            }
            // Added after the icon box, this fills the rest of the row's width, and a null name
            // shows as empty text.
            Text(
                text = material.name.orEmpty(),
                style = Typography.proximaNovaWithWeight(14, FontWeight.W400),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )
        }
    }
}


@Preview
@Composable
private fun MaterialWorksheetComponentPreview() {
    // The preview throws if the preview state has no activity detail (!!) or if its materials list
    // is empty (first()).
    val mockData = previewState.activityDetail!!

    MaterialWorksheetComponent(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        material = mockData.materials.first(),
        onUiAction = {}
    )
}
