/*
 * Gson-mapped wrapper holding the list of content items read from JSON.
 */
package com.cyvafen.model.plan

import com.google.gson.annotations.SerializedName

data class ActivityPlanResponse(
	val content: List<Content>
) {
	/**
	 * Gson reads type from either "content_type" or "type"; fields marked nullable may be missing.
	 */
	data class Content (
		@SerializedName("content_type", alternate = ["type"])
		val type: String,
		val id: Int,
		val title: String,
		val thumbnail: String,
		val videoLength: String?,
		val done: Boolean?,
		val viewed: Boolean,
		val favorite: Boolean,
		val locked: Boolean,
		val read: Boolean?,
		val areaId: Int?
	)
}
