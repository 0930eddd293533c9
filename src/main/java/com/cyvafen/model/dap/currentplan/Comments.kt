/*
 * Carries a comment count and the comments, read from the JSON "recent" key, and is Serializable
 * so it can travel as a serialized object.
 */
package com.cyvafen.model.dap.currentplan

import com.google.gson.annotations.SerializedName
import com.cyvafen.model.comments.Comment
import java.io.Serializable

data class Comments(
    val count: Int,
    @SerializedName("recent")
    val comments: List<Comment>
) : Serializable
