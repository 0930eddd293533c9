/*
 * Shows a modal card dialog whose title color, icon and description come from the area chosen by
 * areaId. It ends with one button and, when more assessments remain, an underlined text link. The
 * public function only forwards its arguments to the private composable that builds the layout.
 * The isLastAssessment flag decides both the button label and which callback the button runs:
 * onFinish on the last assessment, onContinue otherwise. onSkip is reachable only through the
 * link.
 */
package com.cyvafen.initialassessment.ia.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import com.cyvafen.initialassessment.R
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.dopamineResources
import com.cyvafen.utilitiesandroid.resources

/**
 * Callers may leave out any callback; an omitted one falls back to an empty lambda, so the
 * matching tap does nothing.
 */
@Composable
fun DopamineShotDialog(
    areaId: Int,
    isLastAssessment: Boolean,
    onFinish: () -> Unit = {},
    onSkip: () -> Unit = {},
    onContinue: () -> Unit = {},
) {
    DopamineShotDialogContent(
        areaId,
        isLastAssessment,
        onFinish,
        onSkip,
        onContinue
    )
}

@Composable
private fun DopamineShotDialogContent(
    areaId: Int,
    isLastAssessment: Boolean,
    onFinish: () -> Unit = {},
    onSkip: () -> Unit = {},
    onContinue: () -> Unit = {},
) {
    val context = LocalContext.current
    // The area is resolved once per composition, and both the title color and the text and image
    // resources below come from this one value.
    val area = CyvafenArea.fromId(areaId)
    // getColor returns a packed ARGB Int, which the title wraps with Color(areaColor) to use as
    // its text color.
    val areaColor = ContextCompat.getColor(context, area.resources().color)
    val resources = area.dopamineResources()
    // This label is chosen by the same flag as the callback at the button, so the text and the
    // action stay matched.
    val buttonText = if (isLastAssessment)
        stringResource(R.string.dopamineshot_dialog_finish)
    else
        stringResource(R.string.dopamineshot_dialog_continue)

    // Back press and outside taps are turned off, so neither gesture asks to dismiss the dialog;
    // the dialog closes only through the caller's callbacks.
    Dialog(
        onDismissRequest = { onContinue() },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Card(
            shape = ShapeDefaults.Small,
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // Vertical scrolling keeps the 175dp image, the texts and the button reachable when
            // they are taller than the dialog.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 32.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(resources.title),
                    color = Color(areaColor),
                    style = Typography.proximaNovaWithWeight(20, FontWeight.W700),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(16.dp))
                Image(
                    painterResource(resources.icon),
                    null,
                    Modifier.size(175.dp),
                    contentScale = ContentScale.Fit
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    stringResource(resources.description),
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W400),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(32.dp))

                // Loading and enabled are fixed, so the button is always shown tappable, with no
                // progress state.
                ProgressButton(label = buttonText, isLoading = false, enabled = true, modifier = Modifier.height(50.dp)) {
                    if (isLastAssessment) onFinish() else onContinue()
                }

                // The skip link is composed only while more assessments remain; on the last one
                // the button is the only way out.
                if (!isLastAssessment) {
                    Spacer(Modifier.height(16.dp))
                    // Underline drawn under the text, centered on the bottom edge
                    val underlineModifier = Modifier
                        .drawBehind {
                            // The width is in pixels (2dp × density); for example, at density 3 it
                            // is 6px, so y = height − 3 and the whole stroke lies inside the
                            // text's bounds.
                            val strokeWidth = 2f * density
                            val y = size.height - strokeWidth / 2

                            drawLine(
                                Color.Black,
                                Offset(0f, y),
                                Offset(size.width, y),
                                strokeWidth
                            )
                        }
                        .clickableOnce { onSkip() }

                    Text(
                        stringResource(R.string.dopamineshot_dialog_finish_later),
                        modifier = underlineModifier,
                        style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                    )
                }
            }
        }
    }
}
