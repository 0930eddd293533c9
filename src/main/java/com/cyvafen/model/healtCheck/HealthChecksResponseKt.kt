/*
 * Builds a new health-checks response with every null replaced by a default, so the fields stay
 * nullable in type but hold no nulls.
 */
@file:JvmName("HealthChecksResponseKt")

package com.cyvafen.model.healtCheck

fun HealthChecksResponse.toUi(): HealthChecksResponse {
    return HealthChecksResponse(
        title = title ?: "",
        subtitle = subtitle ?: "",
        healthCheckCategories = healthCheckCategories?.map { category ->
            HealthCheckCategory(
                id = category.id ?: -1,
                title = category.title ?: "",
                image = category.image ?: "",
                breastfeed = category.breastfeed ?: false
            )
        } ?: emptyList()
    )
}
