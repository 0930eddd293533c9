package com.cyvafen.catalog.v2.masterclasses.masterClassLesson

import com.cyvafen.model.masterClassLesson.MasterClasLessonDetailResponse
import com.cyvafen.model.masterClassLesson.SubcategoryCarouselContentResponse

/**
 * Data representing the (UI state) MasterClass Lesson screen.
 *
 * @property isLoading A flag to show a loading indicator while data is being fetched.
 * @property showErrorState A flag to indicate an error state for the entire screen.
 * @property masterClassLessonDetail Contains the data of the Master Class Lesson.
 * @property carouselContent Contains the carousel content shown in the Master Class Lesson screen.
 *
 * @see [MasterClasLessonDetailResponse]
 * @see [SubcategoryCarouselContentResponse]
 */
data class UiState(
  val isLoading: Boolean = true,
  val showErrorState: Boolean = false,
  val masterClassLessonDetail: MasterClasLessonDetailResponse? = null,
  val carouselContent: SubcategoryCarouselContentResponse? = null,
)
