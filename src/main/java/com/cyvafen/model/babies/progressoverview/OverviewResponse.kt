/*
 * Wraps a progress overview under a single data field for parsing.
 */
package com.cyvafen.model.babies.progressoverview

data class OverviewResponse(
    val data: ProgressOverview
)
