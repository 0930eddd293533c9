/*
 * Draws an empty small-shaped card with 4.dp elevation whose background depends on isPrenatal:
 * seagull when true, tan_hide when false, which is the default. With no content, the card's size
 * and placement come only from the modifier the caller passes.
 */
package com.cyvafen.tapv2.item

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R as utilitiesandroidR

@Composable
internal fun InterestBanner(
    modifier: Modifier = Modifier,
    isPrenatal: Boolean = false,
) {
    // The two branches differ only in container color. Shape, elevation, modifier and the empty
    // content are the same in both.
    if (isPrenatal) {
        Card(
            modifier = modifier,
            shape = ShapeDefaults.Small,
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = utilitiesandroidR.color.seagull),
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp,
            ),
            content = {},
        )
    } else {
        Card(
            modifier = modifier,
            shape = ShapeDefaults.Small,
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = utilitiesandroidR.color.tan_hide),
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp,
            ),
            content = {},
        )
    }
}
