/*
 * Draws an age range as a shadowed circular badge: a background image with the range label layered
 * over it in bold blue text. Prenatal ranges show the whole label on one line at size 12. Other
 * ranges split the label at spaces and show the first piece at size 16 above the second at size
 * 12.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvafen.catalog.R
import com.cyvafen.model.catalog.v2.AgeRange
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun AgeCollection(modifier: Modifier = Modifier, ageRange: AgeRange) {

    Surface(
        modifier = modifier,
        shape = CircleShape,
        shadowElevation = 4.dp
    ) {
        // Surface places its content in a Box, so the image is drawn first and the Column below is
        // layered on top of it. The image is decorative, so it has no content description.
        Image(painter = painterResource(id = R.drawable.age_range_background), contentDescription = null)
        if (ageRange.isPrenatal()) {
            // Start alignment has no visible effect here, because each Text fills the width and
            // centres its own text.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = ageRange.range,
                    color = colorResource(id = color.air_force_blue),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(12, FontWeight.W700)
                )
            }
        } else {
            // The label is split into the number (first line) and the unit (second line)
            val range = remember(ageRange.range) {
                // The split is remembered keyed on the label, so it is redone whenever the label
                // changes. For example, "3 months"
                // becomes ["3", "months"].
                derivedStateOf { ageRange.range.split(" ") }
            }
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Reading index 1 below requires the non-prenatal label to contain at least one
                // space. Any pieces after the second are not shown.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = range.value[0],
                    color = colorResource(id = color.air_force_blue),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                )
                // The unit line uses the smaller size 12, the same size as the prenatal label.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = range.value[1],
                    color = colorResource(id = color.air_force_blue),
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(12, FontWeight.W700)
                )
            }
        }
    }
}
