/*
 * Shows a bottle-feeding record in a modal bottom sheet that offers edit and delete actions. The
 * caller supplies the UiState, the callbacks and a coroutine scope, while the sheet state is
 * created here. That state, the scope and the close callback all go to the header. Below the
 * header, a loading placeholder or the record's details with action buttons is shown, depending on
 * uiState.isLoading.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.cyvafen.babytracker.presentation.ui.feed.bottle.detail.effect.UiState
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun BottleFeedViewOnlySheet(
    uiState: UiState,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onClosePress: () -> Unit,
    scope: CoroutineScope,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height with no
    // half-height stop, and remembering it keeps that state across recompositions.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    GenericBottomSheet(
        modifier = Modifier.padding(bottom = androidx.compose.foundation.layout.WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues().calculateBottomPadding()),
        sheetState = sheetState,
        onCloseClick = onClosePress,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // onClosePress is passed both here and to GenericBottomSheet, and the header also
            // receives the scope and sheet state created above.
            BottomSheetHeader(stringResource(R.string.baby_tracker_bottle_feeding_detail), Color(BabyTrackOption.Feed.color), onClosePress, scope, sheetState)

            // While loading, the shimmer replaces both the details and the action buttons, so edit
            // and delete cannot be tapped before data arrives.
            if (uiState.isLoading) {
                DetailSheetShimmer(modifier = Modifier.padding(16.dp).fillMaxWidth())
            } else {
                BottleDetailDataContent(uiState)
                DetailActions(
                    positiveTextRes = R.string.edit_label,
                    negativeTextRes = R.string.baby_tracker_delete_label,
                    modifier = Modifier.padding(horizontal = 48.dp),
                    onPositiveClick = { onEditClick() },
                    onNegativeClick = { onDeleteClick() },
                    true,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BottleFeedViewOnlySheetPreview() {
    val scope = rememberCoroutineScope()
    // Only the name and gender are set; every other UiState field keeps its default.
    val uiState = UiState(
        babyName = "Alex",
        babyGender = Gender.MALE,
    )
    BottleFeedViewOnlySheet(
        uiState = uiState,
        onEditClick = {},
        onDeleteClick = {},
        onClosePress = {},
        scope = scope,
    )
}
