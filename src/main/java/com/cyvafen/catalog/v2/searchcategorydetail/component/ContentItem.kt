/*
 * Renders one clickable catalog entry as a row: a 110dp thumbnail with overlaid icons on the left,
 * and a title, an optional category badge and a short description on the right. The flags
 * isLocked, isFavorited, isViewed and isCompleted only choose which icons appear. The area
 * resources come from areaId and contentType and set the badge's color and icon. They also decide
 * whether the badge is drawn at all.
 */
package com.cyvafen.catalog.v2.searchcategorydetail.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.utilitiesandroid.CyvafenAreaResources
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce
import com.cyvafen.utilitiesandroid.resolveAreaResources

@Composable
fun ContentItem(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    title: String,
    areaId: Int = 1,
    description: String,
    contentType: String,
    isFavorited : Boolean,
    isViewed : Boolean,
    isCompleted : Boolean,
    onItemClick: () -> Unit = {},
    isLocked : Boolean,
    categoryName: String?
) {
    // A locked item always shows the crown, whatever its type. For example, a locked "Slideshow"
    // gets the crown, not the slideshow icon. Matching on contentType is exact, so any other
    // string, including "MasterClassLesson", gets the video icon.
    val contentTypeIcon = if (isLocked) {
        R.drawable.ic_premium_crown
    } else {
        when (contentType) {
            "Slideshow" -> R.drawable.icon_slideshows
            "PlanArticle" -> R.drawable.ic_article
            else -> R.drawable.ad_play_video
        }
    }
    // This is resolved again on each recomposition. Its UNKNOWN value hides the category badge
    // further down.
    val areaResources: CyvafenAreaResources = resolveAreaResources(areaId, contentType)

    // The whole row is the click target, through the clickableOnce modifier around onItemClick.
    // With the default empty lambda, a tap does nothing.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableOnce { onItemClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box stacks its children in the order they are declared. The thumbnail is drawn
        // first, then the centered type icon, then the status icons in the bottom-end corner.
        Box(modifier = Modifier.size(110.dp)) {
            // A null imageUrl or a failed load shows the same drawable as the placeholder. Crop
            // fills the whole square before the corners are clipped.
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

            // The white circular background is drawn only when the item is locked, so the crown
            // sits on a disc. Other type icons have a transparent background.
            Image(
                painter = painterResource(contentTypeIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center)
                    .background(
                        color = if (isLocked) Color.White else Color.Transparent,
                        shape = CircleShape
                    ))

            Row (
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(6.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top
            ) {
                if (isFavorited) {
                    Image(
                        painterResource(R.drawable.ic_favorite_on),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
                // Completed wins over viewed. If both flags are true, only the done icon shows,
                // and isCompleted alone also shows it. At most two icons appear: the favorite icon
                // plus either viewed or done.
                if (isViewed && !isCompleted) {
                    Image(
                        painterResource(R.drawable.ic_round_viewed),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                } else if(isCompleted) {
                    Image(
                        painterResource(R.drawable.ic_done_on),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }

        }

        // weight(1f) gives this column all the width that remains after the 110dp thumbnail and
        // the 12dp start padding.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title has no maxLines, so a long title wraps and makes the row taller.
            Text(
                text = title,
                color = colorResource(R.color.charleston_green),
                style = Typography.proximaNovaWithWeight(
                    size = 16,
                    fontWeight = FontWeight.W700
                )
            )

            // The badge needs both a known area and a non-null categoryName. An empty categoryName
            // still draws an empty colored pill.
            if (areaResources != CyvafenAreaResources.UNKNOWN) {
                if (categoryName != null) {
                    // The area color is used at 20% alpha for the pill background and at full
                    // strength for the text below. This keeps the text readable on its own tint.
                    Box(
                        modifier = Modifier
                            .background(
                                color = colorResource(areaResources.color).copy(alpha = 0.2f),
                                shape = ShapeDefaults.ExtraSmall
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(areaResources.icon),
                                contentDescription = null,
                                modifier = Modifier.size(10.dp)
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                text = if(contentType == "MasterClassLesson") "Master Class" else categoryName,
                                color = colorResource(areaResources.color),
                                style = Typography.proximaNovaBold(12),
                            )
                        }
                    }
                }
            }

            // The description is capped at two lines and ends in an ellipsis, which keeps rows of
            // similar height.
            Text(
                text = description,
                color = Color.Gray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.proximaNovaNormal(12)
            )
        }


    }

}
