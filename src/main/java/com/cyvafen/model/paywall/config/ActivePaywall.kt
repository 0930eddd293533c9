/*
 * Gson-mapped record of one paywall, mapping the JSON key is_active to isActive.
 */
package com.cyvafen.model.paywall.config

import com.google.gson.annotations.SerializedName

data class ActivePaywall(
    val name: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    val id: Int
)
