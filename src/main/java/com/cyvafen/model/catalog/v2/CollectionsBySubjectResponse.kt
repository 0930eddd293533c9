/*
 * Reads the activity_collections JSON array into the collections property.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

data class CollectionsBySubjectResponse(
    @SerializedName("activity_collections")
    val collections: List<CollectionBySubject>
)
