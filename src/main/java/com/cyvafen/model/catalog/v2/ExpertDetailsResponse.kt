/*
 * Wraps a single expert object found under the expert key.
 */
package com.cyvafen.model.catalog.v2

data class ExpertDetailsResponse(
    val expert: CollectionByExpert
)
