/*
 * Models a master class read by Gson, with snake_case keys mapped for the trailer, subtitle and
 * modules.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The trailer Lesson has id 0, an empty name and duration, a subtitle that falls back to empty
 * text, and locked false, so its isUnlock is true.
 */
data class MasterClass(
    val id: Int,
    val name: String,
    val locale: String,
    val image: String,
    val minAge: Int,
    val maxAge: Int,
    val description: String,
    val expertName: String,
    @SerializedName("trailer_video") val trailerVideo: Video,
    @SerializedName("trailer_thumbnail") val trailerThumbnail: Thumbnail,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("master_class_modules") val modules: List<Module> = emptyList(),
    val workbookFile: String?,
    val workbookThumbnail: String?
) : Serializable {
    // Wraps the trailer video as a lesson so it can be played like one
    fun getTrailerVideo(): Lesson =
        Lesson(
            id = 0,
            "",
            trailerVideo,
            trailerThumbnail,
            subtitle ?: "",
            "", false
        )
}
