package com.cyvafen.catalog.v2.masterclasses.masterClassLesson

import com.cyvafen.model.tap.SubcategoryContent
import java.util.UUID

/**
 * One-off outcomes for the screen to act on, unlike the persistent UiState. Data objects always
 * equal themselves, so only ShowRateBottomSheet's random id keeps repeated requests from being
 * equal values.
 */
sealed interface Effect {
  /**
   * Shows the rating bottom sheet.
   *
   * @param fromDoneButton Whether the sheet was requested from the done button.
   * @param id A fresh random id by default, so that each request is a distinct effect.
   */
  data class ShowRateBottomSheet(
    val fromDoneButton: Boolean = false,
    val id: String = UUID.randomUUID().toString(),
  ) : Effect

  /**
   * Triggers an action to share the lesson.
   *
   * @param shareUrl The URL of the lesson to share.
   */
  data class ShareLesson(
    val shareUrl: String,
  ) : Effect

  /**
   * Triggers an action to navigate to the premium screen.
   */
  data object openPremiumProcess : Effect

  /**
   * Triggered when the user clicks on a recommended content item.
   *
   * @param subcategoryContent The subcategory content item clicked by the user.
   * @see [SubcategoryContent]
   */
  data class OnRecommendedContentClick(val subcategoryContent: SubcategoryContent) : Effect

  /**
   * Closes the screen.
   */
  data object OnBack : Effect
}
