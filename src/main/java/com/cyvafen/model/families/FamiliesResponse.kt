/*
 * Wraps FamiliesData in one data field, like the other response wrappers.
 */
package com.cyvafen.model.families

data class FamiliesResponse(
    val data: FamiliesData
)
