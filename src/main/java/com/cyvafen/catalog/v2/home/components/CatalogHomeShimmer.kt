/*
 * Draws a static loading skeleton for the catalog home screen with Accompanist placeholder
 * shimmers: a gray search strip, one carousel of five 80dp circles, then four carousels of three
 * 140dp rounded squares. CatalogHomeShimmer stacks these in a white, vertically scrolling column,
 * and each Carousel pairs a Header bar with a horizontally scrolling row of ContentCard tiles.
 * Every placeholder is permanently visible and uses the same translucent gray fill, white
 * highlight and 500 ms restarting sweep. The only state held is the remembered scroll position of
 * each scroll container.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

@Preview
@Composable
private fun CatalogHomeShimmerPreview() {
    CatalogHomeShimmer()
}

@Composable
internal fun CatalogHomeShimmer() {
    // Vertical scroll is needed because the stack is tall: search strip 40+32=72dp, the circle
    // carousel 66+80=146dp and four square carousels at 66+140=206dp each, about 1042dp in total.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchBar()
        // Five circles need 5*80 + 4*8 spacing + 32 padding = 464dp, so this row usually overflows
        // and relies on the row's horizontal scroll.
        Carousel(
            shape = CircleShape,
            shapeSize = 80,
            nElements = 5
        )
        repeat(4) {
            // Defaults give three 140dp squares, 3*140 + 2*8 + 32 = 468dp wide, again scrolling
            // horizontally on narrow screens.
            Carousel(shape = ShapeDefaults.Small)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SearchBar() {
    Row(
        modifier = Modifier
            .background(Color.Gray.copy(0.15f))
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // As the only weighted child with fill = true, this bar takes all width left after the
        // 80dp icon slot; the 0.7 value has no effect alone. Clipping happens before the
        // placeholder so the shimmer follows the ExtraSmall corners.
        Card(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(0.7f, true)
                .height(40.dp)
                .clip(ShapeDefaults.ExtraSmall)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(0.3f),
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White,
                        animationSpec = infiniteRepeatable(
                            animation = tween(durationMillis = 500),
                            repeatMode = RepeatMode.Restart,
                        ),
                    )
                ),
        ) {
        }
        // The 20dp padding on both sides plus the 40dp size reserves an 80dp slot for the round
        // icon.
        Card(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .size(40.dp)
                .clip(CircleShape)
                .placeholder(
                    visible = true,
                    color = Color.Gray.copy(0.3f),
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White,
                        animationSpec = infiniteRepeatable(
                            animation = tween(durationMillis = 500),
                            repeatMode = RepeatMode.Restart,
                        ),
                    )
                ),
        ) {
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Carousel(
    shape: Shape = ShapeDefaults.ExtraSmall,
    shapeSize: Int = 140,
    nElements: Int = 3
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header()
        // horizontalScroll comes before padding, so the 16dp side insets are part of the scrolled
        // content and move with the tiles.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            repeat(nElements) {
                // All tiles in one row share the same shape and side length passed down from
                // Carousel.
                ContentCard(shape = shape, shapeSize = shapeSize)
            }
        }
    }
}

@Composable
private fun ContentCard(
    shape: Shape,
    shapeSize: Int
) {
    // The shape goes to the placeholder, not to clip, so only the drawn shimmer is rounded while
    // the card keeps its square size.
    Card(
        modifier = Modifier
            .size(shapeSize.dp)
            .placeholder(
                visible = true,
                shape = shape,
                color = Color.Gray.copy(0.3f),
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 500),
                        repeatMode = RepeatMode.Restart,
                    ),
                )
            ),
    ) {
    }
}

@Composable
private fun Header() {
    // Padding is applied first, so the bar is half the width left after the 16dp start inset; top
    // and bottom padding add 46dp of spacing around each 20dp header.
    Card(
        modifier = Modifier
            .padding(start = 16.dp, top = 30.dp, bottom = 16.dp)
            .fillMaxWidth(0.5f)
            .height(20.dp)
            .placeholder(
                visible = true,
                shape = ShapeDefaults.Small,
                color = Color.Gray.copy(0.3f),
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 500),
                        repeatMode = RepeatMode.Restart,
                    ),
                )
            ),
    ) {
    }
}
