/*
 * Generic envelope for any response whose payload sits under data.
 */
package com.cyvafen.model.base

data class DataResponse<T>(
    val data: T
)
