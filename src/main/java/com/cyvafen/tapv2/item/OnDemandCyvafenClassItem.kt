/*
 * Renders one on-demand class activity as a white card: a cropped video thumbnail with a centered
 * play badge, a bottom gradient strip that may hold a completion or viewed icon, and the class
 * name beneath. All content comes from the passed activity's data, and the preview feeds it the
 * first activity from the fake tap-state data.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import com.cyvafen.model.tap.ItemType
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
private fun OnDemandCyvafenClassItemPreview() {
    // first throws NoSuchElementException if the fake on-demand list holds no Activity; the cast
    // is needed because the filter alone does not narrow the element type.
    val item = fakeTapStatePreviewData.onDemandClasses.first { it is ItemType.Activity } as ItemType.Activity
    OnDemandCyvafenClassItem(item = item)
}

@Composable
fun OnDemandCyvafenClassItem(
    modifier: Modifier = Modifier,
    item: ItemType.Activity
) {
    // The caller's modifier goes only on the Card, so sizing and placement from outside apply to
    // the whole item, not to inner parts.
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Coil loads the size3 thumbnail asynchronously; Crop fills the full width at a
                // fixed 140dp height, so thumbnails of any aspect ratio give the same card header
                // height.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(item.data.videoThumbnails.size3).build(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp),
                    contentDescription = "",
                    contentScale = ContentScale.Crop
                )
                // A 40dp half-transparent black badge centered over the thumbnail keeps the
                // white-on-dark play icon readable on any image.
                Box(
                    Modifier
                        .align(Alignment.Center)
                        .size(40.dp)
                        .clip(ShapeDefaults.ExtraLarge)
                        .background(Color.Black.copy(alpha = 0.5f))
                ) {
                    Image(
                        modifier = Modifier.align(Alignment.Center),
                        painter = painterResource(id = R.drawable.ic_play),
                        contentDescription = null
                    )
                }
                // Being last in the Box, this strip draws on top of the image, pinned to its
                // bottom edge; background comes before padding so the transparent-to-white
                // gradient also covers the 8dp padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    Color.White
                                )
                            )
                        )
                        .padding(8.dp)
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted spacer takes all free width, pushing the status icon to the end
                    // of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // Completed wins over viewed: an item with both flags shows only the done
                    // icon, and one with neither shows no icon while the gradient strip is still
                    // drawn.
                    if (item.data.completed) {
                        Image(
                            modifier = Modifier.size(20.dp),
                            painter = painterResource(id = com.cyvafen.utilitiesandroid.R.drawable.ic_done_action_on),
                            contentDescription = null
                        )
                    } else if (item.data.viewed) {
                        Image(
                            modifier = Modifier.size(20.dp),
                            painter = painterResource(id = R.drawable.ic_viewed),
                            contentDescription = null
                        )
                    }
                }
            }
            // The title sits in its own column below the thumbnail area so it never overlaps the
            // image.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Names longer than three lines are cut at the third line, since no overflow style
                // is set.
                Text(
                    text = item.data.name,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    maxLines = 3,
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W600),
                    color = colorResource(id = com.cyvafen.utilitiesandroid.R.color.outer_space)
                )
            }
        }
    }
}
