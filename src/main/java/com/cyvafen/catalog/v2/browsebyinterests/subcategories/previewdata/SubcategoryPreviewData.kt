/*
 * Builds the fixed UiState that the subcategory previews read. It holds two subcategories whose
 * classes are already in the cache, so previews render without loading. isLoading is false and
 * currentSubcategory is 1, so a preview shows the first subcategory's list rather than a loading
 * state. The completedContent and totalContent counts agree with the cached lists, so progress
 * text and class rows stay consistent.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories.previewdata

import com.cyvafen.catalog.v2.browsebyinterests.subcategories.state.UiState
import com.cyvafen.model.catalog.Content
import com.cyvafen.model.catalog.ContentType
import com.cyvafen.model.catalog.v2.InterestSubcategories

/**
 * Sample state used by the previews. Keys of cachedSubcategoryClasses match the subcategories'
 * ids, 1 and 2. Subcategory 1 has one of its three contents completed. Content ids run 1 to 5
 * across both lists rather than restarting for each subcategory.
 */
internal val subcategoryPreviewData = UiState(
	isLoading = false,
	categoryName = "New born care",
	currentSubcategory = 1,
	subcategories = listOf(
		InterestSubcategories.Subcategory(
			completedContent = 1,
			id = 1,
			name = "Take care of your beautiful baby IV",
			new = false,
			totalContent = 3,
		),
		InterestSubcategories.Subcategory(
			completedContent = 0,
			id = 2,
			name = "moms and babies",
			new = true,
			totalContent = 2,
		),
	),
	cachedSubcategoryClasses = mapOf(
		1 to listOf(
			previewContent(ContentType.ACTIVITY.value, 1, "The importance of the first 1000 days of life", "4 min", completed = true),
			previewContent(ContentType.ARTICLE.value, 2, "food and nutrition for your baby", "10 min"),
			previewContent(ContentType.SLIDESHOW.value, 3, "first aid for babies and children", "6 min"),
		),
		2 to listOf(
			previewContent(ContentType.MASTER_CLASS.value, 4, "The importance of the first 1000 days of life", "8 min"),
			previewContent(ContentType.ACTIVITY.value, 5, "food and nutrition for your baby", "5 min"),
		),
	),
)

/**
 * Only type, id, title, duration and completed vary between entries. Every other Content field
 * gets one fixed value, so all five samples share a thumbnail and are unlocked, unrated and
 * unviewed. The contentType arguments are the string value of a ContentType, not the enum itself.
 */
private fun previewContent(contentType: String, id: Int, title: String, duration: String, completed: Boolean = false) =
	Content(
		contentType = contentType,
		id = id,
		title = title,
		thumbnails = "https://cdn.example/activities/5/5.jpg",
		duration = duration,
		rate = false,
		viewed = false,
		completed = completed,
		dapLifesChecked = false,
		locked = false,
	)
