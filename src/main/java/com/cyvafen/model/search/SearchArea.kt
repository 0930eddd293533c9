/*
 * Immutable pair of a numeric id and a title, compared field by field.
 */
package com.cyvafen.model.search

data class SearchArea(val id: Int, val title: String)
