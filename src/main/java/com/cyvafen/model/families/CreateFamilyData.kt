/*
 * Pairs a message string with the CreateFamilyAccount it carries.
 */
package com.cyvafen.model.families

data class CreateFamilyData(
    val message: String,
    val account: CreateFamilyAccount
)
