package com.cyvafen.catalog.v2.browsebyinterests.subcategories.previewdata

import com.cyvafen.catalog.v2.browsebyinterests.subcategories.state.UiState
import com.cyvafen.model.catalog.Content
import com.cyvafen.model.catalog.ContentType
import com.cyvafen.model.catalog.v2.InterestSubcategories

/**
 * Sample state used by the previews. Keys of contentBySubcategory match the subcategories'
 * categoryId values, 1 and 2. completedClasses is 1, matching the single subcategory marked
 * completed. Content positions run 1 to 5 across both lists rather than restarting for each
 * subcategory.
 */
internal val subcategoryPreviewData = UiState(
	loading = false,
	title = "New born care",
	completedClasses = 1,
	subcategories = listOf(
		InterestSubcategories.Subcategory(
			position = 2,
			categoryId = 1,
			title = "Take care of your beautiful baby IV",
			completed = true,
			currentContentPosition = 3,
		),
		InterestSubcategories.Subcategory(
			position = 2,
			categoryId = 2,
			title = "moms and babies",
			completed = false,
			currentContentPosition = 2,
		),
	),
	contentBySubcategory = mapOf(
		1 to listOf(
			Content(
				contentType = "ACTIVITY",
				position = 1,
				title = "The importance of the first 1000 days of life",
				contentUrl = "https://cdn.example/activities/5/5.jpg",
				durationMin = "4 min",
				completed = false,
				youtube = false,
				premium = false,
				favorite = true,
				locked = false,
			),
			Content(
				contentType = ContentType.ARTICLE.value,
				position = 2,
				title = "food and nutrition for your baby",
				contentUrl = "https://cdn.example/activities/5/5.jpg",
				durationMin = "10 min",
				completed = false,
				youtube = false,
				premium = false,
				favorite = false,
				locked = false,
			),
			Content(
				contentType = ContentType.SLIDESHOW.value,
				position = 3,
				title = "first aid for babies and children",
				contentUrl = "https://cdn.example/activities/5/5.jpg",
				durationMin = "6 min",
				completed = false,
				youtube = false,
				premium = false,
				favorite = true,
				locked = false,
			),
		),
		2 to listOf(
			Content(
				contentType = ContentType.MASTER_CLASS.value,
				position = 4,
				title = "The importance of the first 1000 days of life",
				contentUrl = "https://cdn.example/activities/5/5.jpg",
				durationMin = "8 min",
				completed = false,
				youtube = false,
				premium = false,
				favorite = true,
				locked = false,
			),
			Content(
				contentType = ContentType.ACTIVITY.value,
				position = 5,
				title = "food and nutrition for your baby",
				contentUrl = "https://cdn.example/activities/5/5.jpg",
				durationMin = "5 min",
				completed = false,
				youtube = false,
				premium = false,
				favorite = true,
				locked = false,
			),
		),
	),
)
