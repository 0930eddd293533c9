package com.cyvafen.utilitiesandroid.compose

/**
 * Whether a pager indicator lays its dots out in a row or in a column.
 */
enum class IndicatorOrientation {
    Horizontal,
    Vertical,
}
