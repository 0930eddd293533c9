/*
 * A titled group of SearchArea entries; equality compares the title and every element in order.
 */
package com.cyvafen.model.search

data class SearchAreaGroup(val title: String, val elements: List<SearchArea>)
