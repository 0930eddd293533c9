/*
 * Renders a card for one plan item: a 140dp header image with a centred play badge and an overlay
 * row along its bottom edge, followed by a text block. The header loads the remote thumbnail with
 * Coil when `size3` is present and otherwise shows a bundled drawable. The overlay row depends on
 * whether the content is locked. If locked, it shows only a premium tag. If not, it shows the
 * video length and the action tags. The text below depends on the content's area id. The preview
 * passes the first `Item` from the fake tap state into a 230dp-wide, full-height card.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.tap.Item
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull

/**
 * `first()` throws `NoSuchElementException` if `currentPlan` holds no `Item`, so the preview only
 * renders while the fake data contains at least one.
 */
@Preview(showBackground = true)
@Composable
fun ActivityCardV2Preview() {
    Box(
        Modifier
            .padding(16.dp)
    ) {
        ActivityCardV2(
            modifier = Modifier
                .fillMaxHeight()
                .width(230.dp),
            item = fakeTapStatePreviewData.currentPlan.filterIsInstance<Item>().first()
        )
    }
}

/**
 * Stateless: the card reads everything it shows from `item` on each recomposition. The caller's
 * modifier sets the card's size, and the card only fixes its shape, white container and 4dp
 * elevation.
 */
@Composable
fun ActivityCardV2(
    modifier: Modifier = Modifier,
    item: Item,
) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(4.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Children of a Box draw in declaration order. The image comes first, then the play
            // badge, then the overlay row. Moving the image later would cover the badge and the
            // row.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {

                // Both branches use the same full width and 140dp height, so the card's layout
                // does not shift when a thumbnail is missing.
                if (item.content.thumbnails.size3.isNotNull()) {
                    // The request is rebuilt each time this branch recomposes, using the context
                    // read from the composition.
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(item.content.thumbnails.size3)
                        .build()

                    AsyncImage(
                        model = request,
                        contentDescription = "",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp)
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.baby_paint),
                        contentDescription = "",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp)
                    )
                }

                // The badge is centred within the header Box. That Box takes its height from the
                // 140dp image, its tallest child, so the badge sits at the middle of the image.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(40.dp)
                        .clip(ShapeDefaults.ExtraLarge)
                        .background(Color.Black.copy(alpha = 0.5f))
                ) {
                    Image(
                        painter = painterResource(com.cyvafen.todayplan.R.drawable.ic_play),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }

                // Both rows share the same gradient, padding and bottom alignment. The vertical
                // gradient runs from transparent at the top to white at the bottom, which blends
                // the image into the white card container. Locked content hides the duration and
                // the favourite, completed and viewed indicators.
                if (item.content.locked) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color.Transparent,
                                        Color.White
                                    )
                                )
                            )
                            .padding(8.dp)
                            .align(Alignment.BottomCenter),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        TagPremiumItem()
                    }
                } else {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color.Transparent,
                                        Color.White
                                    )
                                )
                            )
                            .padding(8.dp)
                            .align(Alignment.BottomCenter),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The duration chip appears only when `videoLength` is non-null. Without
                        // it, the spacer still pushes the action tags to the end of the row.
                        item.content.videoLength?.let { videoLength ->
                            DurationComponent(
                                modifier = Modifier
                                    .clip(ShapeDefaults.ExtraSmall)
                                    .background(Color.Black.copy(alpha = 0.5f))
                                    .padding(8.dp),
                                duration = videoLength
                            )
                        }

                        // Weight 1f takes all the width left after the chip and the tags, so the
                        // tags sit at the right edge.
                        Spacer(modifier = Modifier.weight(1f))

                        // The favourite mark shows when either the item-level flag or the
                        // content-level `faved` flag is true.
                        TagContentActionsItem(
                            isFavorite = item.isFavorite || item.content.faved,
                            completed = item.completed,
                            viewed = item.viewed,
                        )
                    }
                }
            }

            // `fillMaxSize` fills whatever height the caller gives the card below the header.
            // `Arrangement.Center` then centres the text vertically in that remainder. For
            // example, the preview's full-height card gives a centred text block.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {

                // Development areas show the skill in focus; other content shows its own name
                val areaDescription = if (item.content.areaId in CyvafenArea.PHYSICAL.id..CyvafenArea.SOCIAL_EMOTIONAL.id) {
                    // The `..` range is inclusive, so an area id equal to either bound takes this
                    // branch. The check depends on the area ids between those two bounds being
                    // ordered. A null `skillTitle` still takes this branch rather than falling
                    // back to the content name.
                    stringResource(com.cyvafen.todayplan.R.string.dap_focus_on, item.content.skillTitle ?: "")
                } else {
                    item.content.name
                }
                // Text longer than three lines is cut off at the third line, using the default
                // overflow behaviour.
                Text(
                    text = areaDescription,
                    color = colorResource(R.color.outer_space),
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W600),
                    maxLines = 3,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                )

            }
        }
    }
}
