/*
 * Wraps a list of CustomCollection records in one customCollections field.
 */
package com.cyvafen.model.collections

data class CustomCollectionListResponse(
    val customCollections: List<CustomCollection>
)
