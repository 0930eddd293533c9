/*
 * Renders a clickable card for one on-demand activity, reading everything from the passed activity
 * and holding no state of its own. The top area shows the activity's thumbnail cropped to fill
 * 140dp, with a 40dp transparent-to-white fade along its bottom edge. Over the image it shows
 * either a centered lock badge or an overlay with duration, viewed, favorite and done markers. The
 * activity name sits below the image, and taps are reported only through onClick.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.dto.plan.ContentType
import com.cyvafen.model.tap.OnDemandSubcategoryContent
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.LockCrownComponent
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * The caller's modifier is kept and extended with clickableOnce, so the caller controls size and
 * placement while this function adds the click handling.
 */
@Composable
fun OnDemandCard(
    modifier: Modifier = Modifier,
    onDemandActivity: OnDemandSubcategoryContent.Activity,
    onClick: () -> Unit
) {
    // A fixed 4dp resting elevation is built here and handed to the Card below.
    val cardElevation = CardDefaults.cardElevation(defaultElevation = 4.dp)

    // The Card's content is laid out as a column, so the image Box comes first and the name Text
    // sits beneath it, wrapping to at most three lines.
    Card(
        modifier = modifier.clickableOnce { onClick() },
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = cardElevation,
    ) {
        // Box draws its children in declaration order, so the thumbnail is painted first, then the
        // gradient, then the lock badge or overlay on top. The gradient Column has no children and
        // only supplies the bottom-aligned fade behind the area where the overlay draws.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
        ) {
            //Image
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(onDemandActivity.thumbnails)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Gradient for text region
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.White,
                            )
                        )
                    )
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {

            }
            // A locked activity shows only the centered lock badge, so its viewed, favorite and
            // done markers are not drawn. For unlocked ones, the overlay is always given
            // ContentType.Classes, whatever the activity is, and takes the trailing values 40, 20
            // and 4 by position.
            if(onDemandActivity.locked) {
                LockCrownComponent(
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center)
                )
            } else {
                // Viewed + Favorite
                OverlayComponent(
                    modifier = Modifier.fillMaxSize(),
                    duration = onDemandActivity.duration,
                    activityType = ContentType.Classes,
                    viewed = onDemandActivity.viewed,
                    isFavorite = onDemandActivity.faved,
                    isDone = onDemandActivity.completed,
                    40,
                    20,
                    4,
                )
            }
        }
        // Text region below
        Text(
            text = onDemandActivity.name,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
            maxLines = 3,
            style = Typography.proximaNovaWithWeight(
                14,
                FontWeight.W600,
            ).copy(
                color = colorResource(R.color.tundora)
            )
        )
    }
}
