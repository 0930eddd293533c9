/*
 * Renders one ItemResponse as an elevated white card with three layers stacked over a cropped
 * picture, then the item's title below. The layers are the picture, a centered read icon, and a
 * bottom gradient strip carrying favorite and progress icons. Each status is true if any one of
 * several flags on the item or its content is set. A preview composes the card from the first
 * ItemResponse found in the fake plan data.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.cyvafen.model.tap.ItemResponse
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The caller's modifier is applied only to the outer Card. Every inner element starts from a fresh
 * Modifier, so caller sizing or padding never reaches the image or text directly.
 */
@Composable
fun ArticleCardV2(
    modifier: Modifier = Modifier,
    item: ItemResponse
) {
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Box draws its children in declaration order: picture first, then the read icon, then
            // the status row on top. The Box's height comes from its tallest child, the 140dp
            // picture.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The placeholder drawable shows while the picture loads. Crop scales the picture
                // to fill the full width and 140dp height, cutting off whatever overflows rather
                // than letting it letterbox.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.content.picture)
                        .placeholder(R.drawable.baby_paint)
                        .build(),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp),
                    contentScale = ContentScale.Crop
                )
                // Because the Box is as tall as the picture, Center places this 40dp icon over the
                // middle of the picture.
                Image(
                    painter = painterResource(com.cyvafen.todayplan.R.drawable.ic_article_read),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center)
                )

                // Aligned to the bottom of the Box, this row overlays the picture's lower edge.
                // The background is applied before the padding, so the transparent-to-white
                // gradient also covers the 8dp padded area and blends into the white card.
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
                    // The weighted spacer takes all leftover width, which pushes the status icons
                    // to the row's end.
                    Spacer(modifier = Modifier.weight(1f))

                    // The 8dp gap after the favorite icon exists only when that icon is drawn, so
                    // a lone progress icon sits flush at the end.
                    if (item.isFavorite || item.content.faved) {
                        Image(
                            painter = painterResource(R.drawable.ic_favorite_on),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    // Completion takes priority over viewing. If done and isViewed are both true,
                    // only the done icon shows. If all three completion flags are false and
                    // isViewed is true, the viewed icon shows. If every flag is false, no progress
                    // icon is drawn.
                    if (item.content.completed || item.content.done || item.isCompleted) {
                        Image(
                            painter = painterResource(R.drawable.ic_done_action_on),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                        )
                    } else if (item.content.dapLifesChecked ||
                        item.isViewed) {
                        Image(
                            painter = painterResource(com.cyvafen.todayplan.R.drawable.ic_viewed),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The padding is applied before fillMaxWidth, so the text is inset 16dp on every
                // side. Titles longer than three lines are cut off.
                Text(
                    text = item.content.title,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    color = colorResource(R.color.outer_space),
                    maxLines = 3,
                    style = Typography.proximaNovaWithWeight(
                        size = 14,
                        fontWeight = FontWeight.W600
                    )
                )
            }
        }
    }
}

@Preview
@Composable
private fun ArticleCardV2Preview() {
    // first() throws if the fake plan holds no ItemResponse, and that would break the preview
    // rendering.
    ArticleCardV2(
        item = fakeTapStatePreviewData.currentPlan.filterIsInstance<ItemResponse>()
            .first()
    )
}
