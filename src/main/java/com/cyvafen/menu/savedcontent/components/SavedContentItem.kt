/*
 * Draws one saved-content row: a 110dp thumbnail loaded from imageUrl, with a centered type or
 * lock icon and status badges in its bottom-end corner, next to a column holding the title, an
 * area tag and a two-line description. Area color, icon and label come from
 * CyvafenAreaResources.fromId(areaId), except area 6, whose tag shows categoryName. Tapping
 * anywhere on the row calls onItemClick through clickableOnce. Each flag only changes what is
 * drawn; the item keeps no state of its own.
 */
package com.cyvafen.menu.savedcontent.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.model.myFamily.response.ItemType
import com.cyvafen.utilitiesandroid.CyvafenAreaResources
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * categoryName is read only when areaId is 6; for every other area the tag text comes from the
 * area's string resource, so a passed category name is ignored.
 */
@Composable
fun SavedContentItem(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    title: String,
    categoryName: String? = "",
    areaId: Int = 1,
    description: String,
    contentType: ItemType = ItemType.Activity,
    isFavorited: Boolean,
    isViewed: Boolean,
    isCompleted: Boolean,
    onItemClick: () -> Unit = {},
    isLocked: Boolean
) {
    // Locking takes precedence over the type, so a locked Article shows the crown, not the article
    // icon. The when is exhaustive because it produces a value, so adding an ItemType value forces
    // a new branch here. Activity and MasterClassLesson share the play icon.
    val iconRes = if (isLocked) {
        R.drawable.ic_crown
    } else when (contentType) {
        ItemType.Activity -> R.drawable.ad_play_video
        ItemType.Article -> R.drawable.ic_article
        ItemType.Slideshow -> R.drawable.icon_slideshows
        ItemType.MasterClassLesson -> R.drawable.ad_play_video
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableOnce(onClick = onItemClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Box draws its children in order, so the thumbnail is at the bottom, the type icon sits
        // on it, and the badges are drawn last, on top.
        Box(
            modifier = Modifier.size(110.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The same drawable is used while loading and on failure, so a missing or broken URL
            // looks the same as an image that is still loading.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .placeholder(R.drawable.classrooms_save_event_cyvafen_icon)
                    .error(R.drawable.classrooms_save_event_cyvafen_icon)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(ShapeDefaults.ExtraSmall),
                contentScale = ContentScale.Crop
            )

            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center)
            )

            // Up to two 20dp badges sit 2dp apart here: the favorite badge and one progress badge.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(6.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top
            ) {
                if (isFavorited) {
                    Image(
                        painter = painterResource(R.drawable.ic_favorite_on),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }

                // Completed beats viewed. Viewed and completed gives only the done badge, viewed
                // alone gives the viewed badge, and neither gives no progress badge.
                if (isViewed && !isCompleted) {
                    Image(
                        painter = painterResource(R.drawable.ic_round_viewed),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                } else if (isCompleted) {
                    Image(
                        painter = painterResource(R.drawable.ic_done_on),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
        }

        // weight(1f) gives this column all the width left after the fixed 110dp thumbnail and the
        // 12dp start padding, so long titles wrap instead of pushing the row wider.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = colorResource(R.color.charleston_green),
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
            )

            // One lookup supplies the tag's background color, icon, text color and label.
            val resources = CyvafenAreaResources.fromId(areaId)
            // Area 6 shows the category name instead of the area label, and nothing when it is blank
            if (!(areaId == 6 && categoryName.isNullOrBlank())) {
                // The tag background is the area color at 20% alpha, while the label text below
                // uses the same color at full strength.
                Box(
                    modifier = Modifier
                        .background(
                            color = colorResource(resources.color).copy(alpha = 0.2f),
                            shape = ShapeDefaults.ExtraSmall
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(resources.icon),
                            contentDescription = null,
                            modifier = Modifier.size(10.dp)
                        )

                        Spacer(modifier = Modifier.width(5.dp))

                        // Because of the check above, the area 6 branch is reached only with a
                        // non-blank categoryName; the type is still String?, which is why orEmpty
                        // is needed below.
                        val categoryText = if (areaId == 6) {
                            categoryName
                        } else {
                            stringResource(id = resources.string)
                        }

                        Text(
                            text = categoryText.orEmpty(),
                            color = colorResource(resources.color),
                            style = Typography.proximaNovaBold(12)
                        )
                    }
                }
            }

            // The description stops at two lines with an ellipsis, so the row height stays bounded
            // whatever its length.
            Text(
                text = description,
                color = Color.Gray,
                style = Typography.proximaNovaNormal(12),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SavedContentItemPreview() {
    // With every flag true, the preview shows the crown icon, then the favorite and done badges,
    // and the area 1 tag. Its imageUrl is null, so the thumbnail falls back to the shared
    // placeholder drawable.
    SavedContentItem(
        title = "Object Manipulation",
        description = " key Points",
        isFavorited = true,
        isViewed = true,
        isCompleted = true,
        isLocked = true
    )
}
