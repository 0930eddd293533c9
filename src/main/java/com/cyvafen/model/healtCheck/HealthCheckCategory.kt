/*
 * Describes one health-check category, where every field may be null.
 */
package com.cyvafen.model.healtCheck

data class HealthCheckCategory(
    val id: Int?,
    val title: String?,
    val image: String?,
    val breastfeed: Boolean?
)
