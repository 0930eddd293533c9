package com.cyvafen.slideshows.state

import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.tap.SubcategoryContent

/**
 * One-off events from the view model that the fragment turns into navigation.
 */
sealed interface Effect {
    data class OnLoadPP(val source: Source) : Effect

    data class OnRecommendedContentClick(val subcategoryContent: SubcategoryContent) : Effect
}
