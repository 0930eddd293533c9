package com.cyvafen.babytracker.presentation.ui.solids.infographic.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Pairs a label string resource with an icon drawable resource. */
data class IconItem(@param:StringRes val labelRes: Int, @param:DrawableRes val iconRes: Int)
