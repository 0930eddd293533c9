package com.cyvafen.api

import com.cyvafen.model.common.PaginationMeta

/**
 * Same as CyvafenDataResponse, with a pagination meta object alongside data.
 */
data class CyvafenPaginatedResponse<T>(
    val data: T,
    val meta: PaginationMeta
)
