/*
 * Wraps CreateFamilyData in a single data field, one nesting level up.
 */
package com.cyvafen.model.families

data class CreateFamilyResponse(
    val data: CreateFamilyData
)
