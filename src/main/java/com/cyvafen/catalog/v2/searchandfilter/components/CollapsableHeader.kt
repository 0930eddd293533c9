/*
 * Renders a section with a tinted, tappable title bar whose arrow rotates and whose body shows or
 * hides when the bar is tapped. One remembered expanded flag drives everything: a tap on the row
 * flips it, and that change retargets the arrow's angle animation and the AnimatedVisibility
 * around the caller's content. Sections start expanded, and the flag stays inside the composable,
 * so callers cannot read or set it.
 */
package com.cyvafen.catalog.v2.searchandfilter.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun CollapsableHeader(
    modifier: Modifier = Modifier,
    header: String,
    content: @Composable () -> Unit
) {
    // The flag survives recomposition but resets when the header leaves composition, and starting
    // at true means the content is visible on first display.
    var isExpanded by remember { mutableStateOf(true) }
    // The arrow sits at 0 degrees when expanded and turns to 180 when collapsed, so the up-arrow
    // drawable points down while the body is hidden. A tap during the animation restarts it from
    // the current angle.
    val angle: Float by animateFloatAsState(
        label = "Arrow rotation angle",
        targetValue = if (isExpanded) 0F else 180F
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .clickable {
                    // This is the only place the flag changes.
                    isExpanded = !isExpanded
                }
                .fillMaxWidth()
                .background(colorResource(R.color.newCyvafenBlue).copy(alpha = 0.10f))
                .height(40.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = header,
                style = Typography.proximaNovaWithWeight(
                    size = 20,
                    fontWeight = FontWeight.W700
                ).copy(
                    color = colorResource(com.cyvafen.catalog.R.color.catalog_title_text_color)
                )
            )

            Image(
                modifier = Modifier
                    .size(20.dp)
                    .rotate(angle),
                painter = painterResource(com.cyvafen.catalog.R.drawable.catalog_ic_arrow_up_filled),
                contentDescription = null
            )

        }
        // Once the exit animation finishes, the content leaves composition, so any state it
        // remembers is lost and rebuilt on the next expand.
        AnimatedVisibility(
            visible = isExpanded,
        ) {
            content()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CollapsableHeaderPreview() {
    // Preview with a short text body for checking the bar, arrow and padding.
    CollapsableHeader(
        modifier = Modifier.fillMaxWidth(),
        header = "Type by area",
        content = {
            Column(
                modifier = Modifier.padding(vertical = 10.dp, horizontal = 16.dp)
            ) {
                Text(text = "This is the Content")
            }
        }
    )
}
