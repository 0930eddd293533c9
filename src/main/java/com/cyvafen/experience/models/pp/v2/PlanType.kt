/*
 * Lists two plan types, which Gson maps to and from "short" and "long".
 */
package com.cyvafen.experience.models.pp.v2

import com.google.gson.annotations.SerializedName

enum class PlanType {
    @SerializedName("short")
    Short,

    @SerializedName("long")
    Long
}
