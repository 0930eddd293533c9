/*
 * Carries one nullable code string, so callers must handle null.
 */
package com.cyvafen.model.catalog.response

data class RateIASearchResponse(
    val code: String?
)
