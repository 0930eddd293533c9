/*
 * One selectable option: an int key, an optional key text and a required display value.
 */
package com.cyvafen.catalog.explore.search.query

data class OptionData(
    val key: Int = 0,
    val keyText: String? = null,
    val value: String,
)
