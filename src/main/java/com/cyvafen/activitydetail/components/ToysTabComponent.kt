/*
 * Shows a list of toys that grows three at a time, with a show-more control below it. The current
 * page count is kept as local state, and it decides how many toys from the start of the list are
 * drawn. Each visible toy is drawn by ToyComponent and passes its actions straight to onUiAction.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.activitydetail.previewState
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.model.activity.player.ActivityToy
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import kotlin.math.ceil
import kotlin.math.min

@Preview(showBackground = true)
@Composable
private fun ToysTabComponentPreview() {
    ToysTabComponent(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        toys = previewState.activityDetail!!.toys,
        onUiAction = {},
    )
}

/**
 * Sets how many more toys each page reveals.
 */
private const val MAX_ITEMS_PER_PAGE = 3

@Composable
fun ToysTabComponent(
    modifier: Modifier = Modifier,
    toys: List<ActivityToy>,
    onUiAction: (UiAction) -> Unit,
) {
    var currentPage by remember { mutableStateOf(1) }
    // Rounds up so that a partly filled last page still counts: 7 toys give ceil(7 / 3.0) = 3
    // pages, and an empty list gives 0.
    val totalPages = ceil(toys.size.toFloat() / MAX_ITEMS_PER_PAGE).toInt()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Caps the count at the list size so subList stays in range: page 3 of 7 toys gives min(9,
        // 7) = 7.
        val displayedItems = min(currentPage * MAX_ITEMS_PER_PAGE, toys.size)
        toys.subList(0, displayedItems).forEach {
            ToyComponent(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                activityToy = it,
                onUiAction = onUiAction,
            )
        }
        // Hides the control once every page is shown, and also for an empty list, where totalPages
        // is 0.
        if (currentPage < totalPages) {
            ShowMoreComponent(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .align(Alignment.CenterHorizontally)
                    .clickableOnce {
                        // Each tap reveals three more toys on the next recomposition.
                        currentPage++
                    },
            )
        }
    }
}
