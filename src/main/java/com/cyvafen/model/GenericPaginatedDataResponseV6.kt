/*
 * Wraps a typed payload with page metadata only and carries no navigation links.
 */
package com.cyvafen.model

data class GenericPaginatedDataResponseV6<T> (
    val data: T,
    val meta: PaginatedMeta,
)
