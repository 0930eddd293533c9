/*
 * Groups search skills under one title, keeping the list's order.
 */
package com.cyvafen.model.search

data class SearchSkillGroup(
    val title: String,
    val elements: List<SearchSkill>
)
