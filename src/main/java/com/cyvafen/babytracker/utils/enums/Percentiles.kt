package com.cyvafen.babytracker.utils.enums

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.Colors

/**
 * The percentile curves of the growth chart. value is the percentile as the backend numbers its
 * lines; the outer pairs (3/97, 15/85) share a color, the median has its own.
 */
enum class Percentiles(val value: Float, val color: Color, @StringRes val label: Int) {
    P3(3f, Color(Colors.lust), R.string.baby_tracker_percentile_3),
    P15(15f, Color(Colors.mirabelleYellow), R.string.baby_tracker_percentile_15),
    P50(50f, Color(Colors.apple), R.string.baby_tracker_percentile_50),
    P85(85f, Color(Colors.mirabelleYellow), R.string.baby_tracker_percentile_85),
    P97(97f, Color(Colors.lust), R.string.baby_tracker_percentile_97),
}
