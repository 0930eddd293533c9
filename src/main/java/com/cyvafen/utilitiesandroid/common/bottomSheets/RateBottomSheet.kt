/*
 * Shows a modal bottom sheet that asks whether content was helpful with a thumbs up or down
 * choice, takes an optional free-text comment and hands both to the caller on submit. The rating
 * and comment are held in remembered state inside the composable. The rating starts as null and
 * gates the submit button until the user picks a side. The close icon and the submit button both
 * start the sheet's hide animation in a coroutine and call back only once the sheet is actually
 * hidden. A scrim tap, swipe or back press calls onDismiss directly.
 */
package com.cyvafen.utilitiesandroid.common.bottomSheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.CommentComponent
import com.cyvafen.utilitiesandroid.common.RateComponent
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

import kotlinx.coroutines.launch

/**
 * Renders the sheet on a small phone device with no-op callbacks, so nothing is reported when the
 * buttons are tapped.
 */
@Preview(
    device = "id:small_phone"
)
@Composable
private fun RateBottomSheetPreview() {
    RateBottomSheet(
        onDismiss = {},
        onSubmit = { _, _ -> },

    )
}

/**
 * onThumbsUpClick is called for both choices: it receives true after a thumbs up and false after a
 * thumbs down. onSubmit receives the chosen rating and the comment text.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun RateBottomSheet(
    onDismiss: () -> Unit,
    onSubmit: (Boolean, String) -> Unit,
    onThumbsUpClick: (Boolean) -> Unit = {},
) {
    // Skipping the partially expanded state makes the sheet open at full height, and hide() goes
    // straight to hidden with no half-height stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Click handlers are not suspend contexts, so this composition-bound scope launches the
    // suspending hide() calls.
    val scope = rememberCoroutineScope()
    // Held with remember, so the text survives recomposition but starts empty again whenever this
    // composable leaves and re-enters the composition.
    var comment by remember { mutableStateOf("") }
    // Tri-state: null means no choice yet, true means thumbs up and false means thumbs down. It
    // drives both the selection shown and whether submit is enabled.
    val contentRate: MutableState<Boolean?> = remember { mutableStateOf(null) }

    // The sheet is already going away when this request fires, so onDismiss is called without a
    // separate hide().
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
        },
        sheetState = sheetState,
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f),
    ) {
        // Pads the bottom by the navigation bar inset measured even while the bars are hidden, so
        // the content keeps clear of that area in either case.
        Column(
            modifier = Modifier
                .padding(
                    bottom = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues()
                        .calculateBottomPadding()
                )
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_close_dark_gray),
                contentDescription = null,
                modifier = Modifier
                    .padding(16.dp)
                    .size(24.dp)
                    .clip(CircleShape)
                    .align(Alignment.End)
                    .clickableOnce {
                        // The completion handler runs whether the hide finishes or is cancelled.
                        // The isVisible check limits onDismiss to the case where the sheet really
                        // closed.
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            if (!sheetState.isVisible) {
                                onDismiss()
                            }
                        }

                    }
            )
            // Centered title inset 56dp on each side, so it sits well inside the close icon's
            // column.
            Text(
                text = stringResource(R.string.rate_bottom_sheet_rate_content),
                modifier = Modifier
                    .padding(horizontal = 56.dp)
                    .padding(bottom = 32.dp)
                    .fillMaxWidth(),
                style = Typography.proximaNovaWithWeight(20, FontWeight.W700).copy(
                    color = colorResource(id = R.color.newCyvafenBlue),
                    textAlign = TextAlign.Center
                )
            )
            // Each handler stores the choice before reporting it. Because contentRate is non-null
            // by then, the `?: false` fallback never applies, and the callback gets exactly the
            // value that was tapped.
            RateComponent(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 32.dp)
                    .fillMaxWidth(),
                isSelected = contentRate.value,
                onThumbsUpClick = {
                    contentRate.value = true
                    onThumbsUpClick(contentRate.value ?: false)
                },
                onThumbsDownClick = {
                    contentRate.value = false
                    onThumbsUpClick(contentRate.value ?: false)
                },
                helpfulContentText = stringResource(R.string.rate_bottom_sheet_helpful_content),
                yesText = stringResource(R.string.rate_bottom_sheet_yes),
                noText = stringResource(R.string.rate_bottom_sheet_no),
            )
            // Controlled field: every edit is written back to comment, and the next recomposition
            // shows it. maxCharsText is only passed along as display text; no length limit is
            // applied here.
            CommentComponent(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 48.dp)
                    .fillMaxWidth(),
                comment = comment,
                onCommentChange = {
                    comment = it
                },
                tellUsMoreText = stringResource(R.string.rate_bottom_sheet_tell_us_more),
                insertNotesPlaceholder = stringResource(R.string.rate_bottom_sheet_insert_notes),
                maxCharsText = stringResource(R.string.rate_bottom_sheet_comment_max_chars)
            )
            // isLoading is fixed at false, so no progress state is ever shown. The button enables
            // as soon as any rating, up or down, is chosen.
            ProgressButton(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .padding(bottom = 32.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                label = stringResource(R.string.rate_bottom_sheet_submit),
                isLoading = false,
                enabled = contentRate.value != null,
                enabledColor = colorResource(id = R.color.newCyvafenBlue),
                disabledColor = colorResource(id = R.color.gull_gray),
            ) {
                // The sheet's hide animation runs first, and onSubmit fires only once the sheet is
                // no longer visible. If the hide is interrupted and the sheet stays up, nothing is
                // submitted. The `!!` relies on the button firing only while enabled is true,
                // which requires contentRate to be non-null.
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) {
                        // The comment is passed as typed, so it may be an empty string when the
                        // user wrote nothing.
                        onSubmit(contentRate.value!!, comment)
                    }
                }
            }
        }

    }
}
