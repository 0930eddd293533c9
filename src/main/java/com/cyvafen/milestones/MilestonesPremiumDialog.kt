/*
 * Shows a modal milestones promotion dialog and reports the user's choices upward as UiEvent
 * values rather than acting on them itself. The public composable passes its callback straight to
 * a private content composable, which builds a white card with an illustrated header, a body text
 * and a start button. Both the corner close icon and a dismiss request send OnDialogDismissed, so
 * the caller gets the same event for either and must remove the dialog from composition itself.
 */
package com.cyvafen.milestones

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Preview(showBackground = true)
@Composable
private fun MilestonesPremiumDialogPreview() {
    // The preview passes a no-op callback, so taps in the preview have no effect.
    MilestonesPremiumDialog(onUiEvent = {})
}

/**
 * Holds no visibility flag of its own, so the dialog stays on screen for as long as the caller
 * keeps this call in composition.
 */
@Composable
fun MilestonesPremiumDialog(onUiEvent: (UiEvent) -> Unit) {
    MilestonesPremiumDialogContent(onUiEvent)
}

@Composable
private fun MilestonesPremiumDialogContent(onUiEvent: (UiEvent) -> Unit) {
    // A dismiss request from the Dialog maps to the same event as the close icon, so the caller
    // cannot tell the two apart.
    Dialog(onDismissRequest = { onUiEvent(UiEvent.OnDialogDismissed) }) {
        Card(
            shape = ShapeDefaults.Small,
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // The Box stacks its children in order, so the background image is drawn first and
                // the close icon and title column paint over it. The fixed 300dp height bounds
                // both the cropped background and the fillMaxSize column.
                Box(modifier = Modifier.fillMaxWidth().height(300.dp), contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = painterResource(id = R.drawable.milestones_dialog_background),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )

                    // This full-width wrapper lets TopEnd alignment push the close icon to the
                    // right corner, while the outer Box keeps TopStart for the background.
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 16.dp, end = 16.dp)
                                .size(17.dp)
                                .clickableOnce {
                                    onUiEvent(UiEvent.OnDialogDismissed)
                                }
                        )
                    }
                    // The 40dp top padding moves the centred title and illustration below the
                    // close icon, so they centre within the remaining 260dp of the 300dp header.
                    Column(
                        modifier = Modifier
                            .padding(top = 40.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The white text depends on the background image behind it for contrast.
                        // The 0.7 width fraction keeps long strings wrapping near the centre.
                        Text(
                            text = stringResource(id = R.string.milestone_dialog_title),
                            modifier = Modifier
                                .fillMaxWidth(0.7f),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = Typography.proximaNovaWithWeight(
                                18,
                                FontWeight.W700
                            )
                        )

                        Image(
                            painter = painterResource(id = R.drawable.milestone_illustation),
                            contentDescription = null,
                            modifier = Modifier.size(180.dp)
                        )
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(id = R.string.milestone_dialog_content),
                    modifier = Modifier
                        .fillMaxWidth(0.8f),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(
                        16,
                        FontWeight.W400
                    )
                )

                // This spacer and the button's 16dp top padding together give 32dp between the
                // body text and the button.
                Spacer(modifier = Modifier.height(16.dp))


                // isLoading and enabled are constants, so the button never shows progress. Its
                // click only emits OnStartNowClicked and leaves any follow-up to the caller.
                ProgressButton(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .fillMaxWidth(0.9f)
                        .height(50.dp),
                    label = stringResource(id = R.string.milestone_dialog_start_now),
                    isLoading = false,
                    enabled = true,
                    onClickListener = { onUiEvent(UiEvent.OnStartNowClicked) }
                )

                // This spacer adds to the button's 16dp bottom padding, leaving 24dp between the
                // button and the card's lower edge.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
