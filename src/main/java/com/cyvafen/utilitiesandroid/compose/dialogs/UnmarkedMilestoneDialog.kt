/*
 * Shows a modal dialog about unmarking a milestone, with a title, an illustration, a description
 * naming the baby, a save button and an underlined go-back link. The public composable passes its
 * arguments unchanged to a private content composable, which builds the Dialog, Card and Column
 * tree. The dialog keeps no state: the dismiss request and the go-back link both call onDismiss,
 * and the button calls onSave. The caller must stop composing the dialog to hide it.
 */
package com.cyvafen.utilitiesandroid.compose.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Renders the dialog with a sample name and the default no-op callbacks.
 */
@Composable
private fun UnmarkedMilestoneDialogPreview() {
    UnmarkedMilestoneDialog("Alan")
}

/**
 * Both callbacks default to empty lambdas, so a caller that omits them gets a dialog whose button
 * and link do nothing.
 */
@Composable
fun UnmarkedMilestoneDialog(
    babyName: String,
    onDismiss: () -> Unit = {},
    onSave: () -> Unit = {},
) {
    UnmarkedMilestoneDialogContent(babyName, onDismiss, onSave)
}

@Composable
private fun UnmarkedMilestoneDialogContent(
    babyName: String,
    onDismiss: () -> Unit = {},
    onSave: () -> Unit = {},
) {
    // Back presses and taps outside the card call the same onDismiss as the go-back link.
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        Card(
            shape = ShapeDefaults.Small,
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.unmark_milestone_dialog_title),
                    color = Color(Colors.blueCola),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(20, FontWeight.W700),
                )

                Spacer(modifier = Modifier.height(16.dp))

                // A null contentDescription marks the image as decorative for accessibility. Crop
                // scales it to fill the 150 dp square and trims any overflow.
                Image(
                    painter = painterResource(
                        id = R.drawable.unmarked_milestone_doctor
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(150.dp),
                    contentScale = ContentScale.Crop,
                )

                Spacer(modifier = Modifier.height(24.dp))

                // babyName is substituted into the description resource's format placeholder.
                Text(
                    text = stringResource(
                        id = R.string.unmark_milestone_dialog_description,
                        babyName,
                    ),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W400),
                )

                Spacer(modifier = Modifier.height(32.dp))

                // isLoading and enabled are fixed, so the button always stays active and calls
                // onSave on each click.
                ProgressButton(
                    modifier = Modifier.height(50.dp),
                    label = stringResource(id = R.string.unmark_milestone_dialog_save),
                    isLoading = false,
                    enabled = true,
                    onClickListener = onSave,
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = R.string.unmark_milestone_dialog_go_back),
                    modifier = Modifier
                        // Underline drawn along the bottom edge of the text
                        .drawBehind {
                            // Converts 2 dp to pixels for the current screen. At density 3 this
                            // gives a 6 px stroke.
                            val strokeWidth = 2 * density
                            // The stroke is centred on y, so moving up by half its width keeps it
                            // inside the text's bounds. For a height of 60 px and a 6 px stroke, y
                            // is 57 and the line covers 54 to 60.
                            val y = size.height - strokeWidth / 2
                            drawLine(
                                Color.Black,
                                Offset(0f, y),
                                Offset(size.width, y),
                                strokeWidth,
                            )
                        }
                        .clickableOnce(onClick = onDismiss),
                    style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                )
            }
        }
    }
}
