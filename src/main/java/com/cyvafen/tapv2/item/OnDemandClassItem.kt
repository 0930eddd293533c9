/*
 * Renders one on-demand class as a card with a 140dp thumbnail, a centred play badge, a bottom row
 * of status icons, and then the class name. The thumbnail URL comes from the item's first S3 file
 * entry whose recordType is "thumbnail_url". If there is none, the video thumbnail's size3 value
 * is used. If neither exists, a bundled no-image drawable is shown instead of loading from the
 * network. Each derived value is remembered per item, so it is rebuilt only when a different item
 * is passed in. The preview feeds the card the first custom activity found in the fake preview
 * data.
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull

/**
 * Typed as Nothing?, it only serves as the explicit null result of the URL fallback chain below.
 */
private val IMG_URL_NULL = null

@Preview
@Composable
fun OnDemandClassItemPreview() {
    // first throws NoSuchElementException if the fake data holds no CustomActivity, so the preview
    // needs at least one in onDemandClasses.
    OnDemandClassItem(
        item = fakeTapStatePreviewData
            .onDemandClasses
            .first { it is ItemType.CustomActivity } as ItemType.CustomActivity
    )
}

@Composable
fun OnDemandClassItem(
    modifier: Modifier = Modifier,
    item: ItemType.CustomActivity
) {
    // Only the first S3 file is inspected, and within it the first service URL tagged
    // "thumbnail_url"; a null anywhere in the chain yields null. Keying remember on item discards
    // the cached state when the card is reused for another item.
    val s3Image by remember(item) {
        derivedStateOf {
            item
                .data
                .s3Files
                ?.firstOrNull()
                ?.serviceUrls
                ?.firstOrNull { file ->
                    file.recordType == "thumbnail_url"
                }
        }
    }
    // Null when the item has no videoThumbnails or its size3 is absent.
    val videoThumbnail by remember(item) {
        derivedStateOf { item.data.videoThumbnails?.size3 }
    }
    // The S3 entry is checked first, so an item with both an S3 thumbnail and a size3 value shows
    // the S3 URL; size3 is used only when no S3 entry was found.
    val imgUrl by remember(item) {
        derivedStateOf {
            when {
                s3Image.isNotNull() -> s3Image?.url
                videoThumbnail.isNotNull() -> videoThumbnail
                else -> IMG_URL_NULL
            }
        }
    }

    Card(
        shape = ShapeDefaults.Small,
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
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
                // A non-null URL goes to Coil, which shows the baby_paint drawable while loading;
                // otherwise a local image of the same 140dp size keeps the card height unchanged.
                if (imgUrl.isNotNull()) {
                    AsyncImage(
                        model = ImageRequest
                            .Builder(LocalContext.current)
                            .data(imgUrl)
                            .placeholder(R.drawable.baby_paint)
                            .build(),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.custom_activity_no_image_found),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                // Declared after the image inside the same Box, so it is drawn on top of it: a
                // 40dp half-transparent black circle centred over the thumbnail.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(40.dp)
                        .clip(ShapeDefaults.ExtraLarge)
                        .background(Color.Black.copy(alpha = 0.5f))
                ) {
                    Image(
                        painter = painterResource(id = com.cyvafen.todayplan.R.drawable.ic_play),
                        modifier = Modifier
                            .align(Alignment.Center),
                        contentDescription = null
                    )
                }
                // Aligned to the bottom of the thumbnail Box. The vertical gradient runs from
                // transparent to white, so the image fades into the white card behind the icons.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(Color.Transparent, Color.White)
                            )
                        )
                        .padding(8.dp)
                        .align(Alignment.BottomCenter),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The weighted spacer takes all free width, pushing the status icons to the
                    // end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    if (item.isFavorite) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_favorite_on),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                        )
                        // The 8dp gap is added only when the favourite icon is present, so a lone
                        // status icon sits flush at the end.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // Completed takes precedence over viewed, so at most one of these two icons
                    // appears; an item that is neither shows nothing here.
                    if (item.completed) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_done_action_on),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                        )
                    } else if (item.viewed) {
                        Image(
                            painter = painterResource(id = com.cyvafen.todayplan.R.drawable.ic_viewed),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                        )
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // A null name renders as empty text, and long names are cut off after three lines.
                Text(
                    text = item.data.name ?: "",
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    color = colorResource(id = R.color.outer_space),
                    maxLines = 3,
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W600)
                )
            }
        }
    }
}
