/*
 * Draws a section header row with a bold title on the left and, optionally, a borderless "View
 * All" button on the right. The caller controls the row through three flags: the title, whether
 * the button appears, and whether the content is still loading. While loading, both the title and
 * the button are covered by a gray placeholder with a white shimmer that restarts every 500 ms.
 * Button clicks are passed straight to the caller's callback.
 */
package com.cyvafen.tapv2.item

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
fun HeaderViewAllPreview() {
    // Shows the button and turns the loading placeholder off, so the preview renders the finished,
    // non-loading state.
    HeaderViewAll("Today's Live Classes", true, false) {}
}

/**
 * Padding is given as plain Int values and converted to dp below, so both defaults produce 16.dp
 * on each side. Because onViewAllClick is the last parameter, callers can pass it as a trailing
 * lambda.
 */
@Composable
fun HeaderViewAll(
    text: String,
    showViewAll: Boolean,
    isLoading: Boolean,
    horizontalPadding: Int = 16,
    verticalPadding: Int = 16,
    onViewAllClick: () -> Unit,
) {

    // The background is applied before the padding, so the white also fills the padded band around
    // the row. Zero elevation keeps the card flat.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
            .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp),
        shape = ShapeDefaults.ExtraSmall,
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // SpaceBetween pins the title to the start and the button to the end. When the button is
        // hidden, the title stays at the start on its own.
        Row(
            Modifier
                .background(Color.White)
                .fillMaxWidth()
                .wrapContentHeight(), Arrangement.SpaceBetween, Alignment.CenterVertically
        ) {
            // The 180x30 dp minimum size gives the placeholder a visible block even when the title
            // is short or empty during loading. Because the placeholder comes after the 2 dp top
            // padding, the shimmer starts below that inset.
            Text(
                text = text,
                modifier = Modifier
                    .defaultMinSize(minWidth = 180.dp, minHeight = 30.dp)
                    .align(Alignment.CenterVertically)
                    .padding(top = 2.dp)
                    .placeholder(
                        visible = isLoading,
                        color = Color.Gray.copy(alpha = 0.6f),
                        shape = ShapeDefaults.ExtraSmall,
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(500),
                                repeatMode = RepeatMode.Restart,
                            ),
                        )
                    ),
                color = colorResource(id = R.color.tundora),
                style = Typography.proximaNovaWithWeight(22, FontWeight.W700)
            )

            // When this is false, no button is composed, so onViewAllClick can never be called.
            if (showViewAll) {
                // The height is kept between 25 and 30 dp, and the content padding is zero so the
                // label fits. The transparent border hides the outline so the button reads as
                // text.
                OutlinedButton(
                    onClick = onViewAllClick,
                    modifier = Modifier
                        .heightIn(25.dp, 30.dp)
                        .placeholder(
                            visible = isLoading,
                            color = Color.Gray.copy(alpha = 0.6f),
                            shape = ShapeDefaults.ExtraSmall,
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = Color.White,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(500),
                                    repeatMode = RepeatMode.Restart,
                                ),
                            )
                        )
                        .clip(ShapeDefaults.ExtraSmall),
                    shape = ShapeDefaults.ExtraSmall,
                    border = BorderStroke(1.dp, Color.Transparent),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The label is a fixed string at size 18, weight 600, slightly smaller and
                    // lighter than the title's 22 at weight 700.
                    Text(
                        text = "View All", style = Typography.proximaNovaWithWeight(18, FontWeight.W600)
                    )
                }
            }
        }
    }
}
