/*
 * Renders one content item as a card: an 85dp thumbnail header on top, with the content name
 * centered below it. Inside the header, a Box stacks three layers in order: the dimmed thumbnail,
 * a white fade at its bottom edge, and then an overlay. The overlay is a lock overlay when the
 * content is locked; otherwise it shows a type-specific icon and the completed flag. The preview
 * feeds the card the first content item of the preview chart skill, at 140dp wide.
 */
package com.cyvafen.progress.chart.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.cyvafen.model.babies.progressoverview.currentskills.Content
import com.cyvafen.model.babies.progressoverview.currentskills.ContentType
import com.cyvafen.progress.chart.chartSkillPreviewState
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview
@Composable
private fun ActivityContentCardPreview() {
    val chartSkill = chartSkillPreviewState.chartSkill
    // The !! throws if the preview state has no chartSkill, and first() throws if its content list
    // is empty, so the preview needs at least one item.
    val content: Content = chartSkill!!.content.first()
    ChartContentCard(modifier = Modifier
        .padding(16.dp)
        .width(140.dp), content = content)
}

@Composable
fun ChartContentCard(modifier: Modifier = Modifier, content: Content) {
    // The card takes its width from the caller's modifier. The white container matters because the
    // gradient strip below fades into white.
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(4.dp),
        border = null
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(85.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The 30% black tint with BlendMode.Darken dims the thumbnail under the overlays drawn
            // on top of it.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(content.thumbnail)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                colorFilter =
                ColorFilter.tint(
                    Color.Black.copy(alpha = .3f),
                    blendMode = BlendMode.Darken
                )
            )
            // This empty Column only draws a 25dp strip at the bottom of the header, running from
            // transparent to white, so the image fades into the white card above the title.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.Transparent, Color.White
                            )
                        )
                    ).align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
            }

            // Box draws its children in order, so whichever overlay is chosen here sits above both
            // the image and the gradient. Both branches use the same 85dp height as the header.
            if (content.locked) {
                LockContentOverlay(Modifier.fillMaxWidth().height(85.dp))
            } else {
                // This when expression has no else branch, so it compiles only while these three
                // cases cover every ContentType. A new type needs its own drawable here.
                val playVideo = when (content.contentType) {
                    ContentType.Activity ->
                        R.drawable.play_video

                    ContentType.Article ->
                        R.drawable.ic_article

                    ContentType.Slideshow ->
                        R.drawable.icon_slideshows
                }

                // The arguments are positional: the overlay modifier, the completed flag, the
                // chosen drawable id, and then an Int that ContentOverlay interprets.
                ContentOverlay(
                    Modifier
                        .fillMaxWidth()
                        .height(85.dp), content.completed,
                    playVideo, 25)
            }
        }
        val style = Typography.proximaNovaWithWeight(12, FontWeight.W600)
        // fillMaxSize followed by wrapContentHeight centers the text vertically in the card space
        // left below the header. Names longer than three lines are cut off.
        Text(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .fillMaxSize()
                .wrapContentHeight(Alignment.CenterVertically),
            text = content.name,
            maxLines = 3,
            style = style.copy(
                color = colorResource(id = R.color.neutral_dark_gray),
                textAlign = TextAlign.Center
            )
        )
    }
}
