/*
 * Paging figures for a catalog payload: current page, page size and totals.
 */
package com.cyvafen.model.catalog

data class CatalogMeta(
    val page: Int,
    val perPage: Int,
    val totalPages: Int,
    val total: Int
)
