package com.cyvafen.dto.catalog

import com.cyvafen.model.collections.CyvafenCollectionDetailResponse
import com.cyvafen.model.collections.PrenatalCollectionDetailResponse

/**
 * Shows a prenatal collection's header as a collection detail. A prenatal collection has no
 * purpose, partnership or kinds of items, and its items are loaded apart, so those stay empty.
 */
fun PrenatalCollectionDetailResponse.toCyvafenCollectionDetailResponse(): CyvafenCollectionDetailResponse =
    CyvafenCollectionDetailResponse(
        id = id,
        photo = photo,
        title = title,
        titleColor = titleColor,
        description = description,
        purpose = null,
        isFeatured = isFeatured,
        isPartnershipActive = null,
        kindOfItems = emptyList()
    )
