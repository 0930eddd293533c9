/*
 * Pairs one SkillFeedActivity payload in data with CatalogMeta in meta.
 */
package com.cyvafen.model.catalog

data class SkillFeedActivityResponse(
    val data: SkillFeedActivity,
    val meta: CatalogMeta
)
