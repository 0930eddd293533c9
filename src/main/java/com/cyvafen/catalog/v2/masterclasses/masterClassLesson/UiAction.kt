package com.cyvafen.catalog.v2.masterclasses.masterClassLesson

import com.cyvafen.model.tap.SubcategoryContent

/**
 * Inputs sent from the screen. Being sealed, a when over UiAction must cover every case, so a new
 * action fails to compile until handled. Data classes compare by their fields, so two
 * OnFavorite(3) are equal, and two dispatches of a data object are always equal.
 */
sealed interface UiAction {

  /**
   * Action to add a lesson to the favorite list.
   *
   * @param lessonId The ID of the lesson to be added to the favorite list.
   */
  data class OnFavorite(
    val lessonId: Int
  ) : UiAction

  /**
   * Action to remove a lesson from the favorite list.
   *
   * @param lessonId The ID of the lesson to be removed from the favorite list.
   */
  data class OnUnFavorite(
    val lessonId: Int
  ) : UiAction

  /**
   * Action to show the bottom sheet where the user submits a rating.
   */
  data object OnShowRateBottomSheet : UiAction

  /**
   * Action to handle the submission of a rating for a lesson.
   *
   * @param rate The rating selected by the user, represented as a boolean (e.g., thumbs up or thumbs down).
   * @param comment The comment provided by the user.
   */
  data class OnSubmitRating(
    val rate: Boolean,
    val comment: String
  ) : UiAction

  /**
   * Action to share the lesson.
   */
  data object OnShare : UiAction

  /**
   * Action to mark a lesson as done.
   *
   * @param lessonId The ID of the lesson AKA the tap id to be marked as done.
   */
  data class OnMaskAsDone(
    val lessonId: Int
  ) : UiAction

  /**
   * Action to handle a click on a recommended content item.
   *
   * @param subcategoryContent The subcategory content item clicked by the user.
   * @see [SubcategoryContent]
   */
  data class OnRecommendedContentClick(val subcategoryContent: SubcategoryContent) : UiAction

  /**
   * Action to handle the screen close.
   */
  data object OnBack : UiAction
}
