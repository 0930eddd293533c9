/*
 * Wraps the interest entries read from the JSON key interests.
 */
package com.cyvafen.model.catalog.v2

data class CollectionsByInterestResponse(
    val interests: List<CollectionByInterest>
)
