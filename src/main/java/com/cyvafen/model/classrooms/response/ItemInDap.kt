/*
 * Pairs an id with an InTapInDapBannerResponse, and both fields are non-null.
 */
package com.cyvafen.model.classrooms.response

import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse

data class ItemInDap(
    val id: Int,
    val inDap: InTapInDapBannerResponse
)
