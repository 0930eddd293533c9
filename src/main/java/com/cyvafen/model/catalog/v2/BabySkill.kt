/*
 * Describes one baby skill; Gson reads logo from "logo_mobile", and only icons may be null.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

data class BabySkill(
        val skillId: Int,
        val ageRange: String,
        val areaId: Int,
        val title: String,
        val description: String,
        val icons: IconWithoutBackground?,
        @SerializedName("logo_mobile")
        val logo: String
)
