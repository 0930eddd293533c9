/*
 * Draws one fixed-size card for a Slideshow item. The upper three quarters show the remote picture
 * with a slide icon centered over it, plus an optional favorite icon and a status badge, and the
 * lower strip shows the item's name. Tapping the card sends UiAction.OnSlideshowClick with the
 * item's id through onUiAction. The composable keeps no state of its own and reads everything from
 * item on each recomposition.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.model.tap.Slideshow
import com.cyvafen.tapv2.state.UiAction
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The opt-in is needed for testTagsAsResourceId, which exposes the "SlideshowCard" test tag as a
 * resource id to UI Automator.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SlideshowCard(item: Slideshow, onUiAction: (UiAction) -> Unit) {
    // The padding is chained after this size, so it eats into the 230 by 270 dp box and leaves the
    // card itself 214 dp wide (230 - 16) and 254 dp tall (270 - 8 - 8).
    val modifier = Modifier
        .width(230.dp)
        .height(270.dp)

    // Because clickable comes after padding in the chain, the tap target is only the padded card
    // area, not the 16 dp start gap or the 8 dp top and bottom gaps.
    Card(
        modifier = modifier
            .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
            .background(Color.White)
            .semantics { testTagsAsResourceId = true }
            .testTag("SlideshowCard")
            .clickable { onUiAction(UiAction.OnSlideshowClick(slideshowId = item.id)) },
        shape = ShapeDefaults.Small,
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With the 254 dp card height, 0.75 gives an image area of about 190.5 dp. The name
            // box below uses fillMaxSize, which in a Column takes only the remaining height, about
            // 63.5 dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.75f),
                contentAlignment = Alignment.TopStart
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    // The picture is drawn first, so the slide icon declared after it paints on
                    // top. Crop scales the picture to cover the whole box and trims whatever
                    // overflows.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(item.picture).build(),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    Image(
                        modifier = Modifier.align(Alignment.Center),
                        painter = painterResource(id = R.drawable.ic_slide),
                        contentDescription = null,
                    )
                }
                // The favorite icon appears only when faved is set, inset 10 dp from the top end
                // corner of the image area.
                if (item.faved) {
                    Image(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(10.dp),
                        painter = painterResource(id = R.drawable.tap_ic_favorite_unselected),
                        contentDescription = null
                    )
                }
                // The badge appears if any of the four flags is set. completed or done take
                // priority: viewed plus done shows the checked icon with the done text, while
                // viewed or dapLifesChecked alone shows the viewed icon and tag.
                if (item.viewed || item.dapLifesChecked || item.completed || item.done) {
                    val (icon, resource) = if (item.completed || item.done) {
                        Pair(R.drawable.checked, R.string.done)
                    } else {
                        Pair(R.drawable.ic_viewed, R.string.tag_viewed)
                    }
                    Box(
                        modifier = Modifier
                            .padding(10.dp)
                            .align(Alignment.TopStart),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // clip comes before background so the half-transparent black fill takes
                        // the rounded shape. padding comes after background so the 13 by 5 dp
                        // spacing sits inside the pill rather than around it.
                        Row(
                            modifier = Modifier
                                .clip(shape = ShapeDefaults.ExtraSmall)
                                .background(color = Color.Black.copy(alpha = 0.5f))
                                .padding(
                                    horizontal = 13.dp,
                                    vertical = 5.dp
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                modifier = Modifier.size(11.dp),
                                painter = painterResource(id = icon),
                                contentDescription = null
                            )
                            Text(
                                modifier = Modifier
                                    .padding(start = 5.dp),
                                text = stringResource(resource),
                                color = Color.White,
                                style = Typography.proximaNovaWithWeight(
                                    12,
                                    FontWeight.W700
                                )
                            )
                        }
                    }
                }
            }
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.CenterStart
            ) {
                // The name is vertically centered in the strip left under the image, inset 8 dp on
                // both sides.
                Text(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    text = item.name,
                    color = colorResource(id = R.color.tundora),
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W600)
                )
            }
        }
    }

}
