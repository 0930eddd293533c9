/*
 * Draws a fixed grey skeleton of a detail screen, meant to be shown while the real content loads,
 * and takes no inputs and holds no state except the scroll position. The blocks that animate use
 * the Accompanist placeholder modifier with the same settings: a grey base at 0.3 alpha and a
 * white shimmer that sweeps for 600 ms and then restarts, forever. The other blocks are plain
 * Cards tinted grey at 0.15 alpha and do not animate. LoadingShimmer builds the page from top to
 * bottom and calls TextShimmer for the full-width paragraph lines.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Private, so it only serves the IDE preview of the whole skeleton with default sizing.
 */
@Preview
@Composable
private fun LoadingShimmerPreview() {
    LoadingShimmer()
}

/**
 * Blocks are stacked top to bottom: a 230 dp image, a 75 dp description box, a 200x30 title, a
 * 75x30 total pushed to the right, a divider, three paragraph lines, a 45 dp button, a row of
 * three chips and a 130 dp author box. The description, button and author blocks do not shimmer.
 */
@Composable
fun LoadingShimmer() {
    // fillMaxSize comes before verticalScroll, so the Column itself is screen-sized and its taller
    // contents scroll inside it rather than being cut off on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Image
        Card(modifier = Modifier.fillMaxWidth()
            .height(230.dp)
            .placeholder(
                visible = true,
                color = Color.Gray.copy(
                    alpha = 0.3f
                ),
                shape = RectangleShape,
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 600,
                            delayMillis = 0
                        ),
                        repeatMode = RepeatMode.Restart
                    )
                )
            )){

        }

        // Description
        Card(modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .fillMaxWidth()
            .height(75.dp),
            colors = CardDefaults.cardColors(Color.Gray.copy(alpha = 0.15f)),
            content = ComposableSingletonsLoadingShimmerKt.lambda_3)

        // Amount Title
        Card(modifier = Modifier
            .padding(start = 16.dp)
            .size(200.dp, 30.dp)
            .placeholder(
                visible = true,
                color = Color.Gray.copy(
                    alpha = 0.3f
                ),
                shape = ShapeDefaults.ExtraSmall,
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 600,
                            delayMillis = 0
                        ),
                        repeatMode = RepeatMode.Restart
                    )
                )
            )){

        }

        // Total Amount
        Card(modifier = Modifier
            .padding(end = 16.dp)
            .size(75.dp, 30.dp)
            .align(Alignment.End)
            .placeholder(
                visible = true,
                color = Color.Gray.copy(
                    alpha = 0.3f
                ),
                shape = ShapeDefaults.ExtraSmall,
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 600,
                            delayMillis = 0
                        ),
                        repeatMode = RepeatMode.Restart
                    )
                )
            )){

        }

        // Divider
        Divider(modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .padding(bottom = 16.dp),
            thickness = 2.dp)

        // Paragraph
        TextShimmer(n = 2)
        // This closes the paragraph as a half-width line, so together with the two full lines from
        // TextShimmer(n = 2) it reads as ragged text. The padding is applied first, so the 0.5
        // fraction is taken of the width left after it: on a 360 dp screen the bar is (360 - 32) /
        // 2 = 164 dp wide.
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .fillMaxWidth(0.5f)
                .height(15.dp)
                .placeholder(
                visible = true,
                color = Color.Gray.copy(
                    alpha = 0.3f
                ),
                shape = ShapeDefaults.ExtraSmall,
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 600,
                            delayMillis = 0
                        ),
                        repeatMode = RepeatMode.Restart
                    )
                )
            )){

            }

        // Button
        Card(modifier = Modifier
            .padding(vertical = 24.dp)
            .fillMaxWidth()
            .height(45.dp),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(Color.Gray.copy(alpha = 0.15f))) {

        }

        // Buttons Selection
        // Selection row
        Row(modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top){

            // 0..2 is inclusive, so there are three chips. With SpaceBetween the first chip
            // touches the left padding, the last touches the right and the middle one is centred.
            // For example, a 360 dp screen leaves 312 dp after the 24 dp padding on each side, and
            // the chips use 300 dp, leaving two 6 dp gaps.
            for (i in 0..2){
                Card(modifier = Modifier
                    .width(100.dp)
                    .height(30.dp)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(
                            alpha = 0.3f
                        ),
                        shape = ShapeDefaults.ExtraSmall,
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(
                                    durationMillis = 600,
                                    delayMillis = 0
                                ),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                    )){

                }
            }

        }

        // Author Card
        Card(modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .fillMaxWidth()
            .height(130.dp),
            colors = CardDefaults.cardColors(Color.Gray.copy(alpha = 0.15f)),
            content = ComposableSingletonsLoadingShimmerKt.lambda_12)

    }
}

/**
 * Emits n bars straight into the caller's layout without its own container, so the bars stack only
 * because they are called inside LoadingShimmer's Column. Each bar takes 15 dp plus 4 dp above and
 * below, so n = 2 adds 46 dp. Since 0 until n is empty for zero or negative n, those values draw
 * nothing.
 */
@Composable
fun TextShimmer(n: Int){
    for (i in 0 until n){
        // visible is always true, so the placeholder covers the Card permanently.
        // RepeatMode.Restart makes each 600 ms sweep start again from the beginning instead of
        // running back, and a change to the shimmer look must be repeated in every placeholder
        // block of this file to keep them in step.
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .fillMaxWidth()
                .height(15.dp)
                .placeholder(
                visible = true,
                color = Color.Gray.copy(
                    alpha = 0.3f
                ),
                shape = ShapeDefaults.ExtraSmall,
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 600,
                            delayMillis = 0
                        ),
                        repeatMode = RepeatMode.Restart
                    )
                )
            )){

            }
    }


}
