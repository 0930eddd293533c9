/*
 * Collection id and type with its item entries and an optional list of raw JSON values.
 */
package com.cyvafen.model.collections

import com.google.gson.JsonElement

data class CollectionItemResponse(
    val id: Int,
    val type: String,
    val items: List<ItemEntry>,
    val partnerRealState: List<JsonElement>?
)
