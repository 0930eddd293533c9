/*
 * Pairs one catalog payload with its paging metadata.
 */
package com.cyvafen.model.catalog

data class CatalogResponse(
    val data: CatalogData,
    val meta: CatalogMeta
)
