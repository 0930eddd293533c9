/*
 * Gson-mapped expert collection with name, title, image, locale, age range, four bullet lines and
 * linked OnlineProgram entries.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

/**
 * Each bulletN field reads the snake_case key bullet_N.
 */
data class CollectionByExpert(
    val id: Int,
    val name: String,
    val expertTitle: String,
    val image: String,
    val locale: String,
    val minAge: Int,
    val maxAge: Int,
    @SerializedName("bullet_1")
    val bullet1: String,
    @SerializedName("bullet_2")
    val bullet2: String,
    @SerializedName("bullet_3")
    val bullet3: String,
    @SerializedName("bullet_4")
    val bullet4: String,
    val onlineProgramsIds: List<OnlineProgram>,
)
