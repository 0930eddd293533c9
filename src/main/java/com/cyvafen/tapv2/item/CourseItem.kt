/*
 * Renders one tappable course card for a horizontal list of online programs. The card shows the
 * program image, the creator badge over the bottom of the image, and the program name below it.
 * Each tap reports the whole item upward through onUiAction as UiAction.OnCourseClick, so the card
 * keeps no state of its own.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cyvafen.model.onlineprograms.OnlineProgramResponse
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The opt-in is needed for testTagsAsResourceId, which is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CourseItem(
    item: OnlineProgramResponse,
    onUiAction: (UiAction) -> Unit
) {
    // The 230 by 270 dp size includes the padding that follows it. Because padding comes before
    // background and clickable, the white fill and the touch area both leave out the 16 dp start
    // gap and the 8 dp top and bottom gaps. That leaves about 214 by 254 dp of card.
    Card(
        modifier = Modifier
            .width(230.dp)
            .height(270.dp)
            .padding(
                start = 16.dp,
                top = 8.dp,
                bottom = 8.dp
            )
            .background(Color.White)
            .semantics(mergeDescendants = false) {
                // This exposes the testTag below as a resource id, so UI Automator tests can find
                // the card as "CourseItem".
                testTagsAsResourceId = true
            }
            .testTag("CourseItem")
            .clickable { onUiAction(UiAction.OnCourseClick(item)) },
        shape = ShapeDefaults.Small,
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // SpaceBetween pins the image block to the top and the name block to the bottom of the
        // card.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Children of this Box are stacked in order, so the gradient overlay declared second
            // is drawn on top of the image.
            Box {
                // fillMaxHeight(.75f) takes three quarters of the height the Column offers,
                // roughly 190 dp of the 254 dp card. FillBounds stretches the picture to that box
                // without keeping its aspect ratio.
                AsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(.75f),
                    model = ImageRequest.Builder(LocalContext.current).data(item.newProgramImage)
                        .build(),
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds
                )
                // The overlay sits at the image's bottom edge and is at least 52 dp tall. It fades
                // from clear at its top, through 40 percent black halfway down, to 80 percent
                // black at the bottom, so the white creator text stays readable on any image.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(
                            minHeight = 52.dp
                        )
                        .align(Alignment.BottomCenter)
                        .background(
                            brush = Brush.verticalGradient(
                                colorStops = arrayOf(
                                    0.0f to Color.Transparent,
                                    0.5f to Color.Black.copy(0.4f),
                                    1.0f to Color.Black.copy(0.8f)

                                )
                            )
                        )
                ) {
                    // The badge is placed at the vertical center of the overlay's right side, 8 dp
                    // in from the edge.
                    Box(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .align(Alignment.CenterEnd)
                    ) {
                        // The clip must come before background so the colored fill gets the
                        // rounded corners. The inner padding then spaces the icon and name from
                        // the badge edge.
                        Row(
                            modifier = Modifier
                                .clip(
                                    shape = ShapeDefaults.ExtraSmall
                                )
                                .background(
                                    color = colorResource(R.color.lochmara)
                                )
                                .padding(
                                    vertical = 4.dp,
                                    horizontal = 8.dp
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon is decorative, so it has no content description.
                            Image(
                                modifier = Modifier.padding(horizontal = 8.dp),
                                painter = painterResource(R.drawable.ic_creator),
                                contentDescription = null
                            )
                            // The creator name has no line limit, so a long name can widen the
                            // badge or make the overlay taller than its 52 dp minimum.
                            androidx.compose.material3.Text(
                                text = item.creatorName,
                                color = Color.White,
                                style = Typography.proximaNovaWithWeight(12, FontWeight.W700),
                            )
                        }
                    }
                }
            }
            // Measured after the image block, this Box fills only the height the Column has left,
            // about 64 dp here.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The title is centered vertically at the start edge. Anything past three lines is
                // cut off with an ellipsis, so a long name cannot push out of the card.
                androidx.compose.material3.Text(
                    text = item.name,
                    modifier = Modifier
                        .padding(
                            horizontal = 8.dp,
                            vertical = 2.dp
                        )
                        .align(Alignment.CenterStart),
                    color = colorResource(id = R.color.tundora),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                )
            }
        }
    }
}
