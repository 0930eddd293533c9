/*
 * Gson fills a subcategory's id, name and carousel title, plus its SubcategoryContent list, from
 * snake_case keys through SerializedName, so renaming a property leaves parsing intact but
 * changing a key string does not.
 */
package com.cyvafen.model.masterClassLesson

import com.google.gson.annotations.SerializedName
import com.cyvafen.model.tap.SubcategoryContent

data class SubcategoryCarouselContentResponse(
    @SerializedName(value = "subcategory_id")
    val subcategoryId: Int?,

    @SerializedName(value = "subcategory_name")
    val subcategoryName: String?,

    @SerializedName(value = "carrusel_title")
    val carouselTitle: String?,

    @SerializedName(value = "contents")
    val contents: List<SubcategoryContent>?
)
