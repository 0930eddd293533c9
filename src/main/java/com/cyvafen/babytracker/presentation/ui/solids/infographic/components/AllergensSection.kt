/*
 * Draws an allergen information card inside ExplanationContainer, using only the data the caller
 * passes in and keeping no state. A heading sits above a full-width row of allergen icons. Below
 * that, an image sits beside a second heading and a bulleted list of tips. The same color resource
 * tints the container and both headings.
 */
package com.cyvafen.babytracker.presentation.ui.solids.infographic.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.presentation.ui.feed.components.ExplanationContainer
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * color must be a color resource id, because it goes to colorResource. Each entry of
 * introduceSafely must be a string resource id, because each is passed to stringResource.
 */
@Composable
fun AllergensSection(
    allergens: List<IconItem>,
    introduceSafely: List<Int>,
    color: Int,
) {
    ExplanationContainer(
        modifier = Modifier.fillMaxWidth(),
        subtitle = stringResource(R.string.solids_infographic_allergens_title),
        color = color,
        content = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.solids_infographic_top_allergens),
                    style = Typography
                        .proximaNovaWithWeight(14, FontWeight.W600)
                        .copy(color = colorResource(color)),
                )

                // SpaceBetween pins the first and last icons to the edges and shares the spare
                // width between them. Absolute keeps the icons in list order from left to right,
                // even in right-to-left layouts. An empty list leaves only the heading.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    allergens.forEach { icon ->
                        IconLabel(
                            iconRes = icon.iconRes,
                            labelRes = icon.labelRes,
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // A null content description marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(R.drawable.sick_baby),
                    contentDescription = null,
                )
                // weight(1f) gives the text column whatever width the image leaves, so long tips
                // wrap instead of overflowing the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.solids_infographic_introduce_safely),
                        style = Typography
                            .proximaNovaWithWeight(14, FontWeight.W600)
                            .copy(color = colorResource(color)),
                    )
                    // Each bullet is drawn in list order and indented 10dp; an empty list shows
                    // the heading alone.
                    introduceSafely.forEach { bullet ->
                        SmallBullet(
                            modifier = Modifier.padding(start = 10.dp),
                            text = stringResource(bullet),
                        )
                    }
                }
            }
        }
        }
    )
}
