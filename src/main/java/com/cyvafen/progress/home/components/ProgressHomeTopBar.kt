/*
 * Draws a white, raised top bar that shows a title built from the baby name and, optionally, a
 * round summary icon with a small red dot. The caller sets the bar's size through the modifier and
 * controls what appears through two flags. showSummary decides whether the icon appears at all.
 * showNotification only has an effect when the icon is shown, because the dot sits in the icon's
 * badge slot. Taps on the icon go through clickableOnce to the caller's onSummaryClick.
 */
package com.cyvafen.progress.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.progress.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * The preview gives the bar a fixed 70 dp height, because the bar sets no height of its own and
 * fills whatever the caller's modifier allows.
 */
@Preview(device = "id:pixel_8", showBackground = true)
@Composable
private fun ProgressHomeTopBarPreview() {
    ProgressHomeTopBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp),
        babyName = "Avenita",
        showNotification = true,
        showSummary = true,
        onSummaryClick = {}
    )
}

/**
 * Holds no state; everything it shows and does comes from its parameters on each recomposition.
 */
@Composable
fun ProgressHomeTopBar(
    modifier: Modifier = Modifier,
    babyName: String,
    showNotification: Boolean,
    showSummary: Boolean,
    onSummaryClick: () -> Unit
) {
    // Square top corners, default rounding kept at the bottom
    val shape = ShapeDefaults.ExtraSmall.copy(
        topStart = CornerSize(0.dp),
        topEnd = CornerSize(0.dp)
    )
    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The Row fills the card, so SpaceBetween pushes the title to the start edge and the icon
        // to the end edge. Vertical padding is zero, so the height comes only from the caller's
        // modifier.
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The babyName argument is filled into the string resource, so "Avenita" appears
            // inside the localized title.
            Text(
                text = stringResource(R.string.progress_home_header_title, babyName),
                style = Typography.proximaNovaWithWeight(16, FontWeight.W700).copy(
                    color = colorResource(UtilitiesR.color.tundora)
                )
            )
            // When this is false the Row has only the title, which stays at the start edge.
            if (showSummary) {
                BadgedBox(
                    badge = {
                        if (showNotification) {
                            // This Badge has no content, so it draws only as a 10 dp dot. The -2
                            // dp offset moves it slightly left, toward the icon.
                            Badge(
                                modifier = Modifier
                                    .size(10.dp)
                                    .offset(x = (-2).dp),
                                containerColor = colorResource(UtilitiesR.color.cyvafenRedAlert)
                            )
                        }
                    }
                ) {
                    // contentDescription is null, so the icon has no spoken label. It is clipped
                    // to a circle before the click modifier is applied.
                    Image(
                        painter = painterResource(R.drawable.ic_progress_summary),
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .clickableOnce(
                                onClick = onSummaryClick
                            )
                    )
                }
            }
        }
    }
}
