/*
 * Wraps a progress-over-time payload in a single data field.
 */
package com.cyvafen.model.babies.progressoverview.overtime

data class OverviewOverTimeResponse(
    val data: ProgressOverviewOverTime
)
