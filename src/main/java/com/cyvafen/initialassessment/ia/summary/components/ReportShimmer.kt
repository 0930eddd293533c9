/*
 * Draws a static loading skeleton for a summary screen while the real content is not yet shown,
 * using the accompanist placeholder modifier to paint grey shapes with a moving white shimmer. The
 * screen is one full-size column of three bands: a 70dp top bar holding one title bar, a scrolling
 * body of four section skeletons built by AreaSkillsComponent, and a 150dp bottom band holding two
 * button-shaped bars. Each section is a plain tinted header followed by rows drawn by Bullets. The
 * composables take no data and keep no state, so the layout is the same on every call.
 */
package com.cyvafen.initialassessment.ia.summary.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Two preview annotations render the same skeleton on a large and a small phone profile, to check
 * that the weighted body absorbs the height difference.
 */
@Preview(
    device = "id:pixel_8", showBackground = true,
)
@Preview(
    device = "id:small_phone", showBackground = true,
)
@Composable
private fun ReportShimmerPreview() {
    ReportShimmer()
}

/**
 * The body column carries weight(1f), so Column measures the fixed 70dp bar and the 150dp button
 * band first and gives the body what is left; on an 800dp tall screen that is 800 - 70 - 150 =
 * 580dp, of which 48dp goes to the vertical padding, leaving 532dp for the list.
 */
@Composable
fun ReportShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .background(
                    color = Color.Gray.copy(alpha = 0.15f),
                    shape = ShapeDefaults.Small.copy(
                        topStart = CornerSize(0.dp),
                        topEnd = CornerSize(0.dp)
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // An empty Card serves only as a shape for the placeholder to paint over. Padding is
            // applied before fillMaxWidth(0.7f), so the bar spans 70% of the width left after the
            // 24dp inset. align(CenterStart) overrides the Box's TopStart, so the bar sits
            // vertically centred. clip comes before placeholder so the shimmer stays inside the
            // rounded Small shape. tween(500) with Restart makes each sweep last 500ms and then
            // jump back to the start.
            Card(
                modifier = Modifier
                    .padding(start = 24.dp)
                    .fillMaxWidth(0.7f)
                    .height(24.dp)
                    .align(Alignment.CenterStart)
                    .clip(ShapeDefaults.Small)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(500),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                    )
            ){

            }

        }

        // Body
        LazyColumn(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The list always shows four sections, whatever the real content will hold.
            items(4){
                // The modifier order insets each section by 16dp on both sides first, then fills
                // that width, and clips before painting the faint 0.05 alpha background, so the
                // tint has rounded corners and does not reach the screen edges.
                AreaSkillsComponent(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .clip(ShapeDefaults.Small)
                        .background(
                            color = Color.Gray.copy(alpha = 0.05f)
                        )
                )
            }
        }

        // Buttons
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp),
            verticalArrangement = Arrangement.aligned(Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The enclosing column aligns its children to the bottom, so both bars sit at the foot
            // of the 150dp band. This bar is 50dp tall inside 24dp of vertical padding and is
            // inset 40dp from each side.
            Card(
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 24.dp)
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(ShapeDefaults.ExtraSmall)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(500),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                    )
            ) {}
            // fillMaxWidth(0.3f) takes 30% of the band's width, and CenterHorizontally on the
            // parent centres this shorter bar below the wide one.
            Card(
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .fillMaxWidth(0.3f)
                    .height(30.dp)
                    .clip(ShapeDefaults.ExtraSmall)
                    .placeholder(
                        visible = true,
                        color = Color.Gray.copy(alpha = 0.3f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = Color.White,
                            animationSpec = infiniteRepeatable(
                                animation = tween(500),
                                repeatMode = RepeatMode.Restart
                            )
                        )
                    )
            ) {}
        }

    }
}

/**
 * The caller's modifier goes onto the outer column, so the inset, clip and tint set in
 * ReportShimmer frame the whole section. Its 40dp header is a tinted rectangular card with no
 * placeholder, so it does not shimmer. Only the three bullet rows below it, offset by 16dp,
 * animate.
 */
@Composable
private fun AreaSkillsComponent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // HEADER
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Gray.copy(alpha = 0.15f)
            ),
            shape = RectangleShape,
        ){

        }

        // Skills
        Bullets(
            modifier = Modifier
                .padding(top = 16.dp),
            n = 3
        )
    }
}

/**
 * Bullets draws n rows spaced 8dp apart. An n of zero or below makes repeat run no iterations and
 * leaves an empty column.
 */
@Composable
private fun Bullets(
    modifier: Modifier = Modifier,
    n: Int,
) {
    // BULLETS
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(n) {
            // Each row places a 6dp dot and a text bar 8dp apart, both vertically centred. The dot
            // gets its round look from the placeholder's CircleShape rather than from a clip. Row
            // measures the dot first, so the text bar's fillMaxWidth(0.4f) takes 40% of the width
            // that remains after the 16dp side paddings, the dot and the spacing.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Starter
                Card(
                    modifier = Modifier
                        .size(6.dp)
                        .placeholder(
                            visible = true,
                            color = Color.Gray.copy(alpha = 0.3f),
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = Color.White,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(500),
                                    repeatMode = RepeatMode.Restart
                                )
                            ),
                            shape = CircleShape
                        )
                ){

                }

                // Text
                Card(
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .height(16.dp)
                        .placeholder(
                            visible = true,
                            color = Color.Gray.copy(alpha = 0.3f),
                            shape = ShapeDefaults.Small,
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = Color.White,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(500),
                                    repeatMode = RepeatMode.Restart
                                )
                            )
                        )
                ){

                }
            }
        }
    }
}
