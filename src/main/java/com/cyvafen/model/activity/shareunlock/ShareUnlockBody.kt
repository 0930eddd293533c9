/*
 * Names the item to share by type and id for Gson; instanceId is optional and defaults to null.
 */
package com.cyvafen.model.activity.shareunlock

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ShareUnlockBody(
    @SerializedName("instance_id")
    val instanceId: Int? = null,
    @SerializedName("shareable_type") val shareableType: String,
    @SerializedName("shareable_id") val shareableId: Int
) : Serializable
