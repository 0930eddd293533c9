/*
 * One entry pairing a type string with raw, unparsed JSON content.
 */
package com.cyvafen.model.collections

import com.google.gson.JsonElement

data class CollectionItemsEntry(
    val type: String,
    val content: JsonElement
)
