/*
 * Draws the milestone update header as a fixed-height white card. Inside it are a cropped
 * background picture, a close icon in the top-right corner, and a centred title above a row that
 * pairs an illustration with description text. The only output is the onUiEvent callback, which
 * receives UiEvent.DismissUpdateMilestones when the close icon is tapped.
 */
package com.cyvafen.milestones.update.v2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.milestones.R
import com.cyvafen.milestones.UiEvent
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * Renders the header with an empty handler, so tapping the close icon in the preview does nothing.
 */
@Preview
@Composable
private fun MilestonesHeaderPreview() {
    MilestonesHeader {}
}

/**
 * onUiEvent defaults to a no-op, so callers must pass a handler for the close icon to dismiss
 * anything.
 */
@Composable
internal fun MilestonesHeader(
    onUiEvent: (UiEvent) -> Unit = {},
) {
    // The card is 180dp tall and the background below is 175dp, so the white container colour can
    // show along the bottom edge.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
    ) {
        // Children of the Box are drawn in order: the background first, then the close icon, then
        // the text column on top.
        Box(
            contentAlignment = Alignment.TopCenter,
        ) {
            // Crop scales the picture to cover the full 175dp height and width, clipping any
            // overflow instead of leaving bars.
            Image(
                painter = painterResource(
                    R.drawable.weeklyplan_milestones_background
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(175.dp),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )

            // align(TopEnd) overrides the Box's TopCenter default for this child only. Because
            // padding comes before size, the 25dp tappable icon sits 8dp in from the top and end
            // edges.
            Image(
                painter = painterResource(
                    R.drawable.ic_close_light_gray
                ),
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp)
                    .size(25.dp)
                    .align(Alignment.TopEnd)
                    .clickableOnce(
                        onClick = { onUiEvent(UiEvent.DismissUpdateMilestones) }
                    ),
                contentDescription = null
            )

            // The 24dp top padding pushes the title down. SpaceBetween then keeps the title at the
            // top and the row at the bottom of the remaining height.
            Column(
                modifier = Modifier.fillMaxSize().padding(top = 24.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.weeklyplan_milestone_header_title),
                    color = Color.White,
                    style = Typography.proximaNovaWithWeight(
                        size = 16,
                        fontWeight = FontWeight.W700
                    )
                )
                // Inside the 16dp horizontal inset, SpaceBetween puts the illustration at the
                // start and the text after it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With the default Fit scaling, BottomCenter keeps the illustration at the
                    // bottom of its 150dp square when its proportions leave vertical space.
                    Image(
                        painter = painterResource(id = R.drawable.ic_weeklyplan_milestone_baby),
                        contentDescription = null,
                        modifier = Modifier.size(150.dp),
                        alignment = Alignment.BottomCenter
                    )
                    // Keeps at least 16dp between the illustration and the text, even when the
                    // text takes all the remaining width.
                    Spacer(Modifier.width(16.dp))
                    // The colour is set by copying the style here, while the title passes colour
                    // as a parameter; both end up white.
                    Text(
                        text = stringResource(R.string.weeklyplan_milestone_header_description),
                        style = Typography.proximaNovaWithWeight(
                            size = 12,
                            fontWeight = FontWeight.W400
                        ).copy(color = Color.White)
                    )
                }
            }
        }
    }
}
