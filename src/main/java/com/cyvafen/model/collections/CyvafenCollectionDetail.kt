package com.cyvafen.model.collections

/**
 * items holds Int values, unlike CyvafenCollection, which holds ExploreContent objects.
 */
data class CyvafenCollectionDetail(
    val id: Int,
    val image: String,
    val title: String,
    val isFeatured: Boolean,
    val titleColor: String,
    val description: String?, // Can be null, hence String?
    val purpose: String?,     // Can be null, hence String?
    val isPartnershipActive: Boolean,
    val items: List<Int>
)
