/*
 * Renders one article item as a fixed-size clickable card, with a cropped picture on top and the
 * title below. The picture area carries overlays for an article icon, an interest label, a
 * favourite marker and a read or viewed badge, each chosen only from fields of the given
 * ItemResponse. The only local state is the title font scale, which each overflowing layout lowers
 * and so triggers another composition with a smaller font. A tap is not handled here; it is
 * reported to onUiAction with the content id and the isOnDemand flag.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.tap.ItemResponse
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.resources

/**
 * Displays the content of an article item in a card.
 */
@Composable
fun ArticleCard(
    item: ItemResponse,
    isOnDemand: Boolean = false,
    onUiAction: (UiAction) -> Unit,
) {
    // Scale for the 14-sp title, lowered by the overflow check in onTextLayout. It is keyed on
    // the title, so it starts again at full size whenever this card shows a different title.
    var fontSizeMultiplier by remember(item.content.title) { mutableStateOf(1f) }
    // Padding follows width and height, so it is taken from inside the 230 by 270 dp bounds: the
    // visible card is 214 by 254 dp. The background and the click area come after the padding, so
    // both cover only that inner area.
    Card(
        modifier = Modifier
            .width(230.dp)
            .height(270.dp)
            .padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
            .background(Color.White)
            .clickable {
                // Only the content id and isOnDemand are sent; isOnDemand defaults to false when
                // the caller leaves it out.
                onUiAction.invoke(
                    UiAction.OnArticleCardClick(
                        id = item.content.id,
                        isOnDemand = isOnDemand,
                    ),
                )
            },
        shape = ShapeDefaults.Small,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        ),
    ) {
        // With two children, SpaceBetween puts the picture box at the top and the title box
        // directly below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // With a 254 dp column this box is about 190 dp tall. The title box below uses
            // fillMaxSize, so it gets the remaining height of about 64 dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(fraction = 0.75F),
            ) {
                // The request is rebuilt from item.content.picture whenever this block recomposes.
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(item.content.picture)
                    .build()

                // Crop keeps the picture's aspect ratio while filling the whole box, trimming
                // whatever sticks out.
                AsyncImage(
                    model = request,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )

                // Display article icon
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(40.dp)
                        .clip(ShapeDefaults.ExtraLarge)
                        .background(Color.Black.copy(alpha = 0.5F)),
                ) {
                    // The 20 dp icon sits centred in the 40 dp half-transparent shape, leaving a
                    // 10 dp dark margin on each side.
                    Image(
                        painter = painterResource(id = R.drawable.ic_article_read),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(20.dp),
                    )
                }

                // Bottom gradient with the interest label
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 52.dp)
                        .align(Alignment.BottomCenter)
                        .background(
                            brush = Brush.verticalGradient(
                                colorStops = arrayOf(
                                    0.0f to Color.Transparent,
                                    0.5f to Color.Black.copy(alpha = .40f), // 40% alpha
                                    1.0f to Color.Black.copy(alpha = .80f), // 80% alpha
                                ),
                            ),
                        ),
                ) {
                    // The label is shown only when interest is neither null nor empty. Otherwise
                    // the gradient is still drawn, but empty.
                    item.interest?.takeIf { it.isNotEmpty() }?.let { interest ->
                        Box(
                            modifier = Modifier
                                .padding(8.dp)
                                .align(Alignment.CenterEnd),
                        ) {
                            // The chip colour comes from the content's area: areaId goes through
                            // CyvafenArea.fromId, then resources().color. Clip comes before
                            // background, so the colour is rounded, and the padding after it keeps
                            // the text inside the coloured chip.
                            Text(
                                text = interest,
                                modifier = Modifier
                                    .clip(ShapeDefaults.ExtraSmall)
                                    .background(colorResource(id = CyvafenArea.fromId(item.content.areaId).resources().color))
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                color = Color.White,
                                style = Typography.proximaNovaWithWeight(
                                    size = 12,
                                    fontWeight = FontWeight.W700,
                                ),
                            )
                        }
                    }
                }

                // The outlined icon appears only when both isFavorite and content.faved are false;
                // either flag alone switches to the selected icon. Both branches use the same
                // alignment and padding, so the icons swap in place.
                if (!item.isFavorite && !item.content.faved) {
                    Image(
                        painter = painterResource(id = R.drawable.tap_ic_favorite_unselected),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(10.dp),
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.tap_ic_favorite_selected),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(10.dp),
                    )
                }

                // The badge appears when any one of these five flags is true.
                if (
                    item.content.completed ||
                    item.content.done ||
                    item.content.dapLifesChecked ||
                    item.isViewed ||
                    item.isCompleted
                ) {
                    Box(
                        modifier = Modifier
                            .padding(10.dp)
                            .align(Alignment.TopStart),
                    ) {
                        Row(
                            modifier = Modifier
                                .clip(ShapeDefaults.ExtraSmall)
                                .background(Color.Black.copy(alpha = .50f)) // 50% alpha
                                .padding(horizontal = 13.dp, vertical = 2.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // This condition drops isViewed and dapLifesChecked from the check
                            // above. For example, an item with only dapLifesChecked set shows the
                            // badge with the viewed icon, not the read icon.
                            Image(
                                painter = painterResource(
                                    id =
                                    if (
                                        item.content.completed ||
                                        item.content.done ||
                                        item.isCompleted
                                    ) {
                                        R.drawable.ic_article_read
                                    } else {
                                        R.drawable.ic_viewed
                                    },
                                ),
                                contentDescription = null,
                                modifier = Modifier.size(11.dp),
                            )
                            // This condition repeats the one for the icon, so the text and the
                            // icon always agree. For example, completed gives the read icon with
                            // R.string.read, while only isViewed gives the viewed icon with
                            // R.string.tag_viewed. Changing one condition without the other would
                            // mismatch them.
                            Text(
                                text = stringResource(
                                    id =
                                    if (
                                        item.content.completed ||
                                        item.content.done ||
                                        item.isCompleted
                                    ) {
                                        R.string.read
                                    } else {
                                        R.string.tag_viewed
                                    },
                                ),
                                modifier = Modifier.padding(start = 5.dp),
                                color = Color.White,
                                style = Typography.proximaNovaWithWeight(
                                    size = 12,
                                    fontWeight = FontWeight.W700,
                                ),
                            )
                        }
                    }
                }
            }

            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The text is limited to three lines with an ellipsis, so the scale below changes
                // only the font size and never the line count.
                Text(
                    text = item.content.title,
                    modifier = Modifier
                        .padding(4.dp)
                        .align(Alignment.CenterStart),
                    color = colorResource(id = R.color.tundora),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    onTextLayout = { textLayout ->
                        // Shrink the title until it fits the available height
                        if (textLayout.didOverflowHeight) {
                            // toInt truncates the scaled size, so the first overflow goes from 14
                            // to 13 (14 × 0.95 = 13.3). The second goes to 12 (14 × 0.9025 =
                            // 12.635). Some steps, such as the third at 14 × 0.857 = 11.99 → 11,
                            // drop the size by more than one point.
                            fontSizeMultiplier *= 0.95f
                        }
                    },
                    style = Typography.proximaNovaWithWeight(
                        size = 14.times(fontSizeMultiplier).toInt(),
                        fontWeight = FontWeight.W700,
                    ),
                )
            }
        }
    }
}
