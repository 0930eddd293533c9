/*
 * Holds four non-null paging integers: number, size, total and totalPages.
 */
package com.cyvafen.model.catalog.response

data class PaginationMeta(
    val number: Int,
    val size: Int,
    val total: Int,
    val totalPages: Int,
)
