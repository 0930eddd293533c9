/*
 * Lists the one-off effects the home screen can emit, mostly navigation targets; being sealed, a
 * when over them can be exhaustive.
 */
package com.cyvafen.catalog.v2.home

import com.cyvafen.model.events.eventvalues.Source

sealed interface Effect {
  data object GoToParentingContent : Effect

  data class OnLoadPP(val source: Source) : Effect

  data class GoToCategoryDetail(val id: Int) : Effect

  data object GoToArticles : Effect

  data object GoToBrowseBySkill : Effect

  data object GoToAge : Effect

  data class OpenResultScreen(val query: String) : Effect

  data class OpenSlideshow(val id: Int) : Effect

  /**
   * Opening a class or an activity needs both its own id and its area id.
   */
  data class OpenClass(val id: Int, val areaId: Int) : Effect

  data class OpenActivity(val id: Int, val areaId: Int) : Effect

  data class OpenArticle(val id: Int) : Effect

  data class GoToSubCategory(val categoryID: Int) : Effect
}
