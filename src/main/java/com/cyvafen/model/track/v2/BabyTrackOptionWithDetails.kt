/*
 * Pairs a track type id and name with Int display values, details text and an active flag; metric
 * defaults to true.
 */
package com.cyvafen.model.track.v2

data class BabyTrackOptionWithDetails(
    val typeId: Int,
    val iconRes: Int,
    val title: Int,
    val color: Int,
    val typeName: String,
    val details: String,
    val isActive: Boolean,
    val subtitle: Int,
    val isMetricSystem: Boolean = true,
)
