/*
 * Shows an expert's name and description in a modal bottom sheet that opens fully expanded, with a
 * white body, a half-transparent black scrim and no drag handle. Two paths reach the caller's
 * onDismiss: the sheet's own dismiss request, and the callback given to the header, which first
 * animates the sheet hidden. The name and description are stacked in a padded column, split by a
 * divider.
 */
package com.cyvafen.calendar.eventdetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.calendar.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

import kotlinx.coroutines.launch

/**
 * Renders the sheet in the IDE preview, with a dismiss callback that does nothing.
 */
@Composable
@Preview
private fun ExpertDescriptionBottomSheetPreview() {
    ExpertDescriptionBottomSheet(
        expert = "",
        description = "",
        onDismiss = {},
    )
}

@Suppress("detekt:LongMethod")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpertDescriptionBottomSheet(
    modifier: Modifier = Modifier,
    expert: String,
    description: String,
    onDismiss: () -> Unit,
) {
    // Skipping the partially expanded state means the sheet is either fully open or hidden, never
    // half-height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Tied to this composition, so a running hide animation is cancelled if the sheet leaves the
    // composition; it is also passed on to the header.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5F),
        dragHandle = null,
        content = {
            BottomSheetHeader(
                stringResource(R.string.calendar_about_the_expert),
                colorResource(id = color.newCyvafenBlue),
                {
                    // hide() suspends until the hide animation ends, so onDismiss waits for it.
                    scope.launch {
                        sheetState.hide()
                    }.invokeOnCompletion {
                        // The completion handler also runs after cancellation, so this check stops
                        // onDismiss from firing while the sheet is still showing.
                        if (!sheetState.isVisible) {
                            onDismiss()
                        }
                    }
                },
                scope,
                sheetState,
            )
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Name line: 16 sp at weight 700, in the same colour as the description.
                Text(
                    text = expert,
                    style =
                        Typography
                            .proximaNovaWithWeight(16, FontWeight.W700)
                            .copy(
                                color = colorResource(id = color.tundora),
                            ),
                )
                // Leaves 16 dp above and 24 dp below, so the description sits further from the
                // rule than the name.
                HorizontalDivider(
                    modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
                    color = colorResource(id = color.iron),
                )
                // Body text: 14 sp at regular weight 400.
                Text(
                    text = description,
                    style =
                        Typography
                            .proximaNovaWithWeight(14, FontWeight.W400)
                            .copy(
                                color = colorResource(id = color.tundora),
                            ),
                )
            }
        },
    )
}
