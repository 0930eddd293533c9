/*
 * Gson-mapped model of a titled section of parenting content, where each Content entry holds
 * nullable progress flags and nullable master-class details.
 */
package com.cyvafen.model.tap

import com.google.gson.annotations.SerializedName

data class ParentingActivitiesResponse(
    val title: String,
    val content: List<Content>,
) {
    data class Content(
        @SerializedName(value = "content_type", alternate = ["type"]) val type: String,
        val id: Int,
        val title: String,
        val masterClassId: Int?,
        val masterClassTitle: String?,
        val masterClassModuleId: Int?,
        val masterClassModuleTitle: String?,
        val expertName: String?,
        val videoLength: String?,
        val thumbnail: String,
        val done: Boolean?,
        val viewed: Boolean?,
        val favorite: Boolean?,
        val locked: Boolean,
        val read: Boolean?,
        val areaId: Int?

    )
}
