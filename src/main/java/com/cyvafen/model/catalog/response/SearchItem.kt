/*
 * Holds one search result in which every property is nullable, so code that reads it must handle
 * null for any field, including the done, faved, locked and viewed flags.
 */
package com.cyvafen.model.catalog.response

data class SearchItem(val areaId: Int?,
                      val categoryId: Int?,
                      val categoryName: String?,
                      val description: String?,
                      val done: Boolean?,
                      val faved: Boolean?,
                      val id: Int?,
                      val locked: Boolean?,
                      val masterClassId: Int?,
                      val thumbnail: String?,
                      val title: String?,
                      val type: String?,
                      val viewed: Boolean?)
