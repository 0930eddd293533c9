/*
 * Holds a baby's enrollment at an organization and center as a Java-serializable value.
 */
package com.cyvafen.model.classrooms

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads the avatar from either the centerAvatar or the center_avatar JSON key.
 */
data class ClassroomsBaby(
    val id: Int,
    val babyId: Int,
    val classroomsBabyId: Int?,
    val organizationName: String,
    val centerName: String,
    val centerId: Int?,
    val organizationId: Int?,
    val status: String,
    val token: String?,
    @SerializedName(value = "centerAvatar", alternate = ["center_avatar"])
    val centerAvatar: String?,
    val groupName: String?,
) : Serializable
