/*
 * Holds paging counters (current page, page size, page count and total item count); nothing here
 * checks that they agree.
 */
package com.cyvafen.model.common

data class PaginationMeta(
    val page: Int,
    val perPage: Int,
    val totalPages: Int,
    val total: Int
)
