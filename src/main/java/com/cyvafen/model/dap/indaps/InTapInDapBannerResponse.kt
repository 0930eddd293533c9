/*
 * Banner response combining a BannerType and an Image with a title, a link and a position.
 */
package com.cyvafen.model.dap.indaps

import com.cyvafen.model.dap.indaps.enums.BannerType

data class InTapInDapBannerResponse(
    val id: Int,
    val type: BannerType,
    val image: Image,
    val title: String,
    val link: String,
    val position: Int
)
