/*
 * Pairs a type string with content kept as raw Gson JsonElement trees.
 */
package com.cyvafen.model.collections

import com.google.gson.JsonElement

data class ItemEntry(
    val type: String,
    val content: List<JsonElement>
)
