/*
 * Shows a modal bottom sheet that asks where to save a calendar event and offers two options.
 * Tapping an option first animates the sheet hidden and only then calls onSave: true for the
 * option built from the google string and icon, false for the one built from the cyvafen
 * resources. Dismissing the sheet in any other way goes straight to onDismiss. SaveOption draws
 * each option as an icon beside a label, and the caller supplies the click handling and width.
 */
package com.cyvafen.calendar.eventdetail.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.calendar.R
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

import kotlinx.coroutines.launch

@Composable
fun SaveEventSheet(
    onDismiss: () -> Unit,
    onSave: (Boolean) -> Unit
) {
    // The sheet opens fully expanded, and skipHiddenState is false so that the hide() calls below
    // are allowed to move the sheet to its hidden state.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = false
    )
    // Click callbacks are not coroutines, so this scope is what runs the suspending hide()
    // animation.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = ShapeDefaults.ExtraSmall,
        containerColor = Color.White,
        scrimColor = Color.Black.copy(
            alpha = 0.5f
        ),
        dragHandle = null
    ) {
        // The padding is taken while ignoring visibility, so the content keeps clear of the
        // navigation bar area even while the bars are hidden.
        val navigationBarPadding = WindowInsets.navigationBarsIgnoringVisibility
            .asPaddingValues()
            .calculateBottomPadding()
        Column(
            modifier = Modifier
                .padding(bottom = navigationBarPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(22.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.calendar_event_title),
                style = Typography.proximaNovaWithWeight(20, FontWeight.W700)
                    .copy(color = Color.Black)
            )
            SaveOption(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableOnce {
                        // invokeOnCompletion runs whether hide() finished or was cancelled, so the
                        // isVisible check stops onSave from firing if, for example, a drag
                        // interrupts the animation and leaves the sheet showing.
                        scope.launch { sheetState.hide() }
                            .invokeOnCompletion {
                                if (!sheetState.isVisible) {
                                    onSave(true)
                                }
                            }
                    },
                text = R.string.calendar_save_event_options_google,
                icon = UtilR.drawable.classrooms_save_event_google_icon
            )
            SaveOption(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableOnce {
                        // This mirrors the first option but reports false, so the caller can tell
                        // the two choices apart only by this flag.
                        scope.launch { sheetState.hide() }
                            .invokeOnCompletion {
                                if (!sheetState.isVisible) {
                                    onSave(false)
                                }
                            }
                    },
                text = R.string.calendar_save_event_options_cyvafen,
                icon = UtilR.drawable.classrooms_save_event_cyvafen_icon
            )

        }
    }
}

/**
 * The caller's modifier is applied to the whole row, so the click area covers both the icon and
 * the label.
 */
@Composable
private fun SaveOption(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    @DrawableRes icon: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image has no content description because the label next to it names the option; Crop
        // fills the 32dp square.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp),
            contentScale = ContentScale.Crop
        )
        Text(
            text = stringResource(text),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
                .copy(color = Color.Black)
        )
    }
}

/**
 * The preview passes no-op callbacks, so tapping an option only plays the hide animation.
 */
@Preview(device = "id:pixel_8")
@Composable
private fun SaveEventSheetPreview() {
    SaveEventSheet({}, {})
}
