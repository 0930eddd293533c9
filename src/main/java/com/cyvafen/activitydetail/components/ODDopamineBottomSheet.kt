/*
 * Shows a modal bottom sheet that congratulates a user by name, with a trophy image, a message
 * that names the member's relationship, and an explore-more button. The caller decides whether the
 * sheet is on screen. The sheet reports dismissal through onDismiss, either when the platform asks
 * to dismiss it or after the close icon has finished hiding it. The button reports through
 * onExploreMore and does not hide the sheet. A remembered coroutine scope runs the hide animation
 * that the close icon starts.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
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

import com.cyvafen.activitydetail.R
import com.cyvafen.common.resources.resources
import com.cyvafen.model.common.Member
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

import kotlinx.coroutines.launch

/**
 * Renders the sheet with fixed sample values and no-op callbacks, so taps in the preview have no
 * effect.
 */
@Preview
@Composable
private fun ODDopamineBottomSheetPreview() {
    ODDopamineBottomSheet(
        userName = "Dark Vader",
        userRelationship = Member.Dad,
        onDismiss = {},
        onExploreMore = {},
    )
}

@Composable
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
fun ODDopamineBottomSheet(
    userName: String,
    userRelationship: Member,
    onDismiss: () -> Unit,
    onExploreMore: () -> Unit,
) {
    // With skipPartiallyExpanded set, the sheet has no half-height stop: it opens fully expanded,
    // and hide() takes it straight to hidden.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to the composition, so a hide launched from it is cancelled if the sheet
    // leaves composition mid-animation.
    val scope = rememberCoroutineScope()
    // The relationship's string resource is resolved here, and the text fills the format argument
    // of the knowledge message further down.
    val userRelation = stringResource(
        id = userRelationship.resources().string
    )

    // onDismissRequest covers dismissals the sheet starts itself, such as a swipe down or a tap on
    // the scrim. The caller should stop composing the sheet when it is called.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = state,
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f)
    ) {
        // The bottom padding equals the navigation bar height even while the bars are hidden, so
        // the layout keeps the same bottom gap whether the bars show or not.
        Column(
            modifier = Modifier
                .padding(
                    bottom = WindowInsets
                        .navigationBarsIgnoringVisibility
                        .asPaddingValues()
                        .calculateBottomPadding()
                )
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Aligned to End, the close icon overrides the column's centre alignment and sits in
            // the top corner.
            Image(
                painter = painterResource(id = UtilitiesR.drawable.ic_close_light_gray),
                contentDescription = null,
                modifier = Modifier
                    .padding(16.dp)
                    .size(24.dp)
                    .clip(CircleShape)
                    .align(Alignment.End)
                    .clickableOnce {
                        // Animate the sheet away first, then report the dismissal once it is hidden
                        scope.launch {
                            // hide() suspends until the animation finishes, or until it is
                            // cancelled.
                            state.hide()
                        }.invokeOnCompletion {
                            // The visibility check stops a cancelled or interrupted hide from
                            // reporting a dismissal while the sheet is still showing.
                            if (!state.isVisible) {
                                onDismiss.invoke()
                            }
                        }
                    },
            )

            // userName fills the greeting string's format argument.
            Text(
                modifier = Modifier
                    .padding(bottom = 16.dp),
                text = stringResource(
                    id = R.string.activity_detail_way_to_go,
                    userName
                ),
                style = Typography.proximaNovaWithWeight(20, FontWeight.Bold).copy(
                    color = colorResource(id = UtilitiesR.color.newCyvafenBlue),
                    textAlign = TextAlign.Center
                )
            )

            Image(
                painter = painterResource(id = R.drawable.baby_trophy),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .size(180.dp),
            )

            // The two padding calls add 48dp on each side and then 50dp below. Because
            // fillMaxWidth comes after the padding, the text takes the full width minus 96dp.
            Text(
                modifier = Modifier
                    .padding(horizontal = 48.dp)
                    .padding(bottom = 50.dp)
                    .fillMaxWidth(),
                text = stringResource(
                    id = R.string.activity_detail_knowledge,
                    userRelation
                ),
                style = Typography.proximaNovaWithWeight(14, FontWeight.W400).copy(
                    color = colorResource(id = UtilitiesR.color.outer_space),
                    textAlign = TextAlign.Center
                )
            )

            // The button only forwards the tap to onExploreMore. The sheet stays open unless the
            // caller removes it.
            Button(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .padding(bottom = 32.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                shape = ShapeDefaults.ExtraSmall,
                onClick = {
                    onExploreMore()
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = UtilitiesR.color.apple)
                ),
                content = {
                    Text(
                        text = stringResource(id = R.string.activity_detail_explore_more),
                        style = Typography.proximaNovaWithWeight(16, FontWeight.SemiBold).copy(
                            color = Color.White
                        )
                    )
                }
            )
        }
    }

}
