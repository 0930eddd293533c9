/*
 * Renders a white, bordered card with a tappable header row that flips a saved expanded flag, and
 * shows the caller's content below the header only while that flag is true. The flag lives inside
 * the component, so callers cannot open or close it from outside; each instance starts collapsed
 * and keeps its own state.
 */
package com.cyvafen.affiliate.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R as kuR
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * A titled card whose content shows or hides when the title row is tapped; starts collapsed.
 */
@Composable
internal fun CollapsableComponent(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit,
) {
    // rememberSaveable keeps the flag across recomposition and across activity recreation such as
    // rotation, so an open card stays open; the initial false means every card first appears
    // collapsed.
    var expanded by rememberSaveable { mutableStateOf(false) }
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, colorResource(id = kuR.color.iron))
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // clickableOnce comes before padding, so the 16dp padding lies inside the tap target
            // and a tap anywhere on the header flips the flag.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableOnce { expanded = !expanded }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width left after the sign, keeping the sign
                // at the row's end even when the title is short.
                Text(
                    modifier = Modifier.weight(1f),
                    text = title,
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W700)
                        .copy(color = colorResource(kuR.color.tundora))
                )
                Text(text = if (expanded) "-" else "+")
            }
            // Animates the content in and out instead of swapping it instantly; the content is
            // composed only while visible or animating.
            AnimatedVisibility(visible = expanded) {
                content()
            }
        }
    }
}
