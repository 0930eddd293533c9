/*
 * Actions the article screen hands to its host; the recommended-click effect carries the chosen
 * SubcategoryContent.
 */
package com.cyvafen.articledetail.state

import com.cyvafen.model.tap.SubcategoryContent

sealed interface Effect {
    data object OpenPremiumProcess : Effect
    data class OnRecommendedContentClick(val subcategoryContent: SubcategoryContent) : Effect
}
