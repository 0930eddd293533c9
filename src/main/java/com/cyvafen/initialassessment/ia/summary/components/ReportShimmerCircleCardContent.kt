package com.cyvafen.initialassessment.ia.summary.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Emits nothing, so calling it adds no content to the column.
 */
@Composable
internal fun ColumnScope.ReportShimmerCircleCardContent() {

}
