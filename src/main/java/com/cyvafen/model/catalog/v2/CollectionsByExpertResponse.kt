/*
 * Wraps the list of experts read from the JSON key experts.
 */
package com.cyvafen.model.catalog.v2

data class CollectionsByExpertResponse(
    val experts: List<CollectionByExpert>
)
