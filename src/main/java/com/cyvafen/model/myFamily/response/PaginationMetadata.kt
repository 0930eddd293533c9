/*
 * Immutable value holder for paging data: page number, page size, total count and total pages.
 */
package com.cyvafen.model.myFamily.response

data class PaginationMetadata(
    val number: Int,
    val size: Int,
    val total: Int,
    val totalPages: Int
)
