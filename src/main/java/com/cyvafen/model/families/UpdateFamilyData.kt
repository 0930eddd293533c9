/*
 * Pairs a message with the updated account; UpdateFamilyResponse wraps it under its data field.
 */
package com.cyvafen.model.families

data class UpdateFamilyData(
    val message: String,
    val account: UpdateFamilyAccount
)
