/*
 * Holds a title, subtitle and category list, all possibly null.
 */
package com.cyvafen.model.healtCheck

data class HealthChecksResponse(
    val title: String?,
    val subtitle: String?,
    val healthCheckCategories: List<HealthCheckCategory>?
)
