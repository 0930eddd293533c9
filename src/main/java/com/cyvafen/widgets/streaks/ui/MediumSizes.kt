/*
 * Holds the Medium widget's layout dimensions as two fixed presets, spacious and compact, which a
 * renderer picks between and then reads field by field. The fields follow the layout from top to
 * bottom: the header row with its icon and count, then the title block, then the week bar, plus
 * the illustration on the right.
 */
package com.cyvafen.widgets.streaks.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * valeurs Medium : dimensions du gabarit, en version spacieuse et compacte.
 */
internal data class MediumSizes(
    // header row
    val topPadding: Dp,
    val horizontalPadding: Dp,
    val iconSize: Dp,
    val countFontSize: TextUnit,
    val iconToTextSpacing: Dp,
    // middle
    val spacerCountToTitle: Dp,
    val titleFontSize: TextUnit,
    val titleMaxLines: Int,
    // middle -> weekbar
    val spacerTitleToWeek: Dp,
    // weekbar
    val weekItemSize: Dp,
    val weekRowSpacer: Dp,
    val weekItemFontSize: TextUnit,
    // illustration zone droite
    val illustrationSize: Dp,
) {
    /**
     * Every value in compact is smaller than in spacious, and the title drops to one line; for
     * example the illustration goes from 140dp to 96dp and week items from 30dp to 20dp. The
     * choice of preset is left to callers.
     */
    companion object {
        /** gabarit spacieux. */
        val spacious = MediumSizes(
            topPadding = 20.dp,
            horizontalPadding = 20.dp,
            iconSize = 40.dp,
            countFontSize = 32.sp,
            iconToTextSpacing = 20.dp,
            spacerCountToTitle = 24.dp,
            titleFontSize = 20.sp,
            titleMaxLines = 2,
            spacerTitleToWeek = 20.dp,
            weekItemSize = 30.dp,
            weekRowSpacer = 4.dp,
            weekItemFontSize = 16.sp,
            illustrationSize = 140.dp,
        )

        /** gabarit compact. */
        val compact = MediumSizes(
            topPadding = 6.dp,
            horizontalPadding = 14.dp,
            iconSize = 28.dp,
            countFontSize = 20.sp,
            iconToTextSpacing = 10.dp,
            spacerCountToTitle = 4.dp,
            titleFontSize = 14.sp,
            titleMaxLines = 1,
            spacerTitleToWeek = 4.dp,
            weekItemSize = 20.dp,
            weekRowSpacer = 2.dp,
            weekItemFontSize = 11.sp,
            illustrationSize = 96.dp,
        )
    }
}
