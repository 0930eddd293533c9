/*
 * Nested data classes describe one solid-food entry in detail: a health check with its baby,
 * category and a checkable part listing eaten food items, any reaction and an allergy flag. Every
 * property is nullable, so callers must null-check at each level, as in
 * healthCheck?.checkable?.foodItems.
 */
package com.cyvafen.model.track.v2

data class SolidEntryDetailResponse(
    val healthCheck: HealthCheck?
) {
    /**
     * Timestamps such as displayedAt are kept as unparsed strings.
     */
    data class HealthCheck(
        val id: Int?,

        val baby: Baby?,

        val category: Category?,

        val checkable: Checkable?,

        val notes: String?,

        val displayedAt: String?,

        val createdAt: String?,

        val updatedAt: String?
    ) {
        data class Baby(
            val id: Int?,

            val name: String?,

            val lastname: Any?,

            val gender: String?
        )

        data class Category(
            val id: Int?,

            val name: String?,

            val color: String?
        )

        data class Checkable(
            val eatenAt: String?,

            val foodItems: List<FoodItem>?,

            val reaction: Reaction?,

            val isAllergic: Boolean?
        ) {
            /**
             * Each item carries its group's id, name and color inline.
             */
            data class FoodItem(
                val id: Int?,

                val defaultName: String?,

                val name: String?,

                val type: String?,

                val icon: String?,

                val groupName: String?,

                val groupId: Int?,

                val groupColor: String?
            )

            data class Reaction(
                val id: Int?,

                val name: String?
            )
        }
    }
}
