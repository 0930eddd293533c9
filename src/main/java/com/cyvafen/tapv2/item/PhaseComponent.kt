/*
 * Draws a flat, bordered card with an optional header slot that is always visible, and a divider,
 * body and footer that animate in and out based on `isExpanded`. The composable holds no state of
 * its own, so the caller expands or collapses it by passing a new `isExpanded` value. Any slot
 * left null is skipped.
 */
package com.cyvafen.tapv2.item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cyvafen.todayplan.R

@Composable
fun PhaseComponent(
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    header: @Composable (() -> Unit)? = null,
    body: @Composable (() -> Unit)? = null,
    footer: @Composable (() -> Unit)? = null
) {
    // With zero default elevation there is no shadow, so the card's edge comes only from the
    // border stroke.
    val elevation = CardDefaults.elevatedCardElevation(defaultElevation = 0.dp)
    // The silver colour at 40% alpha gives a faint 1 dp outline.
    val stroke = BorderStroke(
        width = 1.dp,
        color = colorResource(R.color.silver).copy(alpha = 0.4f),
    )

    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        elevation = elevation,
        border = stroke
    ) {
        // The white background covers the card's own container colour under every slot.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header Section (always visible)
            header?.invoke()

            // Collapsible Body and Footer section
            AnimatedVisibility(visible = isExpanded) {
                // Once `isExpanded` turns false, this column is removed from composition after the
                // exit animation ends.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The divider only appears when the card is expanded, separating the header
                    // from the content below.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp),
                        thickness = 1.dp,
                        color = colorResource(R.color.iron)
                    )

                    // The body is drawn above the footer; if both are null, only the divider shows
                    // when expanded.
                    body?.invoke()
                    footer?.invoke()
                }
            }
        }
    }
}
