/*
 * Holds one page of FavoriteContentItem entries together with its PaginationMetadata.
 */
package com.cyvafen.model.myFamily.response

data class FavoriteContentResponse(
  val content: List<FavoriteContentItem>,
  val metadata: PaginationMetadata
)
