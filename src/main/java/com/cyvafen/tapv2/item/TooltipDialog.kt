/*
 * Shows a modal tooltip listing three features, each worded with the given babyName, under a title
 * drawn over a decorative image. The caller controls visibility. The dialog stays on screen for as
 * long as it is composed. Both the system dismiss request and the confirm button call the same
 * onDismiss, which must remove the dialog from composition. Inside a white card the content stacks
 * top to bottom: the title block, three icon-and-text rows, then a full-width button.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun TooltipDialog(babyName: String, onDismiss: () -> Unit) {
    // Tapping outside is turned off, so the dialog closes only through its button or the back key.
    // dismissOnBackPress keeps its default, and both paths call onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = false
        )
    ) {
        // Height wraps the card, so the 40% black scrim spans the full width but only the
        // content's height, not the whole window.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.4f)),
            contentAlignment = Alignment.TopStart,
        ) {
            // align(Center) overrides the Box's TopStart contentAlignment, so the card sits
            // centered within the scrim.
            Card(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                shape = ShapeDefaults.ExtraSmall,
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                // In the Card's column, this box takes the size of the larger of the image and the
                // padded title, and centers itself horizontally. The image is declared first, so
                // it is drawn first and the centered title appears on top of it.
                Box(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter =  painterResource(id = R.drawable.bg_shapes),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                    // The 30dp padding keeps the title inset from the edges of the shapes image
                    // behind it.
                    Text(
                        text = stringResource(id = R.string.tooltip_title),
                        modifier = Modifier
                            .padding(30.dp)
                            .align(Alignment.Center),
                        color = colorResource(id = R.color.lochmara),
                        textAlign = TextAlign.Center,
                        style = Typography.proximaNovaExtraBold(18)
                    )
                }
                // All three rows share one layout: an icon, then text with a 30dp horizontal gap.
                // Only the icon, the string and the text color change between rows. The icons have
                // no content description, so accessibility services skip them.
                Row(
                    modifier = Modifier.padding(horizontal = 25.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_play_activities),
                        contentDescription = null
                    )
                    // babyName is passed as a format argument, so it fills the placeholder in the
                    // tooltip_item_one string.
                    Text(
                        text = stringResource(id = R.string.tooltip_item_one, babyName),
                        modifier = Modifier.padding(horizontal = 30.dp, vertical = 15.dp),
                        color = colorResource(id = R.color.picton_blue),
                        style = Typography.proximaNovaWithWeight(14, FontWeight.W600)
                    )
                }
                Row(
                    modifier = Modifier.padding(horizontal = 25.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_milestones),
                        contentDescription = null
                    )
                    // As in the first row, babyName is the format argument for tooltip_item_two.
                    Text(
                        text = stringResource(id = R.string.tooltip_item_two, babyName),
                        modifier = Modifier.padding(horizontal = 30.dp, vertical = 15.dp),
                        color = colorResource(id = R.color.tan_hide),
                        style = Typography.proximaNovaWithWeight(14, FontWeight.W600)
                    )
                }
                Row(
                    modifier = Modifier.padding(horizontal = 25.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_child_development),
                        contentDescription = null
                    )
                    // The third row fills tooltip_item_three with babyName in the same way.
                    Text(
                        text = stringResource(id = R.string.tooltip_item_three, babyName),
                        modifier = Modifier.padding(horizontal = 30.dp, vertical = 15.dp),
                        color = colorResource(id = R.color.cerise_red),
                        style = Typography.proximaNovaWithWeight(14, FontWeight.W600)
                    )
                }
                // Clicking only notifies the caller; the dialog disappears when the caller stops
                // composing it. The container color comes from the com.cyvafen.catalog R class,
                // not this module's R.
                Button(
                    onClick = {
                        onDismiss.invoke()
                    },
                    modifier = Modifier
                        .padding(30.dp)
                        .fillMaxWidth(),
                    shape = ShapeDefaults.ExtraLarge,
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = com.cyvafen.catalog.R.color.apple))
                ) { Text(text = stringResource(id = R.string.got_it)) }

            }
        }
    }
}
