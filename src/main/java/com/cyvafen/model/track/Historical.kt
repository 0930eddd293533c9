/*
 * Track responses grouped under string keys, with page and item totals.
 */
package com.cyvafen.model.track

data class Historical(
    val list: Map<String, List<TrackResponse>> = mapOf(),
    val totalPages: Int = 1,
    val totalItems: Int = 1
)
