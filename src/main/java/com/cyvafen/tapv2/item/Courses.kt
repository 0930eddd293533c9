/*
 * Shows a header with a view-all link above a horizontal row of course cards, or a three-card
 * loading placeholder. Clicks from the header, from each course and from the trailing card are
 * passed to the caller through onUiAction and are not handled here.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyvafen.model.onlineprograms.OnlineProgramResponse
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R

@Composable
fun Courses(
    courses: List<OnlineProgramResponse>,
    isLoading: Boolean,
    onUiAction: (UiAction) -> Unit,
) {
    // An empty list also shows the placeholder, so with zero courses the row never appears, even
    // after loading ends.
    if (isLoading || courses.isEmpty()) {
        GenericLoadingCardListWithHeader(
            itemCount = 3,
            width = 270,
            height = 230,
            showHeaderViewAll = false
        )
    } else {
        // The scroll position survives recomposition only while this branch stays active. If
        // isLoading turns true, the state is dropped and the row restarts at its first item.
        val rowState: LazyListState = rememberLazyListState()

        Column(
            modifier = Modifier
                .padding(top = 4.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This is hard-coded to false because this branch only runs once loading has finished.
            HeaderViewAll(
                text = stringResource(id = R.string.courses),
                showViewAll = true,
                isLoading = false,
                onViewAllClick = {
                    onUiAction(UiAction.OnViewAllCoursesClick)
                }
            )

            LazyRow(
                state = rowState,
                modifier = Modifier
                    .background(Color.White)
                    .padding(start = 0.dp)
            ) {
                itemsIndexed(courses) { index, course ->
                    val isLast = index == courses.size - 1
                    CourseItem(
                        item = course,
                        onUiAction = onUiAction
                    )

                    // The view-all card is emitted inside the same lazy item as the last course,
                    // so it scrolls with that item rather than being an item of its own.
                    if (isLast) {
                        GenericViewAllCard(
                            title = stringResource(id = R.string.view_experts_card_title),
                            description = stringResource(id = R.string.view_experts_card_description),
                            buttonText = stringResource(id = R.string.view_experts),
                            drawable =  R.drawable.ic_all_experts,
                            backgroundColor = R.color.cyvafenPurple,
                            onClick = {
                                onUiAction(UiAction.OnViewAllCoursesCardClick)
                            }
                        )
                    }
                }
            }
        }
    }
}
