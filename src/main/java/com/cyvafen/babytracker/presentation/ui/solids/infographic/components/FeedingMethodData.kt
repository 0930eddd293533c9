/*
 * Groups a title string id, an image drawable id and bullet integers.
 */
package com.cyvafen.babytracker.presentation.ui.solids.infographic.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class FeedingMethodData(
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int,
    val bullets: List<Int>
)
