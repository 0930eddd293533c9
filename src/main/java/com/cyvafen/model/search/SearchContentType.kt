/*
 * A titled list of plain strings, shaped like SearchAreaGroup but without numeric ids.
 */
package com.cyvafen.model.search

data class SearchContentType(val title: String, val elements: List<String>)
