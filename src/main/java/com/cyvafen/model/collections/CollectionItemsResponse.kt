/*
 * Holds one collection's entries and flags, keeping partner state as raw Gson JSON elements that
 * may be null.
 */
package com.cyvafen.model.collections

import com.google.gson.JsonElement

data class CollectionItemsResponse(
    val id: Int,
    val type: String,
    val items: List<CollectionItemsEntry>,
    val isFeatured: Boolean,
    val isPartnershipActive: Boolean,
    val partnerRealState: List<JsonElement>?
)
