/*
 * Wraps DefaultFamilyData in a single data field, one nesting level up.
 */
package com.cyvafen.model.families

data class DefaultFamilyResponse(
    val data: DefaultFamilyData
)
