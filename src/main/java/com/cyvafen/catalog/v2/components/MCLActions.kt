/*
 * Shows a white, raised card with a row of four equal-width buttons for one master class lesson:
 * done, save, rate and share. Each icon, and the save label, is chosen from flags on
 * uiState.masterClassLessonDetail, so the card redraws when that state changes. Taps do not change
 * state here; they are passed to onUiAction as UiAction values for the caller to handle. Done and
 * save actions carry the lesson id, or -1 if the id is null.
 */
package com.cyvafen.catalog.v2.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.catalog.v2.masterclasses.masterClassLesson.UiAction
import com.cyvafen.catalog.v2.masterclasses.masterClassLesson.UiState
import com.cyvafen.model.masterClassLesson.MasterClasLessonDetailResponse
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.ActionButton

@Preview
@Composable
private fun MCLActionsComposablePreview() {
    // The empty trailing lambda means taps in the preview send nothing.
    MCLActionsComposable(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        uiState = UiState(
            masterClassLessonDetail = MasterClasLessonDetailResponse(
                true, null, null, true, null, null,
                true, null, null, false, null, null,
                null, false, null, 1, 1, 1, null
            )
        )
    ) { }
}

@Composable
fun MCLActionsComposable(
    modifier: Modifier = Modifier, uiState: UiState,
    onUiAction: (action: UiAction) -> Unit
) {
    ActionsCard(modifier = modifier) {
        // Every button uses weight(1f), so the row's width, less its 8dp side padding, is split
        // evenly four ways.
        Row(
            modifier = Modifier.padding(
                vertical = 16.dp,
                horizontal = 8.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon is on only when completed is exactly true; a missing detail or a null flag
            // shows the off icon.
            ActionButton(
                modifier = Modifier.weight(1f),
                label = R.string.done_text,
                icon = if (uiState.masterClassLessonDetail?.completed == true)
                    R.drawable.ic_done_on
                else R.drawable.ic_done_off,
                textColor = R.color.gull_gray
            ) {
                // Only an explicit false sends OnMaskAsDone, so tapping a lesson that is already
                // completed, or one with no detail loaded, does nothing and cannot undo it here.
                if (uiState.masterClassLessonDetail?.completed == false) {
                    onUiAction(
                        UiAction.OnMaskAsDone(
                            uiState.masterClassLessonDetail?.id ?: -1
                        )
                    )
                }

            }
            // The label and icon both switch on faved == true, so they always show the same saved
            // or unsaved state.
            ActionButton(
                modifier = Modifier.weight(1f),
                label = if (uiState.masterClassLessonDetail?.faved == true)
                    R.string.saved
                else R.string.save,
                icon = if (uiState.masterClassLessonDetail?.faved == true) R.drawable.blue_ic_favorite_on else R.drawable.ic_favorite_off,
                textColor = R.color.gull_gray
            ) {
                // Only an explicit false sends OnFavorite; any other loaded detail sends
                // OnUnFavorite. A missing detail makes the tap do nothing, as with the done
                // button.
                if (uiState.masterClassLessonDetail?.faved == false) {
                    onUiAction(
                        UiAction.OnFavorite(
                            uiState.masterClassLessonDetail?.id ?: -1
                        )
                    )
                } else if (uiState.masterClassLessonDetail != null) {
                    onUiAction(
                        UiAction.OnUnFavorite(
                            uiState.masterClassLessonDetail?.id ?: -1
                        )
                    )
                }

            }
            // The icon reflects the rate flag, but the tap does not check it and always asks for
            // the rate sheet, even with no detail loaded.
            ActionButton(
                modifier = Modifier.weight(1f),
                label = R.string.rate_text,
                icon = if (uiState.masterClassLessonDetail?.rate == true) R.drawable.ic_rate_on else R.drawable.ic_rate_off,
                textColor = R.color.gull_gray
            ) {
                onUiAction(UiAction.OnShowRateBottomSheet)
            }
            // The icon is fixed and the tap always sends OnShare, with no lesson id attached.
            ActionButton(
                modifier = Modifier.weight(1f),
                label = R.string.share,
                icon = R.drawable.ic_share_off,
                textColor = R.color.gull_gray
            ) { onUiAction(UiAction.OnShare) }
        }

    }
}

/**
 * Wraps body in a Material 3 Card with the small shape, a white container and 4dp elevation; the
 * caller's modifier sizes the card, while the content sets its own padding.
 */
@Composable
fun ActionsCard(
    modifier: Modifier = Modifier,
    body: @Composable () -> Unit
) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small, colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ), elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),

        ) {
        body()
    }
}
