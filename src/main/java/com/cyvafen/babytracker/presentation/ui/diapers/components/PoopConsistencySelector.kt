/*
 * Draws a titled row of tappable options, one per Consistency entry, and marks the option whose id
 * matches the given consistency. It keeps no selection state of its own. A tap is passed to
 * onSelected, and the look changes only when the caller passes the new value back in, as the
 * preview does with remembered state. Each option gets its icons and label from resources() and
 * eases between its active and inactive look over 300 ms.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.utils.enums.Consistency
import com.cyvafen.babytracker.utils.resources
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
@Preview(showBackground = true)
private fun PoopConsistencySelectorPreview() {
    // The selection lives in remembered state so that taps in an interactive preview go through
    // onSelected and redraw the row.
    var consistency: Consistency? by remember { mutableStateOf(Consistency.fromId(1)) }

    PoopConsistencySelector(
        consistency = consistency,
        onSelected = { consistency = it }
    )
}

@Composable
fun PoopConsistencySelector(
    modifier: Modifier = Modifier,
    consistency: Consistency?,
    onSelected: (Consistency) -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.poop_consistency),
            style = Typography.proximaNovaWithWeight(14, FontWeight.W600),
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Options follow the order of the entries. A match is tested by id, so a null
            // consistency leaves every option unselected. Each option has weight 1f, so the row is
            // split evenly: with three entries, each gets a third of the width left after two 8 dp
            // gaps.
            Consistency.entries.forEach { option ->
                PoopConsistencyOptionItem(
                    modifier = Modifier.weight(1f),
                    consistency = option,
                    isSelected = consistency?.id == option.id,
                    onClick = { onSelected.invoke(option) }
                )
            }

        }
    }
}

/**
 * One option as a column: an icon that can be tapped, then a label whose colour follows
 * isSelected.
 */
@Composable
private fun PoopConsistencyOptionItem(
    modifier: Modifier = Modifier,
    consistency: Consistency,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val data = consistency.resources()
    // A new target colour is chosen on each recomposition, and animateColorAsState fades the label
    // toward it whenever isSelected changes.
    val targetColor =
        if (isSelected) colorResource(color.air_force_blue) else colorResource(color.gull_gray)
    val animatedColor by animateColorAsState(
        targetValue = targetColor,
        animationSpec = tween(durationMillis = 300)
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The crossfade swaps the active and inactive icons. Only the icon is clickable, so
        // tapping the label does not select the option.
        Crossfade(
            targetState = isSelected,
            animationSpec = tween(durationMillis = 300)
        ) { selected ->
            Icon(
                painter = painterResource(if (selected) data.activeIcon else data.inactiveIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clickable { onClick.invoke() },
                tint = Color.Unspecified
            )
        }

        Spacer(
            modifier = Modifier.height(8.dp)
        )

        // The fixed 60 by 30 dp box gives every label the same footprint, so the option columns
        // stay lined up whatever the length of their labels.
        Box(
            modifier = Modifier
                .width(60.dp)
                .height(30.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Alignment.Center on the text overrides the box's TopStart contentAlignment, so the
            // label is centred in the box.
            Text(
                text = stringResource(data.label),
                modifier = Modifier.align(Alignment.Center),
                color = animatedColor,
                textAlign = TextAlign.Center,
                style = Typography.proximaNovaWithWeight(10, FontWeight.W600),
            )
        }
    }
}
