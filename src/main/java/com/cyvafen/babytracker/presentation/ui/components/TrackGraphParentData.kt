/*
 * Carries a graph child's duration, offset and start date to its parent layout as parent data.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

import java.time.LocalDate

internal class TrackGraphParentData(
    val duration: Float,
    val offset: Float,
    val startDate: LocalDate,
) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): TrackGraphParentData {
        // Ignores the incoming parentData and returns itself, so this replaces any parent data set
        // earlier on the same child instead of merging with it.
        return this@TrackGraphParentData
    }
}
