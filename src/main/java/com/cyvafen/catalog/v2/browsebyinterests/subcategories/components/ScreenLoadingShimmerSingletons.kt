/*
 * Provides composable lambdas for a subcategory screen's loading state. Each one is a val held by
 * a single object, so callers always pass the same lambda instances. One lambda calls
 * SubcategoryHeader. Several others are empty ColumnScope blocks that serve as Card content, so
 * the cards show nothing but their placeholder. lambda_8 combines those empty blocks with
 * Accompanist placeholder modifiers to draw one shimmering list row.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.cyvafen.catalog.R

object ScreenLoadingShimmerSingletons {

/**
 * Wraps SubcategoryHeader with no arguments so it can be passed wherever a composable slot is
 * expected.
 */
internal val lambda_1: @Composable () -> Unit = {
    SubcategoryHeader()
}

internal val lambda_2: @Composable () -> Unit = {}

internal val lambda_3: @Composable ColumnScope.() -> Unit = {}

internal val lambda_4: @Composable ColumnScope.() -> Unit = {}

internal val lambda_5: @Composable ColumnScope.() -> Unit = {}

/**
 * lambda_5, lambda_6 and lambda_7 are the content of the three cards in lambda_8. Their emptiness
 * is what leaves only the placeholder visible.
 */
internal val lambda_6: @Composable ColumnScope.() -> Unit = {}

internal val lambda_7: @Composable ColumnScope.() -> Unit = {}

// Shimmering row: title bar, two info bars and a trailing arrow
internal val lambda_8: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Inside the Row, weight(1f) gives this column all the width the arrow image does not use.
        // SpaceEvenly spreads the title bar and the info row vertically across the row's height.
        Column(
            modifier = Modifier.padding(start = 16.dp).fillMaxSize().weight(1.0f),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            val titleSpacerShape = ShapeDefaults.ExtraSmall
            // The 600 ms tween with Restart makes the white highlight sweep again every 600 ms.
            // Each cycle jumps back to the start instead of reversing.
            val titleAnimationSpec = infiniteRepeatable<Float>(tween<Float>(durationMillis = 600), RepeatMode.Restart)
            // This 30% gray is the base fill that the white shimmer passes over.
            val titleSpacerColor = Color.Gray.copy(alpha = 0.3f)
            // fillMaxWidth(0.8f) sizes the title bar to 80% of the column. For example, a 200 dp
            // column gets a 160 dp by 16 dp bar.
            Card(
                modifier = Modifier.fillMaxWidth(0.8f).height(16.dp).placeholder(
                    visible = true,
                    color = titleSpacerColor,
                    shape = titleSpacerShape,
                    highlight = PlaceholderHighlight.shimmer(Color.White, titleAnimationSpec)
                ),
                content = lambda_5
            )
            // spacedBy(24.dp) puts the 90 dp and 50 dp bars 24 dp apart, 164 dp wide in total.
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top
            ) {
                val classInfoShape1 = ShapeDefaults.ExtraSmall
                val classInfoAnimationSpec1 = infiniteRepeatable<Float>(tween<Float>(durationMillis = 600), RepeatMode.Restart)
                val classInfoColor1 = Color.Gray.copy(alpha = 0.3f)
                // visible is fixed to true, so the placeholder covers the card for as long as this
                // row is composed.
                Card(
                    modifier = Modifier.size(90.dp, 16.dp).placeholder(
                        visible = true,
                        color = classInfoColor1,
                        shape = classInfoShape1,
                        highlight = PlaceholderHighlight.shimmer(Color.White, classInfoAnimationSpec1)
                    ),
                    content = lambda_6
                )
                val classInfoShape2 = ShapeDefaults.ExtraSmall
                val classInfoAnimationSpec2 = infiniteRepeatable<Float>(tween<Float>(durationMillis = 600), RepeatMode.Restart)
                val classInfoColor2 = Color.Gray.copy(alpha = 0.3f)
                Card(
                    modifier = Modifier.size(50.dp, 16.dp).placeholder(
                        visible = true,
                        color = classInfoColor2,
                        shape = classInfoShape2,
                        highlight = PlaceholderHighlight.shimmer(Color.White, classInfoAnimationSpec2)
                    ),
                    content = lambda_7
                )
            }
        }
        // The arrow is tinted at 60% gray, darker than the 30% bars. Its null contentDescription
        // keeps it out of accessibility output.
        Image(
            painter = painterResource(id = R.drawable.ic_thin_arrow),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 16.dp),
            colorFilter = ColorFilter.tint(Color.Gray.copy(alpha = 0.6f))
        )
    }
}
}
