/*
 * Wraps a typed payload with page metadata and navigation links from a paginated response.
 */
package com.cyvafen.model

data class GenericPaginatedDataResponse<T> (
    val data: T,
    val meta: MetaDataResponse,
    val links: LinksResponse,
)
