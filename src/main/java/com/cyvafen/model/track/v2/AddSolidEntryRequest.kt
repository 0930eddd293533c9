/*
 * Nests a health check with eating time, food items, reaction, allergy flag and notes under an
 * entry type; every field is nullable.
 */
package com.cyvafen.model.track.v2

// Request para Add entry solid
data class AddSolidEntryRequest(
    val type: String?,
    val healthCheck: HealthCheck?,
) {
    data class HealthCheck(
        val eatenAt: String?,
        val foodItems: List<FoodItem>?,
        val reaction: Int?,
        val isAllergic: Boolean?,
        val notes: String?,
    ) {
        data class FoodItem(
            val id: Int?,
            val type: String?,
        )
    }
}
