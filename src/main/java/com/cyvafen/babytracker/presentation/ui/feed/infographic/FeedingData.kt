/*
 * Groups optional title, subtitle and footer integers with a list of integer pairs.
 */
package com.cyvafen.babytracker.presentation.ui.feed.infographic

internal data class FeedingData(
    val title: Int?,
    val subtitle: Int?,
    val data: List<Pair<Int, Int>>,
    val footer: Int?
)
