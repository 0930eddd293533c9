/*
 * Gson-mapped version entry with an id, a name and an is_active flag.
 */
package com.cyvafen.model.paywall.config

import com.google.gson.annotations.SerializedName

data class PaywallVersion(
    @SerializedName("is_active")
    val isActive: Boolean,
    val name: String,
    val id: Int
)
