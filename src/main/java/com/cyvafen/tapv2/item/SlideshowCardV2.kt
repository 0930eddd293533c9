/*
 * Renders one Slideshow from the tap plan as a card. The top is a 140 dp cropped cover image
 * loaded with Coil, a dimmed slide-icon badge over it, and a bottom strip whose content depends on
 * the item's locked flag. The item's name sits below. Data flows one way from the Slideshow's
 * picture, locked, faved, completed, viewed and name fields into composables, and nothing is
 * stored or changed here.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.cyvafen.fakepreviewdata.fakeTapStatePreviewData
import com.cyvafen.model.tap.Slideshow
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * first() throws if the fake current plan holds no Slideshow, so this preview only renders when
 * the sample data includes one.
 */
@Preview(showBackground = true)
@Composable
fun SlideshowCardV2Preview() {
    Box(Modifier.padding(16.dp)) {
        SlideshowCardV2(
            modifier = Modifier
                .fillMaxHeight()
                .width(230.dp),
            item = fakeTapStatePreviewData.currentPlan.filterIsInstance<Slideshow>().first()
        )
    }
}

/**
 * The caller's modifier goes only to the Card, so the caller decides the card's size and the inner
 * layout fills whatever it is given.
 */
@Composable
fun SlideshowCardV2(
    modifier: Modifier = Modifier, item: Slideshow
) {
    Card(
        shape = ShapeDefaults.Small,
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        modifier = modifier,
    ) {
        // The white background is on the Column inside the Card, and the gradient strips below
        // fade into this same white.
        Column(Modifier.fillMaxWidth().background(Color.White), Arrangement.Top, Alignment.Start) {
            // Box draws its children in declaration order, so the image is at the bottom, then the
            // icon badge, then the bottom strip on top.
            Box(modifier = Modifier.fillMaxWidth()) {
                // The image is the tallest child, so it sets the Box to 140 dp and the siblings'
                // align calls are measured against it. Crop keeps the aspect ratio and trims
                // whatever overflows the full width, and Coil shows the placeholder drawable while
                // the picture loads.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(item.picture).placeholder(
                        R.drawable.baby_paint
                    ).build(),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp),
                    contentScale = ContentScale.Crop
                )
                // The badge uses 50% black behind the icon so it stays visible over light or dark
                // pictures.
                Box(
                    Modifier
                        .align(Alignment.Center)
                        .size(40.dp)
                        .clip(ShapeDefaults.ExtraLarge)
                        .background(Color.Black.copy(alpha = 0.5f))
                ) {
                    Image(
                        painterResource(R.drawable.ic_slide),
                        contentDescription = null,
                        modifier = Modifier.align(
                            Alignment.Center
                        )
                    )
                }
                // Both branches build the same full-width strip pinned to the image's bottom edge,
                // with an 8 dp padding and a transparent-to-white gradient. Only the content
                // differs: locked items show TagPremiumItem, and the others show the content
                // action tags.
                if (item.locked) Row(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent, Color.White
                                )
                            )
                        )
                        .padding(
                            8.dp
                        )
                        .align(Alignment.BottomCenter),
                    Arrangement.Start,
                    Alignment.CenterVertically,
                ) {
                    TagPremiumItem()
                }
                else Row(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent, Color.White
                                )
                            )
                        )
                        .padding(
                            8.dp
                        )
                        .align(Alignment.BottomCenter),
                    Arrangement.Start,
                    Alignment.CenterVertically,
                ) {
                    // The weighted spacer takes all the free width, which pushes the action tags
                    // to the row's end even though the row arranges from the start.
                    Spacer(Modifier.weight(1f))
                    TagContentActionsItem(
                        isFavorite = item.faved, completed = item.completed, viewed = item.viewed
                    )
                }
            }
            // fillMaxSize takes the height left under the image when the caller gives a bounded
            // height, as the preview's fillMaxHeight does, and Center then centers the title
            // vertically in that space.
            Column(
                Modifier.fillMaxSize(), Arrangement.Center, Alignment.Start
            ) {
                // Names longer than three lines are cut off, and the 16 dp padding applies on
                // every side of the text.
                Text(
                    text = item.name,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    color = colorResource(R.color.outer_space),
                    maxLines = 3,
                    style = Typography.proximaNovaWithWeight(
                        14, FontWeight.W600
                    )
                )
            }
        }
    }
}
