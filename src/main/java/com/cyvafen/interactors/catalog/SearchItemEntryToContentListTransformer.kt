/*
 * Turns search entries into typed ExploreContent by reading each entry's type string and parsing
 * its JSON content with Gson into the matching subclass.
 */
package com.cyvafen.interactors.catalog

import com.google.gson.Gson
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.collections.SearchItemEntry

class SearchItemEntryToContentListTransformer(private val gson: Gson) {

  enum class Type(private val key: String) {
    ACTIVITY("Activity"),
    PRODUCT("Product"),
    SLIDESHOW("Slideshow"),
    ARTICLE("PlanArticle");

    companion object {
      private val map = values().associateBy(Type::key)
      /**
       * Matching is exact and case-sensitive, and an unknown type throws, which aborts the whole
       * transform.
       */
      fun fromId(key: String): Type = map[key]
        ?: throw IllegalArgumentException("Invalid key=$key")
    }
  }

  fun transform(items: List<SearchItemEntry>): MutableList<ExploreContent> {
    val content: MutableList<ExploreContent> = mutableListOf()
    items.forEach {
      val prl = when (Type.fromId(it.type)) {
        Type.ACTIVITY -> gson.fromJson(
          it.content.asJsonObject, ExploreContent.Activity::class.java
        )
        Type.PRODUCT -> gson.fromJson(
          it.content.asJsonObject, ExploreContent.Product::class.java
        )
        Type.ARTICLE -> gson.fromJson(
          it.content.asJsonObject, ExploreContent.Article::class.java
        )
        // Slideshow entries are dropped, so the output can be shorter than the input, while the
        // rest keep their order.
        Type.SLIDESHOW -> null
      }
      if (prl != null) {
        content.add(prl)
      }
    }
    return content
  }
}
