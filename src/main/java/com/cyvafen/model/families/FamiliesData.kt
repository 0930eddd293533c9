/*
 * Holds a list of Family entries plus a lastViewed that may be null.
 */
package com.cyvafen.model.families

data class FamiliesData(
    val families: List<Family>,
    val lastViewed: LastViewed?
)
