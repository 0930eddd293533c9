/*
 * Holds an optional title that defaults to null, plus result elements kept as raw JSON.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.JsonElement

data class ClassesResponse(
        val title: String? = null,
        val results: List<JsonElement>
)
