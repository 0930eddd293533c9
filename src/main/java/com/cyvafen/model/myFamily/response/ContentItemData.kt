/*
 * Holds one content item parsed from JSON; id, the five flags and categoryId are required, while
 * the rest may be absent. Interests stays a raw JSON element so it can hold either an array or a
 * primitive, and each getter reads only its own shape.
 */
package com.cyvafen.model.myFamily.response

import com.google.gson.Gson
import com.google.gson.JsonElement

data class ContentItemData(
    val id: Long,
    val faved: Boolean,
    val locked: Boolean,
    val completed: Boolean,
    val view: Boolean,
    val dapLifesChecked: Boolean,

    val title: String? = null,
    val picture: String? = null,
    val link: String? = null,
    val shortDescription: String? = null,
    val liked: Boolean? = null,

    val name: String? = null,
    val age: Int? = null,
    val areaId: Int? = null,
    val domainId: Int? = null,
    val materialsDescription: String? = null,

    val ageGroup: String? = null,
    val activityType: String? = null,
    val embedCode: String? = null,
    val likesCount: Int? = null,
    val isHoliday: Boolean? = null,

    val minAge: Int? = null,
    val skillId: Int? = null,
    val purpose: String? = null,
    val description: String? = null,

    val isSkipActive: Boolean? = null,
    val skipSecond: Int? = null,
    val videoProviderThumbnails: VideoProviderThumbnails? = null,
    val videoUrls: VideoUrls? = null,

    val videoId: String? = null,
    val shareableVideoUrl: String? = null,
    val shareableThumbnailUrl: String? = null,

    val overallRatingAvg: Double? = null,
    val rating: Double? = null,

    val interests: JsonElement? = null,

    val categoryId: Int,
    val categoryName: String?,
    val subcategoryId: Int?,
    val subcategoryName: String?
) {
    /**
     * Lista de interests cuando viene como array JSON
     */
    fun getInterestsAsList(): List<InterestResponse> {
        return when {
            interests == null -> emptyList()

            // Any non-array shape, such as an object, a primitive or a JSON null element, falls to
            // the else branch.
            interests.isJsonArray -> {
                // Each element is mapped onto InterestResponse, so an array of two objects yields
                // a two-item list.
                Gson()
                    .fromJson(interests, Array<InterestResponse>::class.java)
                    .toList()
            }

            else -> emptyList()
        }
    }

    /**
     * String cuando viene como primitivo JSON
     */
    fun getInterestsAsString(): String? {
        return if (interests != null && interests.isJsonPrimitive) {
            // A numeric primitive comes back as its text, so 5 reads as "5".
            interests.asString
        } else null
    }
}
