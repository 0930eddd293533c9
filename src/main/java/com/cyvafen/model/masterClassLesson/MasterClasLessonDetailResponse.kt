/*
 * Describes one lesson with its completion, view, favourite and lock flags, a string position and
 * duration, nested Thumbnail and Video objects, and category, area and subcategory ids, all
 * nullable.
 */
package com.cyvafen.model.masterClassLesson

data class MasterClasLessonDetailResponse (
    val completed: Boolean?,
    val dapLifesChecked: Boolean?,
    val duration: String?,
    val faved: Boolean?,
    val id: Int?,
    val lastPosition: String?,
    val locked: Boolean?,
    val masterClassId: Int?,
    val name: String?,
    val rate: Boolean?,
    val subtitle: String?,
    val thumbnail: Thumbnail?,
    val video: Video?,
    val viewed: Boolean?,
    val categoryName: String?,
    val categoryId: Int?,
    val areaId: Int?,
    val subcategoryId: Int?,
    val subcategoryName: String?
)
