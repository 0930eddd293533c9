/*
 * Pairs a list of BaseResponse items with their MetaData.
 */
package com.cyvafen.model.catalog.v2

data class DataContent(
    val content: List<BaseResponse>,
    val meta: MetaData
)
