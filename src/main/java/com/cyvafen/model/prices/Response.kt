package com.cyvafen.model.prices

/**
 * The default subscription SKUs, under data.
 */
data class Response(
    val data: Data
)
