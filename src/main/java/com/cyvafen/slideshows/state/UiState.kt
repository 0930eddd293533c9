/*
 * Holds the slideshow screen's state as one immutable value, whose defaults describe a screen
 * still loading, with nothing shown yet.
 */
package com.cyvafen.slideshows.state

import com.cyvafen.dto.slideshows.Slideshows
import com.cyvafen.model.masterClassLesson.SubcategoryCarouselContentResponse

/**
 * As a data class, copy derives changed states, and equality compares all seven fields.
 */
data class UiState(
    val showSlideshowSheet: Boolean = false,
    val isLoading: Boolean = true,
    val error: Boolean = false,
    val slideshow: Slideshows? = null,
    val canMarkAsFavorite: Boolean = false,
    val isCarouselLoading: Boolean = false,
    val carouselContent: SubcategoryCarouselContentResponse? = null,
)
