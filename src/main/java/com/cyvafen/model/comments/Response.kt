package com.cyvafen.model.comments

import com.cyvafen.model.common.PaginationMeta

/**
 * One page of comments and its paging data.
 */
data class Response(
    val data: Data,
    val meta: PaginationMeta
)
