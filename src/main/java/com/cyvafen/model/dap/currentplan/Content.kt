/*
 * Holds one plan item as decoded from JSON by Gson, where each @SerializedName ties a snake_case
 * key to a property and every other property is read from a key spelled exactly like its name,
 * such as skillId. The class is Serializable, so Java serialization also needs every nested type
 * to be Serializable, from Thumbnails through the Slide list.
 */
package com.cyvafen.model.dap.currentplan

import com.cyvafen.model.slideshow.Slide
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When Gson builds this class it skips the constructor, so the defaults for thumbnails,
 * activityWelcome and content apply only to objects made in Kotlin, and a missing key leaves even
 * a non-null property holding null.
 */
data class Content (
    var id : Int,
    var name: String,
    @SerializedName("area_id")
    var areaId: Int,
    var age: Int,
    @SerializedName("age_group")
    var ageGroup: String,
    var thumbnails: Thumbnails? = null,
    var complete: Boolean,
    var completed: Boolean,
    var done: Boolean,
    @SerializedName("activity_type")
    var activityPlan: String,
    @SerializedName("shareable_video_url")
    var shareableVideoUrl : String,
    @SerializedName("shareable_thumbnail_url")
    var shareableThumbnailUrl: String,
    var audio : String,
    var faved: Boolean,
    var purpose: String?,
    var description: String,
    @SerializedName("video_urls")
    var videoUrls: VideoUrls?,
    var locked: Boolean,
    var shareable: Boolean,
    var reinforced: Boolean,
    var changed: Boolean,
    @SerializedName("is_original")
    var original : Boolean,
    var title: String,
    var picture: String,
    var link : String,
    var body : String,
    var code : String,
    var creative : String,
    var type : String,
    var web : Web,
    var android : Android?,
    @SerializedName("short_description")
    var shortDescription: String,
    var comments: Comments,
    var babyName : String,
    @SerializedName("dap_lifes_checked")
    var vidasUnlocked: Boolean,
    @SerializedName("activity_welcome")
    var activityWelcome: Boolean? = false,
    @SerializedName("skill_icon")
    var skillIcons: SkillIcon?,
    var skillId: Int?,
    var skillTitle: String?,
    var videoLength: String?,
    /** A slideshow's slides, in order. */
    var content: List<Slide> = emptyList()
) : Serializable
