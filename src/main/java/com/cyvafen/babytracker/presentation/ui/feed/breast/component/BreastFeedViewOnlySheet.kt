package com.cyvafen.babytracker.presentation.ui.feed.breast.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.BottomSheetHeader
import com.cyvafen.babytracker.presentation.ui.components.DetailActions
import com.cyvafen.babytracker.presentation.ui.components.DetailSheetShimmer
import com.cyvafen.babytracker.presentation.ui.components.GenericBottomSheet
import com.cyvafen.babytracker.presentation.ui.feed.breast.detail.effect.UiState
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import kotlinx.coroutines.CoroutineScope

@Preview(showBackground = true)
@Composable
private fun BreastFeedViewOnlySheetPreview() {
    BreastFeedViewOnlySheet(
        uiState = UiState(babyName = "Sample Baby", babyGender = Gender.MALE),
        onEditClick = {},
        onDeleteClick = {},
        onClosePress = {},
        scope = rememberCoroutineScope()
    )
}

/**
 * A bottom sheet that displays the details of a breast feeding session
 * or shows a shimmer loading state while data is being fetched.
 *
 * This composable presents a modal bottom sheet with the breastfeeding
 * detail content and the available actions (edit/delete).
 *
 * Displays a shimmer skeleton when [UiState.isLoading] is true.
 *
 * Example usage:
 * ```
 * BreastFeedViewOnlySheet(
 *     uiState = uiState,
 *     onEditClick = { /* handle edit */ },
 *     onDeleteClick = { /* handle delete */ },
 *     onClosePress = { /* close sheet */ },
 *     scope = coroutineScope
 * )
 * ```
 *
 * @param uiState The current [UiState] to render (loading or data)
 * @param onEditClick Callback invoked when the user clicks the "Edit" button
 * @param onDeleteClick Callback invoked when the user clicks the "Delete" button
 * @param onClosePress Callback invoked when the sheet is closed by the user
 * @param scope [CoroutineScope] used to manage coroutines inside the sheet
 *
 * @see BreastDetailDataContent
 * @see DetailSheetShimmer
 * @see DetailActions
 */
@Composable
fun BreastFeedViewOnlySheet(
    uiState: UiState,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onClosePress: () -> Unit,
    scope: CoroutineScope,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-height stop on open or drag. This same state object is handed to the header, so both
    // act on one sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The bottom padding uses the navigation-bar inset ignoring visibility, so the content stays
    // clear of the bar's area and the padding stays the same whether the bars are shown or hidden.
    GenericBottomSheet(
        modifier = Modifier.padding(
            bottom = WindowInsets.navigationBarsIgnoringVisibility
                .asPaddingValues().calculateBottomPadding()
        ),
        sheetState = sheetState,
        onCloseClick = onClosePress,
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The header gets the shared sheetState and the caller's scope, so it can act on
                // this sheet from its close action as well as calling onClosePress.
                BottomSheetHeader(
                    text = stringResource(R.string.baby_tracker_breastfeeding_detail),
                    color = Color(BabyTrackOption.Feed.color),
                    onClosePress = onClosePress,
                    scope = scope,
                    sheetState = sheetState,

                    )

                // While loading, only the shimmer is shown and the edit/delete actions are left
                // out, so neither callback can fire before the data is there.
                if (uiState.isLoading) {
                    DetailSheetShimmer(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                    )
                } else {
                    BreastDetailDataContent(uiState)

                    // Actions exist only in the loaded branch, which is why isSaveEnable is always
                    // true here.
                    DetailActions(
                        positiveTextRes = R.string.edit_label,
                        negativeTextRes = R.string.baby_tracker_delete_label,
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .padding(horizontal = 48.dp),
                        onPositiveClick = { onEditClick() },
                        onNegativeClick = { onDeleteClick() },
                        isSaveEnable = true
                    )
                }
            }
        }
    )
}
