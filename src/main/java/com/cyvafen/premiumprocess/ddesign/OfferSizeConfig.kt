/*
 * Groups three TextUnit text sizes and two Dp heights used to size an offer layout.
 */
package com.cyvafen.premiumprocess.ddesign

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

data class OfferSizeConfig(
    val titleSize: TextUnit,
    val offerSize: TextUnit,
    val dividedBySize: TextUnit,
    val boxHeight: Dp,
    val bannerHeight: Dp
)
