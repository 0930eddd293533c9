/*
 * Renders one class row in a subcategory list: a 60dp thumbnail loaded asynchronously by Coil,
 * overlaid with a 25dp status badge, then the class title. The badge is chosen by precedence: a
 * lock crown when locked, otherwise a done icon when completed, otherwise an icon matched from the
 * content type string. A preview composable feeds the row from the preview data's cached classes.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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

import com.cyvafen.catalog.v2.browsebyinterests.subcategories.previewdata.subcategoryPreviewData
import com.cyvafen.model.catalog.ContentType
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.LockCrownComponent
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
private fun ClassComponentPreview(

){
    // remember keeps the same preview item across recompositions; the !! and first() throw if key
    // 1 is absent or its list is empty.
    val content = remember {
        subcategoryPreviewData.cachedSubcategoryClasses[1]!!.first()
    }

    // The preview passes SLIDESHOW whatever the item's own type is, so an unlocked, uncompleted
    // item shows the slideshow icon.
    ClassComponent(
        modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth(),
        thumbnail = content.thumbnails,
        completed = content.completed,
        isLocked = content.locked,
        className = content.title,
        contentType = ContentType.SLIDESHOW.value
    )

}

@Composable
fun ClassComponent(
    modifier: Modifier = Modifier,
    thumbnail:String,
    completed:Boolean,
    isLocked:Boolean,
    className:String,
    contentType:String
){
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // TopStart places the thumbnail, while each badge overrides it with its own Center
        // alignment so it sits in the middle of the 60dp image.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The round icon shows until the thumbnail loads; Crop fills the square and trims
            // overflow, and the white background fills any transparent areas.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(
                        data = thumbnail
                    )
                    .placeholder(R.drawable.cyvafen_round_icon)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .clip(shape = ShapeDefaults.ExtraSmall)
                    .background(Color.White),
                contentScale = ContentScale.Crop
            )

            // Locked takes precedence over completed, so a class that is both locked and completed
            // shows only the crown.
            if (isLocked) {
                LockCrownComponent (
                    modifier = Modifier
                        .size(25.dp)
                        .align(alignment = Alignment.Center)
                )

            } else {
                Image(
                    painter = painterResource(
                        id = if (completed) {
                            R.drawable.ic_done_on
                        } else {
                            // Matching is exact string equality against each ContentType value;
                            // ACTIVITY, MASTER_CLASS and any unmatched string all resolve to
                            // play_video, so only SLIDESHOW and ARTICLE get distinct icons.
                            if (contentType == ContentType.ACTIVITY.value) {
                                    R.drawable.play_video

                            } else if(contentType == ContentType.SLIDESHOW.value){
                                R.drawable.icon_slideshows

                            } else if(contentType == ContentType.ARTICLE.value){
                                    R.drawable.ic_article

                            }  else  if(contentType == ContentType.MASTER_CLASS.value){
                                    R.drawable.play_video

                            } else {
                                R.drawable.play_video
                            }
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(25.dp)
                        .align(alignment = Alignment.Center)
                )
            }
        }


        // No maxLines is set, so a long title wraps within the width left after the thumbnail and
        // the 8dp gap.
        Text(
            text = className,
            style = Typography
                .proximaNovaWithWeight(size = 14, fontWeight = FontWeight.W500)
                .copy(
                    color = colorResource(id = R.color.cyvafenDarkGray)
                )
        )
    }
}
