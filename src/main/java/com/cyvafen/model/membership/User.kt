/*
 * Holds a user's identity, contact email, avatar and self flag, and is Serializable.
 */
package com.cyvafen.model.membership

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class User(val id: Int,
                val name: String,
                @SerializedName("lastname") val lastName: String,
                val email: String,
                val avatar: Avatar,
                val self: Boolean) : Serializable
