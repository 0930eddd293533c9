/*
 * Carries one required flag, showSearch, which cannot be null.
 */
package com.cyvafen.model.catalog.response

data class GetDisplaySearchResponse(
    val showSearch: Boolean,
)
