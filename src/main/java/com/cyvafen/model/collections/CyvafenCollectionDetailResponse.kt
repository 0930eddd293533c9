/*
 * Holds one collection's details; four fields accept null, and items is empty unless passed.
 */
package com.cyvafen.model.collections

data class CyvafenCollectionDetailResponse(
    val id: Int,
    val photo: String,
    val title: String,
    val titleColor: String,
    val description: String?,
    val purpose: String?,
    val isFeatured: Boolean?,
    val isPartnershipActive: Boolean?,
    val kindOfItems: List<Int>,
    val items: List<CollectionDetailItem> = emptyList(),
)
