/*
 * Draws a static, scrollable skeleton of a masterclass detail screen to show while its content
 * loads. The top is a gray 350dp header block whose bottom strip fades from transparent to white
 * and holds a logo, a thin divider and a label. Below it, shimmering placeholder cards stand in
 * for a title row, two detail fields and three list items. LoadingShimmer takes no parameters, and
 * its only state is the scroll position. Every placeholder is built with visible = true, so the
 * shimmer keeps running for as long as the composable stays in composition.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Lets the IDE render the skeleton without running the app; it has no parameters or state to set
 * up.
 */
@Preview
@Composable
private fun LoadingShimmerPreview() {
    // Calls the real composable unchanged, so the preview shows exactly what the loading screen
    // draws.
    LoadingShimmer()
}

@Composable
fun LoadingShimmer() {
    // The column scrolls because the fixed-height blocks can exceed the screen. Header 350 + title
    // row 82 (50 plus 32 padding) + details 40 (24 plus 16) + spacer 16 + three list cards at 106
    // each come to 806dp. rememberScrollState keeps the offset across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header image
        Box(
            modifier = Modifier
                .height(350.dp)
                .fillMaxWidth()
                .background(color = Color.Gray.copy(alpha = .3f)),
            contentAlignment = Alignment.TopStart
        ) {
            // Gradient strip with logo and masterclass label
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.White)
                        )
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription is null, so accessibility services skip the logo; its 8dp end
                // padding and the label's 8dp start padding space them evenly around the divider.
                Image(
                    painter = painterResource(id = R.drawable.component_cyvafen),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp)
                )
                // fillMaxHeight stretches the 1dp divider to the strip's 50dp height, so it reads
                // as a vertical bar between logo and label instead of a horizontal rule.
                Divider(Modifier.fillMaxHeight().width(1.dp), color = Color.White)
                // Draws in white over the lower part of the gradient, with text taken from string
                // resources.
                Text(
                    text = stringResource(id = R.string.catalog_cyvafen_masterclass),
                    modifier = Modifier.padding(start = 8.dp),
                    color = Color.White,
                    style = Typography.proximaNovaNormal(14)
                )
            }
        }

        // Title placeholders
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A Spacer with a bare Modifier has zero size, yet it still counts as a child for
            // SpaceBetween. On a 360dp screen the row has 328dp after padding, leaving 328 - 150 -
            // 50 = 128dp. That splits into two 64dp gaps, so the wide card sits 64dp in and the
            // square is pushed to the right edge.
            Spacer(modifier = Modifier)
            // The placeholder modifier paints a 30% gray block in ExtraSmall corners over the card
            // and sweeps a white shimmer across it. Each 600ms pass restarts from the beginning
            // instead of reversing, and the card's own container color lies beneath it.
            Card(
                modifier = Modifier
                    .size(width = 150.dp, height = 50.dp)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        shape = ShapeDefaults.ExtraSmall,
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(durationMillis = 600),
                                repeatMode = RepeatMode.Restart,
                            ),
                        )
                    ),
                colors = CardDefaults.cardColors(containerColor = Color.Gray.copy(alpha = .15f)),
                content = {}
            )
            // Same placeholder as the title card, but in RectangleShape, so this 50dp square
            // shimmers with sharp corners whatever shape the Card itself has.
            Card(
                modifier = Modifier
                    .size(50.dp)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        shape = RectangleShape,
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(durationMillis = 600),
                                repeatMode = RepeatMode.Restart,
                            ),
                        )
                    ),
                colors = CardDefaults.cardColors(containerColor = Color.Gray.copy(alpha = .15f)),
                content = {}
            )
        }

        // Detail placeholders
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Two equal 150dp cards with SpaceBetween go to the row's two edges. On a 400dp screen
            // the 32dp side paddings leave 336dp, giving a 36dp gap between them.
            repeat(2) {
                // Each pass of repeat builds its own modifier and shimmer spec, so the two cards
                // animate independently with identical settings.
                Card(
                    modifier = Modifier
                        .size(width = 150.dp, height = 24.dp)
                        .placeholder(
                            visible = true,
                            color = Color.Gray.copy(alpha = 0.3f),
                            shape = ShapeDefaults.ExtraSmall,
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = Color.White,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(durationMillis = 600),
                                    repeatMode = RepeatMode.Restart,
                                ),
                            )
                        ),
                    colors = CardDefaults.cardColors(containerColor = Color.Gray.copy(alpha = .15f)),
                    content = {}
                )
            }
        }

        // List item placeholders
        Spacer(modifier = Modifier.height(16.dp))

        // Three identical cards fill the lower part of the skeleton; the count only sets how much
        // of the screen looks occupied.
        repeat(3) {
            // Padding comes before height and fillMaxWidth, so the 16dp and 8dp margins sit
            // outside the card. Each card is 90dp tall but takes 106dp of column space. The
            // placeholder uses a 10dp rounded shape independently of the card's Medium shape, and
            // the 12dp elevation shadow is drawn around it.
            Card(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .height(90.dp)
                    .fillMaxWidth()
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(10.dp),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(durationMillis = 600),
                                repeatMode = RepeatMode.Restart,
                            ),
                        )
                    ),
                shape = ShapeDefaults.Medium,
                elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
                content = {},
            )
        }
    }
}
