/*
 * Pairs a type string with content kept as a generic Gson JsonElement tree.
 */
package com.cyvafen.model.collections

import com.google.gson.JsonElement

data class SearchItemEntry(
    val type: String,
    val content: JsonElement,
)
