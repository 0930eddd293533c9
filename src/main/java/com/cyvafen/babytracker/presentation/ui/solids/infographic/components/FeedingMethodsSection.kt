/*
 * Renders a list of feeding methods as one titled section. FeedingMethodsSection puts a fixed
 * subtitle string and a padded column inside ExplanationContainer, then calls FeedingMethodRow
 * once for each entry, in list order. The same color resource id goes to the container and to
 * every row title, so the section and its titles share one tint.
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

/** Displays the given feeding methods, one row each, inside an explanation container. */
@Composable
fun FeedingMethodsSection(
    methods: List<FeedingMethodData>,
    color: Int
) {
    // With an empty methods list the column has no children, so only its 20.dp padding is left
    // inside the container.
    ExplanationContainer(
        modifier = Modifier.fillMaxWidth(),
        subtitle = stringResource(R.string.solids_infographic_feeding_methods),
        color = color,
        content = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            methods.forEach {
                FeedingMethodRow(
                    data = it,
                    color = color
                )
            }
        }
        }
    )
}

@Composable
private fun FeedingMethodRow(
    data: FeedingMethodData,
    color: Int
) {
    // Both children are weighted 2 to 1, so the row's width is split in thirds: on a 300dp row the
    // text column gets 200dp and the image gets 100dp.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(2f),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // color must be a color resource id, because colorResource looks it up as one and does
            // not treat it as a raw ARGB value.
            Text(
                text = stringResource(data.titleRes),
                modifier = Modifier.fillMaxWidth(),
                style = Typography.proximaNovaWithWeight(14, FontWeight.W700).copy(
                    colorResource(color)
                )
            )
            // Bullets keep their list order and are indented 10.dp. The column's 10.dp spacing
            // also applies between the title and the first bullet.
            data.bullets.forEach { bulletRes ->
                SmallBullet(
                    modifier = Modifier.padding(start = 10.dp),
                    text = stringResource(bulletRes)
                )
            }
        }
        // A null contentDescription makes the image decorative, so accessibility services read
        // only the title and bullets.
        Image(
            painter = painterResource(id = data.imageRes),
            contentDescription = null,
            modifier = Modifier.weight(1f)
        )
    }
}
