/*
 * Shows a modal dialog that asks the user why they disliked some content. It contains a title, a
 * description, an illustration, a review text field and a send button, with a close icon laid over
 * the card's top-right corner. The typed review is kept in state local to the dialog. The send
 * button passes that text to onConfirm and is enabled only while the text is not blank. The
 * dialog's own dismiss request (back press or tapping outside) and the close icon both call
 * onDismiss.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.cyvafen.utilitiesandroid.R

/**
 * Renders with the "es" locale, so string resources such as the send label are looked up for that
 * locale.
 */
@Preview(locale = "es")
@Composable
private fun DislikeContentDialogPreview() {
    DislikeContentDialog(
        modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth(),
        dislikeTitleDialog = "Title",
        dislikeDescDialog = "Description",
        onDismiss = {},
        onConfirm = {}
    )
}

/**
 * The caller's modifier is applied to the inner Column, not to the Dialog or Card, so padding and
 * width passed in shape the card's content area. The dialog never hides itself: it stays on screen
 * until the caller stops composing it, typically from onDismiss or onConfirm.
 */
@Composable
fun DislikeContentDialog(
    modifier: Modifier = Modifier,
    dislikeTitleDialog: String,
    dislikeDescDialog: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // The review starts empty, so the send button starts disabled. Because the state is remembered
    // only while the dialog is composed, the text is lost when the caller removes the dialog and
    // shows it again.
    var userReview by remember { mutableStateOf("") }

    Dialog(onDismissRequest = onDismiss) {
        // The Box sizes itself to the card, so the close icon aligned to TopEnd overlaps the card
        // instead of taking its own row. The icon is declared after the card, so it is drawn on
        // top.
        Box(
            modifier = Modifier
                .wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            Card(
                shape = ShapeDefaults.Medium,
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) {
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = dislikeTitleDialog,
                        modifier = Modifier
                            .padding(top = 8.dp),
                        style = Typography.proximaNovaWithWeight(
                            size = 16,
                            fontWeight = FontWeight.W600
                        ).copy(
                            color = colorResource(R.color.newCyvafenBlue),
                            textAlign = TextAlign.Center
                        )
                    )

                    Text(
                        text = dislikeDescDialog,
                        modifier = Modifier
                            .padding(top = 10.dp),
                        style = Typography.proximaNovaWithWeight(
                            size = 12,
                            fontWeight = FontWeight.W300
                        ).copy(
                            color = colorResource(R.color.cyvafenBlack),
                            textAlign = TextAlign.Center
                        )
                    )

                    Image(
                        painterResource(R.drawable.ic_baby_note),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .size(150.dp)
                    )

                    // The field is controlled: it shows userReview, and each edit writes back into
                    // that state. Each write recomposes the dialog and re-evaluates the send
                    // button's enabled flag.
                    ReviewTextField(
                        modifier = Modifier
                            .padding(bottom = 4.dp)
                            .fillMaxWidth(),
                        review = userReview,
                        onTextChange = { userInput -> userReview = userInput }
                    )

                    // isBlank treats whitespace-only text as empty: "   " keeps the button
                    // disabled, while " ok " enables it and reaches onConfirm untrimmed. Disabled
                    // and enabled states use different container colors.
                    TextButton(
                        onClick = {
                            onConfirm(userReview)
                        },
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth(),
                        enabled = !userReview.isBlank(),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = colorResource(R.color.lochmara),
                            disabledContainerColor = colorResource(R.color.gull_gray),
                        )
                    ) {
                        CyvafenStyledText(
                            R.string.k7_modal_send_review,
                            style = Typography.proximaNovaWithWeight(
                                size = 12,
                                fontWeight = FontWeight.W300
                            ).copy(
                                color = colorResource(R.color.white),
                                textAlign = TextAlign.Center
                            ),
                            letterSpacingSp = 0.3F
                        )
                    }
                }
            }

            // The close icon overlays the card's top-right corner and has no content description.
            // Tapping it calls the same onDismiss as the dialog's dismiss request, so callers
            // handle both paths in one place.
            Image(
                painterResource(R.drawable.icon_close_gray),
                contentDescription = null,
                modifier = Modifier
                    .padding(10.dp)
                    .size(25.dp)
                    .align(Alignment.TopEnd)
                    .background(Color.Transparent)
                    .noClickEffect {
                        onDismiss()
                    }
            )
        }
    }
}
