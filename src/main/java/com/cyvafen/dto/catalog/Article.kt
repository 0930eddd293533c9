/*
 * Carries one catalog article's display data and per-user flags, and derives whether it can be
 * opened.
 */
package com.cyvafen.dto.catalog

data class Article(
    val id: Int,
    val title: String,
    val image: String,
    val description: String,
    val dapLifesChecked: Boolean,
    val locked: Boolean,
    val completed: Boolean,
    val viewed: Boolean,
    val favorite: Boolean
){
    /**
     * dapLifesChecked overrides locked: only locked=true with dapLifesChecked=false gives false,
     * and every other combination gives true.
     */
    val isUnlock: Boolean
        get() = dapLifesChecked || !locked
}
