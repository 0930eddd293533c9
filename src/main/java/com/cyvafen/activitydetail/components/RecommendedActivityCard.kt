/*
 * Renders a clickable card for one recommended activity: a darkened thumbnail with a centered
 * crown or play icon, a white fade along its bottom edge, and the activity name underneath. A
 * click sends one UiAction to the caller's callback. Whether that action is OpenPP or an activity
 * change depends on the same locked and dapLifesChecked test that picks the icon, so the icon
 * matches what a click does. The card keeps no state of its own: the caller sets its size through
 * modifier and handles the actions. A preview draws it with the first fake activity.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.activitydetail.recommendedActivity.UiAction
import com.cyvafen.activitydetail.recommendedActivity.getFakeChangeActivityData
import com.cyvafen.model.activity.v4.RecommendedActivity
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * The preview passes a fixed 140 by 120 dp modifier because the card takes its size from the
 * caller. first() throws if the fake list is empty.
 */
@Composable
@Preview(showBackground = true)
private fun RecommendedActivityCardPreview() {
    RecommendedActivityCard(
        modifier = Modifier
            .padding(16.dp)
            .width(140.dp)
            .height(120.dp),
        activity = getFakeChangeActivityData().first()
    ) {}
}

/**
 * The image box claims 80% of the height the card gives its content, and the name takes the rest.
 * For the preview's 120 dp that is 96 dp of image, leaving 24 dp for the name.
 */
@Composable
internal fun RecommendedActivityCard(
    modifier: Modifier = Modifier,
    activity: RecommendedActivity,
    onUiAction: (UiAction) -> Unit
) {

    Card(
        onClick = {
            if (activity.locked && !activity.dapLifesChecked) {
                onUiAction(UiAction.OpenPP)
            } else {
                onUiAction(UiAction.OnActivityChange(activity.areaId, activity.id))
            }
        },
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.8f)
        ) {
            // Coil loads the thumbnail and crops it to fill the box. A 30% black tint in Darken
            // mode dims the picture under the centered icon. A null description leaves the image
            // out of accessibility.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(activity.thumbnail)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(
                    Color.Black.copy(alpha = 0.3f),
                    BlendMode.Darken
                )
            )
            // This empty Column only draws a 32 dp transparent-to-white gradient at the bottom of
            // the box, fading the image into the white name area below.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .background(
                        brush = Brush.verticalGradient(listOf(Color.Transparent, Color.White))
                    )
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {}

            if (activity.locked && !activity.dapLifesChecked) {
                // The crown sits on a 40 dp white circle in the middle of the image. It marks the
                // case where a click opens OpenPP.
                Image(
                    painter = painterResource(R.drawable.ic_premium_crown),
                    contentDescription = null,
                    modifier = Modifier
                        .background(Color.White, CircleShape)
                        .size(40.dp)
                        .align(Alignment.Center)
                )
            } else {
                // The play icon has no backing circle and marks activities that a click switches
                // to directly.
                Image(
                    painter = painterResource(R.drawable.play_video),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.Center)
                )
            }
        }
        // The name is capped at three lines; text beyond that is clipped by Text's default
        // overflow. The white background keeps the strip the same color as the card.
        Text(
            text = activity.name,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(align = Alignment.CenterVertically)
                .background(Color.White),
            maxLines = 3,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W600).copy(
                color = colorResource(id = R.color.charleston_green),
                textAlign = TextAlign.Center
            )
        )
    }
}
