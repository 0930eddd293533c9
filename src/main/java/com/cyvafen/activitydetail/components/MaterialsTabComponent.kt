/*
 * Renders an activity's materials tab: a text list of material names, or a fallback string when
 * there are none, followed by worksheet cards revealed three at a time. Paging lives in the
 * remembered currentPage counter. The show-more control increments it, which widens the sublist
 * passed to MaterialWorksheetComponent, and the control disappears once every page is shown.
 * Worksheet actions are forwarded to the caller through onUiAction.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.activitydetail.previewState
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.model.activity.v4.ActivityDetail
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.compose.Typography
import kotlin.math.ceil
import kotlin.math.min

@Composable
fun MaterialsTabComponent(
    modifier: Modifier = Modifier,
    materials: List<ActivityDetail.Activity.Materials>,
    materialsWorksheets: List<ActivityDetail.Activity.Materials>,
    onUiAction: (UiAction) -> Unit,
) {
    // Starts at 1 so the first three worksheets are visible before any click; the count is the
    // number of pages revealed so far.
    var currentPage by remember {
        mutableStateOf(1)
    }
    // Worksheets are shown three per page
    val pages = ceil(materialsWorksheets.size.toFloat().div(3)).toInt()
    Column(
        modifier = modifier,
    ) {
        val materialsList = buildString {
            if (materials.isEmpty()) {
                append(stringResource(id = R.string.just_your_imagination))
            } else {
                materials.forEach {
                    // Each name is preceded by a newline, so the text starts with an empty line
                    // before the first bullet.
                    append("\n•${it.name}")
                }
            }
        }
        Text(
            text = materialsList,
            style = Typography.proximaNovaWithWeight(
                size = 14,
                fontWeight = FontWeight.W400,
            ),
            modifier = Modifier.padding(vertical = 8.dp),
        )
        Column {
            // The end index is capped at the list size, so a final partial page works: page 3 of 7
            // worksheets gives min(9, 7) = 7 items.
            materialsWorksheets.subList(0, min(currentPage * 3, materialsWorksheets.size)).forEach {
                MaterialWorksheetComponent(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth(),
                    material = it,
                    onUiAction = onUiAction,
                )
            }
        }

        // With no worksheets pages is 0 and the control never shows; with 7, ceil(7/3) = 3, so it
        // shows on pages 1 and 2 only.
        if (currentPage < pages) {
            ShowMoreComponent(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .align(Alignment.CenterHorizontally)
                    .clickableOnce {
                        currentPage++
                    },
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun MaterialsTabComponentPreview() {
    // The same preview materials list fills both the plain list and the worksheet cards.
    MaterialsTabComponent(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        materials = previewState.activityDetail!!.materials,
        materialsWorksheets = previewState.activityDetail!!.materials,
        onUiAction = { },
    )
}
