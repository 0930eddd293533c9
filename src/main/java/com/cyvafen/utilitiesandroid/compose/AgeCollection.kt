/*
 * Draws a circular age badge: a white, shadowed circle holding a background image with the age
 * range's label centred on top. When the range reports isPrenatal(), the whole label is shown as
 * one line. Otherwise the label is split on spaces and its first two pieces are stacked, the first
 * larger than the second.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.utilitiesandroid.R

/**
 * Renders the badge in the IDE with a sample range, padded and sized to a 70dp circle.
 */
@Preview(showBackground = true)
@Composable
fun AgeCollectionPreview() {
    AgeCollection(
        modifier = Modifier
            .padding(8.dp)
            .size(70.dp), ageRange = AgeRange(1, "0 - 3", 0, 3)
    )
}

/**
 * The caller's modifier sets the badge's size and placement, and every child below fills that
 * area.
 */
@Composable
fun AgeCollection(
    modifier: Modifier = Modifier,
    ageRange: AgeRange
) {
    // Material3 Surface stacks its children, so the Column drawn after the Image sits on top of it
    // inside the circular clip.
    Surface(
        modifier = modifier, shape = CircleShape,
        color = Color.White,
        shadowElevation = 4.dp
    ) {
        Image(
            painter = painterResource(id = R.drawable.age_range_background),
            contentDescription = null
        )

        // Prenatal labels skip splitting, so they may contain any number of spaces.
        if (ageRange.isPrenatal()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = ageRange.range,
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(17, FontWeight.W700),
                    color = colorResource(id = R.color.air_force_blue),
                )
            }
        } else {
            // The label is split on single spaces and remembered for this slot's range.
            val ageRangeLabel by remember(ageRange.range) { derivedStateOf { ageRange.range.split(" ") } }
            // Needs at least two space-separated pieces, since index 1 is read below.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The first piece uses size 17, larger than the second line's 14.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = ageRangeLabel[0],
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(17, FontWeight.W700),
                    color = colorResource(id = R.color.air_force_blue),

                    )
                // A label with no space throws IndexOutOfBoundsException here; pieces after the
                // second are never drawn. For example, "2 years" shows "2" above "years".
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = ageRangeLabel[1],
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W700),
                    color = colorResource(id = R.color.air_force_blue),
                )
            }
        }
    }
}
